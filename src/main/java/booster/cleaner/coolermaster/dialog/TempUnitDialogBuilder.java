/*
 * Builds the temperature-unit dialog. create inflates dialog_temp_unit and stores the two tick
 * icons on the builder. It ticks the saved unit and attaches a Celsius and a Fahrenheit click
 * listener. Those listeners keep a reference to this builder and to the dialog. At click time they
 * read the builder's icons and callbacks. Because the callbacks are read only then,
 * setCelsiusListener or setFahrenheitListener still takes effect when called after create.
 */
package booster.cleaner.coolermaster.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;

public final class TempUnitDialogBuilder {
   /**
    * Used to create the dialog and inflater and to load the tick drawables, both here and in the
    * click listeners.
    */
   Context context;
   private RelativeLayout celsiusLayout;
   ImageView celsiusIcon;
   private RelativeLayout fahrenheitLayout;
   ImageView fahrenheitIcon;
   /**
    * Optional callbacks, null unless set. The click listeners check for null before calling them.
    */
   DialogInterface.OnClickListener celsiusListener;
   DialogInterface.OnClickListener fahrenheitListener;

   public TempUnitDialogBuilder(final Context context) {
      this.context = context;
   }

   /*
      Creates a dialog for temperature units selection.
   */
   public final TempUnitDialog create() {
      final TempUnitDialog dialog = new TempUnitDialog(this.context);
      final LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      final View layout = inflater.inflate(R.layout.dialog_temp_unit, null);

      this.celsiusLayout = (RelativeLayout)layout.findViewById(R.id.cLayout);
      this.celsiusIcon = (ImageView)layout.findViewById(R.id.cUnit);
      this.fahrenheitLayout = (RelativeLayout)layout.findViewById(R.id.fLayout);
      this.fahrenheitIcon = (ImageView)layout.findViewById(R.id.fUnit);

      // Only type 1 ticks Celsius. Any other saved value, including one never set to 1 or 2, ticks
      // Fahrenheit.
      if (SystemInfo.getTempType() == 1) {
         this.celsiusIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.setting_tick));
         this.fahrenheitIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.setting_tick_uncheck));
      }
      else {
         this.celsiusIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.setting_tick_uncheck));
         this.fahrenheitIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.setting_tick));
      }

      // Each row gets a listener bound to this builder and this dialog, so clicks update the icons
      // stored on the last create call.
      this.celsiusLayout.setOnClickListener(new CelsiusClickListener(this, dialog));
      this.fahrenheitLayout.setOnClickListener(new FahrenheitClickListener(this, dialog));
      dialog.setContentView(layout);
      return dialog;
   }
   /**
    * Optional; called with BUTTON_POSITIVE only when the unit actually changes to Celsius.
    */
   public final TempUnitDialogBuilder setCelsiusListener(final DialogInterface.OnClickListener listener) {
      this.celsiusListener = listener;
      return this;
   }
   /**
    * Optional. It is called with BUTTON_POSITIVE only when a tap changes the saved unit to
    * Fahrenheit.
    */
   public final TempUnitDialogBuilder setFahrenheitListener(final DialogInterface.OnClickListener listener) {
      this.fahrenheitListener = listener;
      return this;
   }
}
