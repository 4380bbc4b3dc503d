/*
 * Plays a scanning animation for CoolerActivity: one view sweeps down by the full screen height,
 * then another sweeps up, each taking 1000 ms and accelerating. ScanDownEndListener starts the up
 * sweep. ScanUpEndListener counts finished rounds and either starts another down sweep or asks the
 * activity to show the result page. onActivityCreated resets the count and starts the first down
 * sweep.
 */
package booster.cleaner.coolermaster.screen;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.activity.CoolerActivity;

public final class ScanFragment extends Fragment {
    View scanDown;
    View scanUp;
    private Context context;
    CoolerActivity activity;
    private View root;
    /**
     * Number of completed down-and-up rounds; it starts at 0 for each onActivityCreated.
     */
    private int scanCount;
    /**
     * Sweep length in pixels, equal to the screen height, so a 1920 px tall screen moves each view
     * by 1920 px.
     */
    private float distance;

    /**
     * Static accessor that lets the end listener pre-increment the private count: it returns 1
     * after the first round and 2 after the second.
     */
    static int incrementScanCount(ScanFragment fragment) {
        return ++fragment.scanCount;
    }

    public final void startScanDown() {
        TranslateAnimation animDown = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.distance);
        animDown.setDuration(1000L);
        animDown.setInterpolator(new AccelerateInterpolator());
        animDown.setAnimationListener(new ScanDownEndListener(this));
        this.scanDown.setVisibility(View.VISIBLE);
        this.scanDown.startAnimation(animDown);
    }

    public final void startScanUp() {
        // The negative offset moves the up-scan view upward from its laid-out position by the same
        // distance.
        TranslateAnimation animUp = new TranslateAnimation(0.0F, 0.0F, 0.0F, -this.distance);
        animUp.setDuration(1000L);
        animUp.setInterpolator(new AccelerateInterpolator());
        animUp.setAnimationListener(new ScanUpEndListener(this));
        this.scanUp.setVisibility(View.VISIBLE);
        this.scanUp.startAnimation(animUp);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = this.getActivity();
        this.activity = ((CoolerActivity)this.getActivity());
        this.distance = SystemInfo.getScreenHeight(this.context);
        this.scanCount = 0;
        this.startScanDown();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = inflater.inflate(R.layout.fragment_cooler_scan, container, false);
        this.scanDown = this.root.findViewById(R.id.scanDown);
        this.scanUp = this.root.findViewById(R.id.scanUp);
        return this.root;
    }
}
