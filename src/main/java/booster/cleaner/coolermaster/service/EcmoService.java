/*
 * Gives a foreground notification to a service through a reflection-built Notification.
 * LocalPushService calls promoteToForeground on itself and then starts this service. This service
 * promotes itself with the same id 1220, stops at once, and its onDestroy removes its notification
 * with stopForeground(true).
 */
package booster.cleaner.coolermaster.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import booster.cleaner.coolermaster.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class EcmoService extends Service {

    /**
     * Builds through Notification.Builder found by reflection. It sets the small icon,
     * auto-cancel, minimum priority and a when of 0, then calls getNotification. The flags are
     * then overwritten to FLAG_AUTO_CANCEL alone. Any reflection or invocation failure returns
     * null.
     */
    private static Notification createNotification(Context context, int iconResId) {
        Notification notification;
        try {
            Class builderClz = Class.forName("android.app.Notification$Builder");
            Constructor builderConstructor = builderClz.getDeclaredConstructor(Context.class);
            builderConstructor.setAccessible(true);
            Object builder = builderConstructor.newInstance(context);
            Method setSmallIcon = builderClz.getDeclaredMethod("setSmallIcon", int.class);
            Method setTicker = builderClz.getDeclaredMethod("setTicker", CharSequence.class);
            Method setAutoCancel = builderClz.getDeclaredMethod("setAutoCancel", boolean.class);
            Method getNotification = builderClz.getDeclaredMethod("getNotification");
            Method setPriority = builderClz.getDeclaredMethod("setPriority", int.class);
            Method setWhen = builderClz.getDeclaredMethod("setWhen", long.class);
            setSmallIcon.invoke(builder, iconResId);
            setAutoCancel.invoke(builder, true);
            setPriority.invoke(builder, Notification.PRIORITY_MIN);
            setWhen.invoke(builder, 0L);
            notification = (Notification) getNotification.invoke(builder);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            return notification;
        } catch (Exception e) {
            notification = null;
        }
        return null;
    }

    /**
     * Null services and null notifications are skipped, and any exception is swallowed. Id 1220 is
     * the same one LocalPushService uses for startForeground.
     */
    public static void promoteToForeground(Service who) {
        if (who != null) {
            try {
                Notification notification = createNotification(who, R.drawable.ico_notification);
                if (notification != null) {
                    who.startForeground(1220, notification);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Promotes itself to foreground and immediately calls stopSelf, so the service runs only long
     * enough for that call. onDestroy then removes its notification.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        promoteToForeground(this);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }
}
