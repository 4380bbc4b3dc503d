/*
 * When the snow fall ends, sets the whole snow container to GONE so the snow images leave the
 * screen. Any error is printed.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class ScrollHideListener implements Animation.AnimationListener {
    private CoolerOptimizeFragment fragment;

    ScrollHideListener(CoolerOptimizeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            this.fragment.snowContainer.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
