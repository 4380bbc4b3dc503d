/*
 * Background job for BatteryActivity that reads the sticky battery broadcast and fills the
 * activity's percent, batteryHours, timeLeftText and items fields, then calls
 * BatteryActivity.setExtendedOn to mark the data ready.
 */
package booster.cleaner.coolermaster.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.utils.PowerUsageCalculator;

final class BatteryInfoTask implements Runnable
{
    private BatteryActivity activity;

    BatteryInfoTask(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // Registering with a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
        // without subscribing to later ones.
        Intent batteryStatus = activity.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Scale defaults to 1 so the percentage division below is never by zero when the extra is
        // absent.
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
        PowerUsageCalculator powerCalculator = PowerUsageCalculator.getInstance(activity);
        activity.batteryHours = powerCalculator.estimateRemainingHours(level);
        // Integer division: level 45 with scale 200 gives 22.
        activity.percent = (level * 100) / scale;
        int hours = (int) activity.batteryHours;
        // Example: 3.75 hours gives hours 3 and minutes 0.75 * 60 = 45, shown as Remaining
        // 3H45Min.
        int minutes = (int) ((activity.batteryHours - hours) * 60.0d);
        activity.timeLeftText = String.format("Remaining %dH%dMin", hours, minutes);
        activity.items = SystemInfo.getInstalledAppItems(activity);
        SystemInfo.getActiveAppList(activity);
        BatteryActivity.setExtendedOn(activity, true);
    }
}
