/*
 * Second step after ScrollRunnable: makes both down views visible and starts the slide animation
 * held by that runnable on each of them, only logging any error.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;

final class DownsShowRunnable implements Runnable {

    private ScrollRunnable task;

    DownsShowRunnable(ScrollRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            this.task.fragment.down1.setVisibility(View.VISIBLE);
            this.task.fragment.down2.setVisibility(View.VISIBLE);
            // Both views run the same Animation instance, so they move in step.
            this.task.fragment.down1.startAnimation(this.task.slideAnimation);
            this.task.fragment.down2.startAnimation(this.task.slideAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
