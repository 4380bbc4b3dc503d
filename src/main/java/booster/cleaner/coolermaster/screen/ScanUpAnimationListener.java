/*
 * Ends each up sweep of the battery scan and decides, through the shared scan count in
 * BatteryScanFragment, whether the loop goes on.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class ScanUpAnimationListener implements Animation.AnimationListener {

    private BatteryScanFragment fragment;

    ScanUpAnimationListener(BatteryScanFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            this.fragment.scanUpView.setVisibility(View.GONE);
            // Keep scanning until at least two passes are done and the saver is active
            if (BatteryScanFragment.incrementScanCount(this.fragment) < 2 || !this.fragment.activity.isSaverActive()) {
                // The count grows on every pass because it is the left operand of ||, and the
                // sweeps repeat for as long as isSaverActive returns false.
                this.fragment.animateScanDown();
            } else {
                // Reached at the earliest at the end of the second pass, when the count is 2.
                this.fragment.activity.showSaverResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
