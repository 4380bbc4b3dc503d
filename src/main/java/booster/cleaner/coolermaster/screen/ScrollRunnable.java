/*
 * Posted to the downs scroll view by BoostOptimizeFragment. It holds the fragment and the slide
 * animation for DownsShowRunnable, which reads both fields.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.TranslateAnimation;

final class ScrollRunnable implements Runnable {
    final BoostOptimizeFragment fragment;
    final TranslateAnimation slideAnimation;

    ScrollRunnable(BoostOptimizeFragment fragment, TranslateAnimation translateAnimation) {
        this.fragment = fragment;
        this.slideAnimation = translateAnimation;
    }

    public final void run() {
        try {
            // Jumps to the bottom. The down views are shown 100 ms later.
            this.fragment.downsContainer.fullScroll(View.FOCUS_DOWN);
            this.fragment.downsContainer.postDelayed(new DownsShowRunnable(this), 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
