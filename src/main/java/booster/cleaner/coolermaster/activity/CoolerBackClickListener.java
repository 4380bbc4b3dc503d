/*
 * Click handler for CoolerActivity's back control that forwards to onBackPressed and prints any
 * exception instead of letting it reach the view.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

final class CoolerBackClickListener implements View.OnClickListener
{
    private CoolerActivity activity;

    CoolerBackClickListener(CoolerActivity activity) {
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
