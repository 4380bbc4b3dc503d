/*
 * Click handler for the Celsius row of the temperature-unit dialog. It saves the choice and
 * updates the tick icons.
 */
package booster.cleaner.coolermaster.dialog;

import android.content.DialogInterface;
import android.view.View;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;

final class CelsiusClickListener implements View.OnClickListener {
   private TempUnitDialogBuilder builder;
   private TempUnitDialog dialog;

   CelsiusClickListener(final TempUnitDialogBuilder builder, final TempUnitDialog dialog) {
      this.builder = builder;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(final View view) {
      // Type 1 is the value this listener saves. Tapping when Celsius is already saved skips the
      // icon update, the save and the callback, and only dismisses the dialog.
      if (SystemInfo.getTempType() != 1) {
         this.builder.celsiusIcon.setImageDrawable(
            this.builder.context.getResources().getDrawable(R.drawable.setting_tick)
         );
         this.builder.fahrenheitIcon.setImageDrawable(
            this.builder.context.getResources().getDrawable(R.drawable.setting_tick_uncheck)
         );
         SystemInfo.saveTempType(1);

         if (this.builder.celsiusListener != null) {
            this.builder.celsiusListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
         }
      }
      // The dialog closes whether or not the unit changed.
      this.dialog.dismiss();
   }
}
