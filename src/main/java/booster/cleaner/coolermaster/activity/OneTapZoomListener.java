/*
 * Switches the one-tap boost screen from the cleaning view to the main layout when an animation
 * ends.
 */
package booster.cleaner.coolermaster.activity;

import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import booster.cleaner.coolermaster.R;

final class OneTapZoomListener implements Animation.AnimationListener {
   final OneTapBoostActivity activity;

   OneTapZoomListener(final OneTapBoostActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationEnd(final Animation animation) {
      try {
         this.activity.cleanView.setVisibility(View.GONE);
         this.activity.mainLayout.setVisibility(View.VISIBLE);
         // The zoom-in animation is stored on the activity as pendingAnimation before it starts,
         // so other code can reach it. A missing zoom_in resource skips the zoom and the delayed
         // re-enable, but the view switch above has already happened.
         this.activity.pendingAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.zoom_in);
         this.activity.mainLayout.startAnimation(this.activity.pendingAnimation);

         /*
            Re-enable the button and show the interstitial after 500 ms.
         */
         this.activity.mainLayout.postDelayed(new OneTapZoomEnableTask(this), 500);
      }
      catch (final Resources.NotFoundException exception) {
         exception.printStackTrace();
      }
   }
   @Override
   public final void onAnimationRepeat(final Animation animation) {
   }
   @Override
   public final void onAnimationStart(final Animation animation) {
   }
}
