/*
 * When the twinkle animation ends, fades the twinkle view out over 500 ms and then passes control
 * to ResultFadeOutEndListener. Fill-after keeps the view transparent until that listener sets it
 * to GONE, so it does not flash back in between.
 */
package booster.cleaner.coolermaster.screen;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import booster.cleaner.coolermaster.R;

final class ResultTwinkleEndListener implements Animation.AnimationListener {
    private ResultFragment fragment;

    ResultTwinkleEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            Animation fadeOut = AnimationUtils.loadAnimation(this.fragment.context, R.anim.fade_out);
            fadeOut.setDuration(500L);
            fadeOut.setFillAfter(true);
            fadeOut.setAnimationListener(new ResultFadeOutEndListener(this.fragment));
            this.fragment.twinkle.startAnimation(fadeOut);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
