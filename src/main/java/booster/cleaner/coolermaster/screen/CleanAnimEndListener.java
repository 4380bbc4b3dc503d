/*
 * Runs when the cleaning spinner's value animation ends. It shows the spinner's success state and
 * then schedules CleanDelayedFinishTask on the root view.
 */
package booster.cleaner.coolermaster.screen;

import android.animation.Animator;

final class CleanAnimEndListener implements Animator.AnimatorListener {
   final CleanFanFragment fragment;

   CleanAnimEndListener(final CleanFanFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationCancel(final Animator animator) {
   }
   @Override
   public final void onAnimationEnd(final Animator animator) {
      try {
         // Success is shown first, so it stays on screen for the 2000 ms before the activity is
         // marked cleaned.
         this.fragment.spinner.showSuccess();

         /*
            Finish after 2s.
         */
         this.fragment.rootView.postDelayed(new CleanDelayedFinishTask(this), 2000);
      }
      catch (final Exception exception) {
         exception.printStackTrace();
      }
   }
   @Override
   public final void onAnimationRepeat(final Animator animator) {
   }
   @Override
   public final void onAnimationStart(final Animator animator) {
   }
}
