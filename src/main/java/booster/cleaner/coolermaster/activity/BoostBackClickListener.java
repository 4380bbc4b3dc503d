/*
 * Click handler for BoostActivity's back control that forwards to onBackPressed and prints any
 * exception instead of letting it reach the view.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

final class BoostBackClickListener implements View.OnClickListener
{
    private BoostActivity activity;

    BoostBackClickListener(BoostActivity activity) {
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
