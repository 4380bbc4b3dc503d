/*
 * Click handler for CleanActivity's back control that forwards to onBackPressed and prints any
 * exception instead of letting it reach the view.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

final class CleanBackClickListener implements View.OnClickListener
{
    private CleanActivity activity;

    CleanBackClickListener(CleanActivity activity) {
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
