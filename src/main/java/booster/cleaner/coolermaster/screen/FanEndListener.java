/*
 * Waits for the fan animation of CoolerOptimizeFragment to end, then tells its CoolerActivity to
 * cool down. Any exception from that call is printed rather than thrown out of the callback.
 */
package booster.cleaner.coolermaster.screen;

import android.view.animation.Animation;

final class FanEndListener implements Animation.AnimationListener {
    private CoolerOptimizeFragment fragment;

    FanEndListener(CoolerOptimizeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            this.fragment.activity.coolDown();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
