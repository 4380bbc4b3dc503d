/*
 * When the upward scan ends, hides the up-scan view and adds one to the round count. It shows the
 * result page only when at least two rounds are done and the activity reports it is finished.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class ScanUpEndListener implements Animation.AnimationListener {
    private ScanFragment fragment;

    ScanUpEndListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            this.fragment.scanUp.setVisibility(View.GONE);
            int scanCount = ScanFragment.incrementScanCount(this.fragment);
            // After round 1 the scan always loops. After round 2 or later it stops only once
            // isFinished is true, so a slow task keeps the scan running and is checked again after
            // each round.
            if (scanCount >= 2 && this.fragment.activity.isFinished()) {
                this.fragment.activity.showResultPage();
            } else {
                this.fragment.startScanDown();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
