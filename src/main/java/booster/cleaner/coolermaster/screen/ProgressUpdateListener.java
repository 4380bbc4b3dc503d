/*
 * Copies each animated value into BatteryFragment's progress bar and percent text, so a value of
 * 42 shows as progress 42 and "42%".
 */
package booster.cleaner.coolermaster.screen;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private BatteryFragment owner;

    ProgressUpdateListener(BatteryFragment owner) {
        this.owner = owner;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an integer animator, such as one built with ofInt; a float animator
        // would throw ClassCastException here.
        int currentValue = (Integer)animation.getAnimatedValue();
        this.owner.progressBar.setProgress(currentValue);
        this.owner.percentText.setText(currentValue + "%");
    }
}
