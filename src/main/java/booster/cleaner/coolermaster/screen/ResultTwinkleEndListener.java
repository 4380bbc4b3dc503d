package booster.cleaner.coolermaster.screen;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import booster.cleaner.coolermaster.R;

final class ResultTwinkleEndListener implements Animation.AnimationListener {
    private ResultFragment fragment;

    ResultTwinkleEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fourth step: fades the twinkle out over 500 ms. Fill-after keeps it invisible until the next
     * listener sets it GONE.
     */
    public final void onAnimationEnd(Animation animation) {
        try {
            Animation fade_out = AnimationUtils.loadAnimation(this.fragment.context, R.anim.fade_out);
            fade_out.setDuration(500L);
            fade_out.setFillAfter(true);
            fade_out.setAnimationListener(new ResultFadeOutEndListener(this.fragment));
            this.fragment.twinkle.startAnimation(fade_out);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
