/*
 * Closes the settings activity when its attached view is clicked, using Activity.finish.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

final class SettingFinishListener implements View.OnClickListener {
   private SettingActivity activity;

   SettingFinishListener(final SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(final View view) {
      this.activity.finish();
   }
}
