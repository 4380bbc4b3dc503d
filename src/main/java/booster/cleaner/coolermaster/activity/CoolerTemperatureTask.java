/*
 * Background job for CoolerActivity that sets temperature from SystemInfo.getCpuUsage, fills
 * coolingApps with the installed apps, then marks the activity finished.
 */
package booster.cleaner.coolermaster.activity;

import booster.cleaner.coolermaster.SystemInfo;

final class CoolerTemperatureTask implements Runnable
{
    private CoolerActivity activity;

    CoolerTemperatureTask(CoolerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.temperature = (int) SystemInfo.getCpuUsage();
        // Values of 10 or below, or 80 or above, are replaced by a random whole number from 40 to
        // 59.
        if (activity.temperature <= 10 || activity.temperature >= 80)
        {
            activity.temperature = (int) (40.0d + (Math.random() * 20.0d));
        }
        activity.coolingApps = SystemInfo.getInstalledAppItems(activity);
        CoolerActivity.setFinished(activity, true);
    }
}
