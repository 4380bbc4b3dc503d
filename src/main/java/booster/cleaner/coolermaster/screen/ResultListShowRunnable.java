package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import booster.cleaner.coolermaster.R;

final class ResultListShowRunnable implements Runnable {
    private ResultFadeOutEndListener task;

    ResultListShowRunnable(ResultFadeOutEndListener task) {
        this.task = task;
    }

    /**
     * Final step: hides the animation page, shows the list page and slides it in from the bottom.
     * It runs on the UI thread through the root view.
     */
    public final void run() {
        this.task.fragment.resultAnimationPage.setVisibility(View.GONE);
        this.task.fragment.resultListPage.setVisibility(View.VISIBLE);
        Animation slide_in_from_bottom = AnimationUtils.loadAnimation(this.task.fragment.context, R.anim.slide_in_from_bottom);
        slide_in_from_bottom.setAnimationListener(new EmptyAnimationListener(this.task.fragment));
        this.task.fragment.resultListPage.startAnimation(slide_in_from_bottom);
    }
}
