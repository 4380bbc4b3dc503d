/*
 * On boot, restarts the local push service and, only when SystemInfo reports notifications
 * enabled, the toolbar notification service.
 */
package booster.cleaner.coolermaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.service.LocalPushService;
import booster.cleaner.coolermaster.service.NotificationService;

public class BootCompleted extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from either start call is caught and printed, so it never escapes
        // onReceive. If LocalPushService.start throws, the notification service is not started.
        try {
            LocalPushService.start(context);
            if (SystemInfo.isNotificationEnabled()) {
                NotificationService.start(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
