/*
 * Registered by LocalPushService for screen-on events. When isDueForNotification allows it, it
 * posts one of three rotating pushes chosen by SystemInfo's counter, then advances the counter.
 * Unlike BatteryReceiver, it has no low-battery case.
 */
package booster.cleaner.coolermaster.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;

class ScreenOnReceiver extends BroadcastReceiver {
    final LocalPushService service;

    ScreenOnReceiver(LocalPushService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            if (LocalPushService.isDueForNotification(service)) {
                int times = SystemInfo.getNotificationTimes();
                // For example, times 5 gives 5 % 3 = 2, which selects cpu_cooler; the next due
                // push then wraps to junk_files.
                if (times % 3 == 0) {
                    service.showNotification("junk_files", R.drawable.no_cleaner, service.getResources().getString(R.string.clean_notification_title), service.getResources().getString(R.string.clean_notification_desc), service.getResources().getString(R.string.clean_notification_action));
                } else if (times % 3 == 1) {
                    service.showNotification("phone_booster", R.drawable.no_booster, service.getResources().getString(R.string.boost_notification_title), service.getResources().getString(R.string.boost_notification_desc), service.getResources().getString(R.string.boost_notification_action));
                } else if (times % 3 == 2) {
                    service.showNotification("cpu_cooler", R.drawable.no_cooler, service.getResources().getString(R.string.cooler_notification_title), service.getResources().getString(R.string.cooler_notification_desc), service.getResources().getString(R.string.cooler_notification_action));
                }
                // Advancing the counter moves the rotation on. The same counter is shared with
                // BatteryReceiver, so pushes from both receivers form one sequence.
                SystemInfo.incrementNotificationTimes();
                SystemInfo.saveNotificationTime();
            }
        }
    }
}
