/*
 * When the light rotation ends, loads the twinkle animation, shows the twinkle view and plays it;
 * ResultTwinkleEndListener handles its end. If loading or starting fails, the error is printed and
 * later steps are not started, so the list page does not appear.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import booster.cleaner.coolermaster.R;

final class ResultRotateEndListener implements Animation.AnimationListener {
    private ResultFragment fragment;

    ResultRotateEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            Animation twinkleAnim = AnimationUtils.loadAnimation(this.fragment.context, R.anim.twinkle);
            twinkleAnim.setAnimationListener(new ResultTwinkleEndListener(this.fragment));
            this.fragment.twinkle.setVisibility(View.VISIBLE);
            this.fragment.twinkle.startAnimation(twinkleAnim);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
