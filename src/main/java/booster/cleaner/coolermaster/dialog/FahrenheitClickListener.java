/*
 * Click handler for the Fahrenheit row of the temperature-unit dialog. It saves type 2 and updates
 * the tick icons on the builder's views.
 */
package booster.cleaner.coolermaster.dialog;

import android.content.DialogInterface;
import android.view.View;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;

final class FahrenheitClickListener implements View.OnClickListener {
   private TempUnitDialogBuilder builder;
   private TempUnitDialog dialog;

   FahrenheitClickListener(final TempUnitDialogBuilder builder, final TempUnitDialog dialog) {
      this.builder = builder;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(final View view) {
      // Only a change of unit redraws the ticks, saves type 2 and calls the optional
      // fahrenheitListener with BUTTON_POSITIVE. A repeat tap on the chosen unit just closes the
      // dialog.
      if (SystemInfo.getTempType() != 2) {
         this.builder.celsiusIcon.setImageDrawable(
            this.builder.context.getResources().getDrawable(R.drawable.setting_tick_uncheck)
         );
         this.builder.fahrenheitIcon.setImageDrawable(
            this.builder.context.getResources().getDrawable(R.drawable.setting_tick)
         );
         SystemInfo.saveTempType(2);

         if (this.builder.fahrenheitListener != null) {
            this.builder.fahrenheitListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
         }
      }
      // The dialog is dismissed on every tap, whether or not the unit changed.
      this.dialog.dismiss();
   }
}
