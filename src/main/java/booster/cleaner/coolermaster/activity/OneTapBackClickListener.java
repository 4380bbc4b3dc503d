/*
 * Sends a click on the one-tap boost screen's back control to the activity's own back handling,
 * and prints any exception instead of letting it escape the click.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

final class OneTapBackClickListener implements View.OnClickListener {
   private OneTapBoostActivity activity;

   OneTapBackClickListener(final OneTapBoostActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(final View view) {
      try {
         this.activity.onBackPressed();
      }
      catch (final Exception exception) {
         exception.printStackTrace();
      }
   }
}
