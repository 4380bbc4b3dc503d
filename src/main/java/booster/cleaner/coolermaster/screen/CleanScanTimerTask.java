package booster.cleaner.coolermaster.screen;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs on the Timer thread, so it hands each check to the UI thread. Once the fragment has
 * detached, the timer is cancelled instead.
 */
final class CleanScanTimerTask extends TimerTask {
   final CleanScanFragment fragment;
   final Timer timer;

   CleanScanTimerTask(final CleanScanFragment fragment, final Timer timer) {
      super();
      this.fragment = fragment;
      this.timer = timer;
   }

   @Override
   public final void run() {
      final Activity activity = this.fragment.getActivity();
      if (activity == null) {
         this.timer.cancel();
         return;
      }
      activity.runOnUiThread(new CleanScanCheckTask(this));
   }
}
