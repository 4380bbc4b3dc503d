/*
 * Long-running service that posts occasional local push notifications. In onCreate it registers
 * BatteryReceiver and ScreenOnReceiver, which both ask isDueForNotification whether to post, and
 * then call showNotification. Clicks and dismissals go to NotificationReceiver. It keeps itself in
 * the foreground: directly before API 18, and through EcmoService from API 18. onDestroy restarts
 * the service unless a stop command set stopRequested first.
 */
package booster.cleaner.coolermaster.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.RemoteViews;

import booster.cleaner.coolermaster.MyApp;
import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.receiver.NotificationReceiver;

public class LocalPushService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; the onCreate path hands it to EcmoService.
     */
    private static LocalPushService instance = null;
    private BroadcastReceiver batteryReceiver;
    private BroadcastReceiver screenReceiver;
    private IntentFilter batteryFilter;
    private IntentFilter screenFilter;
    /**
     * Set only by the "stopLocalPushService" command; while false, onDestroy starts the service
     * again.
     */
    private boolean stopRequested;

    public static void start(Context context) {
        context.startService(new Intent(context, LocalPushService.class));
        Log.i("LocalPushService", "LocalPushService start!");
    }

    public LocalPushService() {
    }

    /**
     * Click and delete both target NotificationReceiver with request code 0. Their different
     * actions make them distinct PendingIntents, and FLAG_CANCEL_CURRENT replaces any earlier one
     * so the current item extra is carried. The fixed id 11 is cancelled before notify, so only
     * one push is shown at a time. Any exception is printed and no notification appears.
     */
    final void showNotification(String item, @DrawableRes int resId, String title, String desc, String action) {
        try {
            Intent notificationIntent = new Intent(this, NotificationReceiver.class);
            notificationIntent.setAction("local_notification_clicked");
            notificationIntent.putExtra("local_notification_item", item);
            PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            Intent deleteIntent = new Intent(this, NotificationReceiver.class);
            deleteIntent.setAction("local_notification_cancelled");
            deleteIntent.putExtra("local_notification_item", item);
            PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(this, 0, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.view_local_push);
            contentView.setImageViewResource(R.id.icon, resId);
            contentView.setTextViewText(R.id.title, title);
            contentView.setTextViewText(R.id.desc, desc);
            contentView.setTextViewText(R.id.action, action);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.drawable.ico_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setContent(contentView)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(pendingDeleteIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(11);
            notificationManager.notify(11, builder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Due when the app was last active at least 6 hours ago and the last notification was at least 24 hours ago
    static boolean isDueForNotification(LocalPushService localPushService) {
        long lastActiveTime = MyApp.getPreferences().getLong("last_active_time", 0L);
        Log.e("last_active_time", ":" + lastActiveTime);
        boolean justActive;
        // 21600000 ms is 6 * 60 * 60 * 1000, or 6 hours. If the app was last active 2 hours ago,
        // the method returns false. Missing preferences default to 0, which counts as long ago.
        if (System.currentTimeMillis() - lastActiveTime >= 21600000L) {
            justActive = false;
        } else {
            Log.e("AD: ", "just active");
            justActive = true;
        }
        if (!justActive) {
            long lastNotificationTime = MyApp.getPreferences().getLong("last_notification_time", 0L);
            Log.e("last_notification_time", ":" + lastNotificationTime);
            if (System.currentTimeMillis() - lastNotificationTime >= DateUtils.DAY_IN_MILLIS) {
                return true;
            }
            Log.e("AD: ", "just active");
        }
        return false;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * instance is set before anything else so the foreground step below can use it. Registering
     * for the sticky battery broadcast delivers the current battery state at once, so
     * BatteryReceiver may run right away. Screen-on broadcasts reach only receivers registered at
     * runtime like this one; priority 1000 puts this receiver early among ordered receivers.
     */
    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();

        this.batteryReceiver = new BatteryReceiver(this);
        this.batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(this.batteryReceiver, this.batteryFilter);

        this.screenReceiver = new ScreenOnReceiver(this);
        this.screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        this.screenFilter.setPriority(1000);

        registerReceiver(this.screenReceiver, this.screenFilter);
        try {
            // Below API 18, it goes foreground with an empty Notification and returns without
            // using EcmoService. From API 18, it continues to the EcmoService step.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                super.startForeground(1220, new Notification());
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return;
            }
            if (instance == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Foregrounds this service with id 1220, then starts EcmoService, which uses the same
            // id; failures are swallowed.
            EcmoService.promoteToForeground(instance);
            instance.startService(new Intent(instance, EcmoService.class));
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters both receivers. Unless a stop was requested, start(this) launches a new
     * instance, which runs onCreate again and registers fresh receivers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            instance = null;
            if (this.batteryReceiver != null) {
                unregisterReceiver(this.batteryReceiver);
            }
            if (this.screenReceiver != null) {
                unregisterReceiver(this.screenReceiver);
            }
            if (!this.stopRequested) {
                start(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sets the flag before stopSelf, so the onDestroy that follows does not restart the
        // service. Any other start intent just keeps the running instance.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("stopLocalPushService")) {
            this.stopRequested = true;
            stopSelf();
        }
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }
}
