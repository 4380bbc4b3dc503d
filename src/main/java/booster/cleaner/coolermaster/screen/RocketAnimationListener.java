/*
 * Holds the fire animation so it can be cancelled when the rocket's fly-up in
 * BoostOptimizeFragment ends; that end closes the screen's animation and hands over to
 * BoostActivity.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class RocketAnimationListener implements Animation.AnimationListener {

    private BoostOptimizeFragment fragment;
    /**
     * The fire animation started on rocketFire in BoostOptimizeFragment; cancelling it stops the
     * flame once the rocket is gone.
     */
    private Animation fireAnimation;

    RocketAnimationListener(BoostOptimizeFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.fireAnimation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Stops the fire, hides the rocket and moves on to the freed result. Errors
        // are only logged.
        try {
            this.fireAnimation.cancel();
            this.fragment.rocket.setVisibility(View.GONE);
            this.fragment.activity.showFreedResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
