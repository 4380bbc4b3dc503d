/*
 * Click handler for the reminder's main panel that starts MainActivity; a failed launch is printed
 * instead of thrown.
 */
package booster.cleaner.coolermaster.activity;

import android.content.Intent;
import android.view.View;

final class UninstallMainClickListener implements View.OnClickListener
{
    private UninstallRemindActivity activity;

    UninstallMainClickListener(UninstallRemindActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            Intent intent = new Intent(activity, MainActivity.class);
            // NEW_TASK lets the launch work from any context the activity runs in, without
            // depending on the reminder's own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
