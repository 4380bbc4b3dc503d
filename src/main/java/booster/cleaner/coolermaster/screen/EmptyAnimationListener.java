/*
 * Ignores every animation callback. ResultListShowRunnable attaches it to the list's slide-in, and
 * the fragment passed to the constructor is not stored.
 */
package booster.cleaner.coolermaster.screen;

import android.view.animation.Animation;

final class EmptyAnimationListener implements Animation.AnimationListener {

    EmptyAnimationListener(ResultFragment fragment) {
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
