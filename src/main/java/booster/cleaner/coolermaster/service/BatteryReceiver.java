/*
 * Registered by LocalPushService for battery-change broadcasts. When
 * LocalPushService.isDueForNotification allows it, it posts one push through
 * service.showNotification: a battery warning if the charge is below 20%, otherwise one of three
 * rotating reminders. The rotation is chosen by SystemInfo's notification counter, which it
 * advances after posting.
 */
package booster.cleaner.coolermaster.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;

class BatteryReceiver extends BroadcastReceiver {
    final LocalPushService service;

    BatteryReceiver(LocalPushService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // The gate is shared with ScreenOnReceiver, so whichever broadcast arrives first after
            // the gate opens posts the push.
            if (LocalPushService.isDueForNotification(service)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // Converts the raw level to a percentage. For level 15 and scale 50, the result is
                // 15 * 100 / 50 = 30. The scale > 0 check avoids division by zero, and a missing
                // level extra defaults to 0.
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                if (level >= 0 && scale > 0) {
                    level = level * 100 / scale;
                    if (level < 20) {
                        service.showNotification("battery_saver", R.drawable.no_battery, service.getResources().getString(R.string.battery_notification_title), service.getResources().getString(R.string.battery_notification_desc), service.getResources().getString(R.string.battery_notification_action));
                    } else {
                        // Cycles through clean, boost and cooler pushes. For example, times 4
                        // gives 4 % 3 = 1, which selects phone_booster.
                        int times = SystemInfo.getNotificationTimes();
                        if (times % 3 == 0) {
                            service.showNotification("junk_files", R.drawable.no_cleaner, service.getResources().getString(R.string.clean_notification_title), service.getResources().getString(R.string.clean_notification_desc), service.getResources().getString(R.string.clean_notification_action));
                        } else if (times % 3 == 1) {
                            service.showNotification("phone_booster", R.drawable.no_booster, service.getResources().getString(R.string.boost_notification_title), service.getResources().getString(R.string.boost_notification_desc), service.getResources().getString(R.string.boost_notification_action));
                        } else if (times % 3 == 2) {
                            service.showNotification("cpu_cooler", R.drawable.no_cooler, service.getResources().getString(R.string.cooler_notification_title), service.getResources().getString(R.string.cooler_notification_desc), service.getResources().getString(R.string.cooler_notification_action));
                        }
                    }
                    // Runs after either branch, so a low-battery push also advances the rotation
                    // counter. It also records the time through SystemInfo.saveNotificationTime.
                    SystemInfo.incrementNotificationTimes();
                    SystemInfo.saveNotificationTime();
                }
            } else {
                Log.i("LocalPushService", "LocalPushService just worked");
            }
        }
    }
}
