/*
 * Runs the battery scan screen as a loop of one-second sweeps. A down sweep moves scanDownView by
 * the screen height, and its listener hides that view and starts an up sweep of scanUpView. The up
 * listener counts passes and either sweeps down again or asks BatteryActivity for the saver
 * result. onCreateView must bind both views before onActivityCreated starts the first sweep.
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
import booster.cleaner.coolermaster.activity.BatteryActivity;

public final class BatteryScanFragment extends Fragment {
    BatteryActivity activity;
    View scanDownView;
    View scanUpView;
    private Context context;
    private View rootView;
    /**
     * Sweep length in pixels, set to the screen height in onActivityCreated; the down sweep uses
     * it as a positive offset and the up sweep as a negative one.
     */
    private float scanDistance;
    /**
     * Completed up sweeps, reset to zero each time the activity is created and changed only
     * through incrementScanCount.
     */
    private int scanCount;

    // Increments the number of finished scan passes and returns the new count
    static int incrementScanCount(BatteryScanFragment fragment) {
        return ++fragment.scanCount;
    }

    public final void animateScanUp() {
        // Moves from the view's own position to scanDistance above it, speeding up over the 1000
        // ms because of the accelerating interpolator.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -this.scanDistance);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new ScanUpAnimationListener(this));
        // The view was set to GONE when the opposite sweep ended.
        this.scanUpView.setVisibility(View.VISIBLE);
        this.scanUpView.startAnimation(translateAnimation);
    }

    public final void animateScanDown() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, this.scanDistance);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new ScanDownAnimationListener(this));
        // Restores the view that ScanDownAnimationListener set to GONE at the end of the previous
        // down sweep.
        this.scanDownView.setVisibility(View.VISIBLE);
        this.scanDownView.startAnimation(translateAnimation);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        this.activity = (BatteryActivity) getActivity();
        this.scanDistance = SystemInfo.getScreenHeight(this.context);
        this.scanCount = 0;
        // Starts the loop, which then keeps itself going through the two listeners.
        animateScanDown();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_battery_scan, viewGroup, false);
        this.scanDownView = this.rootView.findViewById(R.id.scanDown);
        this.scanUpView = this.rootView.findViewById(R.id.scanUp);
        return this.rootView;
    }
}
