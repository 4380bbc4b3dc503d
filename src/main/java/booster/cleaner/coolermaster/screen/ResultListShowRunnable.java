/*
 * Final step of the result animation: hides the animation page, shows the list page and slides the
 * list in from the bottom. The attached listener ignores every callback.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import booster.cleaner.coolermaster.R;

final class ResultListShowRunnable implements Runnable {
    private ResultFadeOutEndListener listener;

    ResultListShowRunnable(ResultFadeOutEndListener listener) {
        this.listener = listener;
    }

    public final void run() {
        this.listener.fragment.resultAnimationPage.setVisibility(View.GONE);
        // The list page is made visible before its animation starts, so the slide-in can be seen.
        this.listener.fragment.resultListPage.setVisibility(View.VISIBLE);
        Animation slideIn = AnimationUtils.loadAnimation(this.listener.fragment.context, R.anim.slide_in_from_bottom);
        slideIn.setAnimationListener(new EmptyAnimationListener(this.listener.fragment));
        this.listener.fragment.resultListPage.startAnimation(slideIn);
    }
}
