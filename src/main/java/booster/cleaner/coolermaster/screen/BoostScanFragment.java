package booster.cleaner.coolermaster.screen;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.activity.BoostActivity;

import java.util.Timer;

/**
 * Shows scan progress, waits 2 s, then polls the activity until it reports finished and shows the
 * results.
 */
public final class BoostScanFragment extends Fragment {
    BoostActivity activity;
    private View rootView;
    private ProgressBar progressBar;

    // Polls the activity every 20 ms until the scan has finished
    static void startScanTimer(BoostScanFragment fragment) {
        Timer timer = new Timer();
        // First check at 50 ms, then every 20 ms. The Timer thread keeps running until a tick sees
        // isFinished, or the fragment detached, and cancels it.
        timer.schedule(new ScanTimerTask(fragment, timer), 50, 20);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        this.activity = (BoostActivity) getActivity();
        // Posted on the progress bar, so the timer starts from the UI thread after 2 s.
        this.progressBar.postDelayed(new ScanStartRunnable(this), 2000);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_boost_scan, viewGroup, false);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progressBar);
        return this.rootView;
    }
}
