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

    private static Notification createNotification(Context context, int iconResId) {
        Notification notification;
        String methodName;
        try {
            String clzName = "android.app.Notification$Builder";
            Class builderClz = Class.forName(clzName);
            Constructor builderConstructor = builderClz.getDeclaredConstructor(new Class[]{Context.class});
            builderConstructor.setAccessible(true);
            Object builder = builderConstructor.newInstance(new Object[]{context});
            methodName = "setSmallIcon";
            Method setSmallIcon = builderClz.getDeclaredMethod(methodName, new Class[]{int.class});
            methodName = "setTicker";
            Method setTicker = builderClz.getDeclaredMethod(methodName, new Class[]{CharSequence.class});
            methodName = "setAutoCancel";
            Method setAutoCancel = builderClz.getDeclaredMethod(methodName, new Class[]{boolean.class});
            methodName = "getNotification";
            Method getNotification = builderClz.getDeclaredMethod(methodName, new Class[0]);
            methodName = "setPriority";
            Method setPriority = builderClz.getDeclaredMethod(methodName, new Class[]{int.class});
            methodName = "setWhen";
            Method setWhen = builderClz.getDeclaredMethod(methodName, new Class[]{long.class});
            setSmallIcon.invoke(builder, new Object[]{Integer.valueOf(iconResId)});
            setAutoCancel.invoke(builder, new Object[]{Boolean.valueOf(true)});
            setPriority.invoke(builder, new Object[]{Integer.valueOf(Notification.PRIORITY_MIN)});
            setWhen.invoke(builder, new Object[]{Long.valueOf(0)});
            notification = (Notification) getNotification.invoke(builder, new Object[0]);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            return notification;
        } catch (Exception e2) {
            notification = null;
        }
        return null;
    }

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
