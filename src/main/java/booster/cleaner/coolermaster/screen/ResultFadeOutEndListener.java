/*
 * Runs after the twinkle fade-out ends: it sets the twinkle view to GONE and, 500 ms later, posts
 * ResultListShowRunnable to swap in the list page.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class ResultFadeOutEndListener implements Animation.AnimationListener {
    /**
     * Package-visible so that ResultListShowRunnable can reach the fragment through this listener.
     */
    final ResultFragment fragment;

    ResultFadeOutEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            this.fragment.twinkle.setVisibility(View.GONE);
            this.fragment.root.postDelayed(new ResultListShowRunnable(this), 500L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
