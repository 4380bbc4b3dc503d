/*
 * Scrolls the snow container to its bottom, then schedules SnowShowRunnable 100 ms later to start
 * the fall. The fragment and animation fields are package-visible so that SnowShowRunnable can
 * read them.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.TranslateAnimation;

final class SnowScrollRunnable implements Runnable {
    final CoolerOptimizeFragment fragment;
    final TranslateAnimation animation;

    SnowScrollRunnable(CoolerOptimizeFragment fragment, TranslateAnimation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    public final void run() {
        try {
            this.fragment.snowContainer.fullScroll(View.FOCUS_DOWN);
            // The show step runs 100 ms after the scroll request, not in the same pass.
            this.fragment.snowContainer.postDelayed(new SnowShowRunnable(this), 100L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
