/*
 * When the downward scan ends, hides the down-scan view and starts the upward scan. Together with
 * ScanUpEndListener this makes the scan loop down and up. An exception ends the loop, with its
 * trace printed.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class ScanDownEndListener implements Animation.AnimationListener {
    private ScanFragment fragment;

    ScanDownEndListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            this.fragment.scanDown.setVisibility(View.GONE);
            this.fragment.startScanUp();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
