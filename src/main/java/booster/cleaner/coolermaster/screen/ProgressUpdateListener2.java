/*
 * Copies each value of the battery optimize fragment's progress animator into its progress bar;
 * the animator must produce Integer values or the cast fails.
 */
package booster.cleaner.coolermaster.screen;

import android.animation.ValueAnimator;

final class ProgressUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    private BatteryOptimizeFragment host;

    ProgressUpdateListener2(BatteryOptimizeFragment host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        host.progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
    }
}
