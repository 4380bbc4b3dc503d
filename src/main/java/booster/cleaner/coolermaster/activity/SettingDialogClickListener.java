/*
 * Click handler for the temperature unit row that opens SettingActivity's unit dialog, printing
 * any exception instead of letting it reach the view.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

final class SettingDialogClickListener implements View.OnClickListener
{
    private SettingActivity activity;

    SettingDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            activity.showTempUnitDialog();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
