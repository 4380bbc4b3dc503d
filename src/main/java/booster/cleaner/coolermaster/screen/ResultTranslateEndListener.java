/*
 * When the light's up-and-back movement ends, hides that light and shows the rotating light. It
 * then starts a 300 ms, 45-degree turn whose end leads to the twinkle, and at the same moment
 * fades in the result text over 500 ms. Only the rotation moves the animation chain forward; the
 * text fade-in has no listener.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

import booster.cleaner.coolermaster.R;

final class ResultTranslateEndListener implements Animation.AnimationListener {
    private ResultFragment fragment;

    ResultTranslateEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            this.fragment.translateLight.setVisibility(View.GONE);
            // The light turns 45 degrees about its own center.
            RotateAnimation rotateAnim = new RotateAnimation(0.0F, 45.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            // Fill-after keeps the light at 45 degrees after the turn, instead of snapping back to
            // 0.
            rotateAnim.setDuration(300L);
            rotateAnim.setFillAfter(true);
            rotateAnim.setAnimationListener(new ResultRotateEndListener(this.fragment));
            this.fragment.rotationLight.setVisibility(View.VISIBLE);
            this.fragment.rotationLight.startAnimation(rotateAnim);
            Animation fadeIn = AnimationUtils.loadAnimation(this.fragment.context, R.anim.fade_in);
            fadeIn.setDuration(500L);
            this.fragment.txtResultContainer.setVisibility(View.VISIBLE);
            // The fade-in runs alongside the rotation, so the text is still appearing when the
            // twinkle starts at about 300 ms.
            this.fragment.txtResultContainer.startAnimation(fadeIn);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
