/*
 * Click handler on MainActivity that opens the cooler screen by passing CoolerActivity.class to
 * the activity's startFeature.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

final class MainCoolerClickListener implements View.OnClickListener
{
    private MainActivity activity;

    MainCoolerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.startFeature(CoolerActivity.class);
    }
}
