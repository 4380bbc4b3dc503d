package booster.cleaner.coolermaster.screen;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

final class ScanTimerTask extends TimerTask {
    final BoostScanFragment fragment;
    final Timer timer;

    ScanTimerTask(BoostScanFragment boostScanFragment, Timer timer) {
        this.fragment = boostScanFragment;
        this.timer = timer;
    }

    public final void run() {
        // Runs on the Timer thread, so the check moves to the UI thread. getActivity() is null
        // once the fragment detaches, and then the timer is cancelled.
        Activity activity = this.fragment.getActivity();
        if (activity == null) {
            this.timer.cancel();
            return;
        }
        activity.runOnUiThread(new ScanTickRunnable(this));
    }
}
