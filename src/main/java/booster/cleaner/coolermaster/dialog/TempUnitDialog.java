/*
 * Plain Dialog subclass that TempUnitDialogBuilder fills with the unit-choice layout.
 */
package booster.cleaner.coolermaster.dialog;

import android.app.Dialog;
import android.content.Context;

public class TempUnitDialog extends Dialog {
   public TempUnitDialog(final Context context) {
      super(context);
   }
}
