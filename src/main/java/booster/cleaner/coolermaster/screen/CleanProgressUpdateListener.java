/*
 * Passes each value of the clean animation to the spinner as a fraction.
 */
package booster.cleaner.coolermaster.screen;

import android.animation.ValueAnimator;

final class CleanProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   private CleanFanFragment fragment;

   CleanProgressUpdateListener(final CleanFanFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
      final int value = (Integer)valueAnimator.getAnimatedValue();
      // Converts the 0 to 100 integer into 0 to 1. Example: 37 becomes 0.37.
      this.fragment.spinner.setProgress(value / 100f);
   }
}
