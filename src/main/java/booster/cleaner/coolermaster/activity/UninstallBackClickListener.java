/*
 * Click handler for the reminder's clear view that forwards to onBackPressed and prints any
 * exception instead of letting it reach the view.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

final class UninstallBackClickListener implements View.OnClickListener
{
    private UninstallRemindActivity activity;

    UninstallBackClickListener(UninstallRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            activity.onBackPressed();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
