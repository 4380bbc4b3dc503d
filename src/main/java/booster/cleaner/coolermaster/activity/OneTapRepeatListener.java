/*
 * Ends the one-tap boost fan animation once the background work is done and the fan has turned
 * enough times.
 */
package booster.cleaner.coolermaster.activity;

import android.view.animation.Animation;

final class OneTapRepeatListener implements Animation.AnimationListener {
   private OneTapBoostActivity activity;

   OneTapRepeatListener(final OneTapBoostActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd(final Animation animation) {
   }
   @Override
   public final void onAnimationRepeat(final Animation animation) {
      try {
         int repeats = OneTapBoostActivity.incrementRepeatCount(this.activity);
         // Both conditions must hold. If three repeats pass before OneTapBoostLoader has set
         // ready, nothing happens here. The check then runs again on every later repeat, because
         // the count keeps rising past 3. The fan is cancelled before the result and the reduce
         // animation start.
         if (repeats >= 3) {
            if (this.activity.ready) {
               this.activity.fanAnimation.cancel();
               OneTapBoostActivity.showBoostResult(this.activity);
               OneTapBoostActivity.startReduceAnimation(this.activity);
            }
         }
      }
      catch (final Exception exception) {
         exception.printStackTrace();
      }
   }
   @Override
   public final void onAnimationStart(final Animation animation) {
   }
}
