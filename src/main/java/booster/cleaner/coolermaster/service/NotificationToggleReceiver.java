/*
 * Receives broadcasts from the toggle notification's buttons and from connectivity changes, and
 * acts on the NotificationService passed in at construction. Boost, clean and cooling actions open
 * the matching activity and then collapse the status bar. Wifi and flashlight actions are handed
 * to the service. A connectivity change swaps the wifi icon in the service's toggle views and
 * reposts its notification. Actions not listed are ignored.
 */
package booster.cleaner.coolermaster.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.activity.BoostActivity;
import booster.cleaner.coolermaster.activity.CleanActivity;
import booster.cleaner.coolermaster.activity.CoolerActivity;

/**
 * Broadcast receiver
 */
final class NotificationToggleReceiver extends BroadcastReceiver {
    /**
     * The receiver changes this service's toggleViews, notification and notificationManager fields
     * directly, and also uses the service as the Context for the wifi check.
     */
    private NotificationService notificationService;

    NotificationToggleReceiver(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Nothing to dispatch without an intent, so the broadcast is dropped.
        if (intent == null)
            return;

        String action = intent.getAction();

        switch (action) {
            case "booster.cleaner.coolermaster.notification.toggle.boost":
                launchActivity(context, BoostActivity.class);
                break;
            case "booster.cleaner.coolermaster.notification.toggle.clean":
                launchActivity(context, CleanActivity.class);
                break;
            case "booster.cleaner.coolermaster.notification.toggle.cooling":
                launchActivity(context, CoolerActivity.class);
                break;
            case "booster.cleaner.coolermaster.notification.toggle.wifi":
                notificationService.toggleWifi();
                break;
            case "booster.cleaner.coolermaster.notification.toggle.flashlight":
                NotificationService.toggleFlashlight(notificationService);
                break;
            // This runs for any connectivity change, not only wifi ones. The icon is recomputed
            // from the current state each time, so repeated broadcasts give the same result.
            case ConnectivityManager.CONNECTIVITY_ACTION:
                if (SystemInfo.isWifiConnected(notificationService)) {
                    notificationService.toggleViews.setImageViewResource(R.id.notification_wifi_icon, R.drawable.ico_wifi_on);
                } else {
                    notificationService.toggleViews.setImageViewResource(R.id.notification_wifi_icon, R.drawable.ico_wifi_off);
                }
                //notify views
                notificationService.notification.contentView = notificationService.toggleViews;
                // Reposting with the same id replaces the notification already shown, so the new
                // icon appears in place rather than as a second notification.
                notificationService.notificationManager.notify(0, notificationService.notification);
                break;
        }
    }

    /**
     * Starts the target activity with a nested bundle that records the entrance as the toggle
     * notification. NEW_TASK is required because a receiver's context is not an activity.
     * NO_HISTORY drops the activity from the back stack once the user leaves it.
     */
    private static void launchActivity(Context context, Class activity) {
        Intent intent = new Intent(context, activity);

        Bundle bundle = new Bundle();
        bundle.putString("optimize_bunlde_field_entrance", "entrance_toggle_notification");
        intent.putExtra("optimize_bunlde_key", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
        NotificationService.collapseStatusBar(context);
    }
}
