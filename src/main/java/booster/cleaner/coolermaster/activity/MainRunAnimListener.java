/*
 * Starts the central spinning image once a property animation finishes. The activity hands this
 * listener to an Animator; only the end callback does work: it makes the activity's centerRunImage
 * visible and starts the main_run view animation on it. The other three callbacks are empty.
 */
package booster.cleaner.coolermaster.activity;

import android.animation.Animator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import booster.cleaner.coolermaster.R;

final class MainRunAnimListener implements Animator.AnimatorListener {
   private MainActivity activity;

   MainRunAnimListener(final MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationCancel(final Animator animator) {
   }
   @Override
   public final void onAnimationEnd(final Animator animator) {
      try {
         // The image is made visible before its animation starts. If the main_run resource cannot
         // be loaded, the image stays visible but still, and the exception is only printed.
         this.activity.centerRunImage.setVisibility(View.VISIBLE);
         final Animation centerAnim = AnimationUtils.loadAnimation(this.activity, R.anim.main_run);
         this.activity.centerRunImage.startAnimation(centerAnim);
      }
      catch (final Resources.NotFoundException exception) {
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
