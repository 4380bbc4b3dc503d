package booster.cleaner.coolermaster.screen;

import android.view.View;

/**
 * Makes both snow images visible and starts the one shared TranslateAnimation on each, so they
 * fall with the same offset and timing. The animation's listener later hides the container.
 */
final class SnowShowRunnable implements Runnable {
    private SnowScrollRunnable task;

    SnowShowRunnable(SnowScrollRunnable task) {
        this.task = task;
    }

    public final void run() {
        try {
            this.task.fragment.snowFirst.setVisibility(View.VISIBLE);
            this.task.fragment.snowSecond.setVisibility(View.VISIBLE);
            this.task.fragment.snowFirst.startAnimation(this.task.animation);
            this.task.fragment.snowSecond.startAnimation(this.task.animation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
