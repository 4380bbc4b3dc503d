/*
 * Keeps an ongoing toolbar notification, id 0, with boost, clean, cooling, Wi-Fi and flashlight
 * buttons. Each button sends a broadcast with its own action to NotificationToggleReceiver, which
 * onCreate registers. The static toggleFlashlight and the instance toggleWifi change toggleViews
 * and re-post the same Notification object to update the icons. These calls need onCreate to have
 * filled the shared fields first.
 */
package booster.cleaner.coolermaster.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.RemoteViews;

import java.lang.reflect.Method;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.activity.MainActivity;
import booster.cleaner.coolermaster.utils.FlashlightController;

public class NotificationService extends Service {
    /**
     * Built in onCreate and shared by the toggles, which change it and re-post notification id 0.
     */
    RemoteViews toggleViews;
    Notification notification;
    NotificationManager notificationManager;
    private NotificationToggleReceiver toggleReceiver;
    /**
     * Static and fetched lazily on the first toggleWifi call, then reused.
     */
    private static WifiManager wifiManager = null;

    public static void start(Context context) {
        context.startService(new Intent(context, NotificationService.class));
    }

    /**
     * If the torch is on, it shows the off icon, turns the torch off and releases the controller;
     * otherwise it shows the on icon and turns the torch on. The icon is set before the switch, so
     * if the switch throws, the change is not posted, because notify is skipped.
     */
    static void toggleFlashlight(NotificationService service) {
        try {
            if (FlashlightController.isTorchOn(service)) {
                service.toggleViews.setImageViewResource(R.id.notification_flashlight_icon, R.drawable.notification_flashlight);
                FlashlightController.turnOff(service);
                FlashlightController.release(service);
            } else {
                service.toggleViews.setImageViewResource(R.id.notification_flashlight_icon,
                        R.drawable.notification_flashlight_true);
                FlashlightController.turnOn(service);
            }
            service.notification.contentView = service.toggleViews;
            service.notificationManager.notify(0, service.notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stopService ends the service, whose onDestroy unregisters the receiver and cancels
     * notifications.
     */
    public static void stop(Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("stopNotificationService");
        context.stopService(intent);
    }


    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method collapseStatusbar = null;

            // Up to API 16 the method is 'collapse()',
            // from API 17 onwards it is 'collapsePanels()'
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapseStatusbar = statusBarService.getClass().getMethod("collapse");
            } else {
                collapseStatusbar = statusBarService.getClass().getMethod("collapsePanels");
            }

            // A missing method, a null service or a denied call lands in the catch block and is
            // only printed.
            collapseStatusbar.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public NotificationService() {
    }

    /**
     * Flips the adapter and sets the icon to match the new state, then re-posts id 0. If the
     * service has not been created, the null fields throw inside the try, and the error is only
     * printed.
     */
    public final void toggleWifi() {
        try {
            if (wifiManager == null) {
                wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            }

            if (wifiManager.isWifiEnabled()) {
                toggleViews.setImageViewResource(R.id.notification_wifi_icon, R.drawable.ico_wifi_off);

                wifiManager.setWifiEnabled(false);
            } else {
                toggleViews.setImageViewResource(R.id.notification_wifi_icon, R.drawable.ico_wifi_on);

                wifiManager.setWifiEnabled(true);
            }
            notification.contentView = toggleViews;
            notificationManager.notify(0, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // All five button PendingIntents use request code 0. They stay distinct because each
            // has a different action.
            this.toggleViews = new RemoteViews(this.getPackageName(), R.layout.view_notification_toggle);
            Intent btn = (new Intent()).setAction("booster.cleaner.coolermaster.notification.toggle.boost");
            this.toggleViews.setOnClickPendingIntent(R.id.notification_boost, PendingIntent.getBroadcast(this, 0, btn, PendingIntent.FLAG_UPDATE_CURRENT));
            btn = (new Intent()).setAction("booster.cleaner.coolermaster.notification.toggle.clean");
            this.toggleViews.setOnClickPendingIntent(R.id.notification_clean, PendingIntent.getBroadcast(this, 0, btn, PendingIntent.FLAG_UPDATE_CURRENT));
            btn = (new Intent()).setAction("booster.cleaner.coolermaster.notification.toggle.cooling");
            this.toggleViews.setOnClickPendingIntent(R.id.notification_cooling, PendingIntent.getBroadcast(this, 0, btn, PendingIntent.FLAG_UPDATE_CURRENT));
            btn = (new Intent()).setAction("booster.cleaner.coolermaster.notification.toggle.wifi");
            this.toggleViews.setOnClickPendingIntent(R.id.notification_wifi, PendingIntent.getBroadcast(this, 0, btn, PendingIntent.FLAG_UPDATE_CURRENT));
            btn = (new Intent()).setAction("booster.cleaner.coolermaster.notification.toggle.flashlight");
            this.toggleViews.setOnClickPendingIntent(R.id.notification_flashlight, PendingIntent.getBroadcast(this, 0, btn, PendingIntent.FLAG_UPDATE_CURRENT));

            // The starting icon reflects whether Wi-Fi is connected, not merely enabled. Toggles
            // afterwards use the enabled state.
            if (SystemInfo.isWifiConnected(this)) {
                this.toggleViews.setImageViewResource(R.id.notification_wifi_icon, R.drawable.ico_wifi_on);
            } else {
                this.toggleViews.setImageViewResource(R.id.notification_wifi_icon, R.drawable.ico_wifi_off);
            }

            // Tapping outside the buttons opens MainActivity. SINGLE_TOP reuses it if it is
            // already on top.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

            this.notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            this.notification = new Notification();
            this.notification.icon = R.drawable.ico_notification;
            this.notification.tickerText = this.getResources().getString(R.string.app_name);
            this.notification.when = System.currentTimeMillis();
            // FLAG_ONGOING_EVENT keeps the notification from being swiped away.
            this.notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_HIGH_PRIORITY;
            this.notification.contentView = toggleViews;
            this.notification.contentIntent = pendingIntent;
            this.notificationManager.notify(0, this.notification);

            // Registers only once per instance. Connectivity changes are included alongside the
            // five button actions.
            if (this.toggleReceiver == null) {
                this.toggleReceiver = new NotificationToggleReceiver(this);
                IntentFilter toggleFilter = new IntentFilter();
                toggleFilter.addAction("booster.cleaner.coolermaster.notification.toggle.boost");
                toggleFilter.addAction("booster.cleaner.coolermaster.notification.toggle.clean");
                toggleFilter.addAction("booster.cleaner.coolermaster.notification.toggle.cooling");
                toggleFilter.addAction("booster.cleaner.coolermaster.notification.toggle.wifi");
                toggleFilter.addAction("booster.cleaner.coolermaster.notification.toggle.flashlight");
                toggleFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                this.registerReceiver(this.toggleReceiver, toggleFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (this.toggleReceiver != null) {
                this.unregisterReceiver(this.toggleReceiver);
            }
            if (this.notificationManager != null) {
                // cancelAll removes every notification this app has posted, not only id 0.
                this.notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The stop action ends the service. Any other start leaves it running with its existing
        // notification.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("stopNotificationService")) {
            stopSelf();
        }
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }
}
