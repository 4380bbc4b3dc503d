/*
 * Ends the down sweep of the battery scan: hides the down view and starts the up sweep, whose
 * listener decides whether the loop continues. Errors are only logged, so an error before
 * animateScanUp ends the loop.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class ScanDownAnimationListener implements Animation.AnimationListener {

    private BatteryScanFragment fragment;

    ScanDownAnimationListener(BatteryScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            this.fragment.scanDownView.setVisibility(View.GONE);
            this.fragment.animateScanUp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
