/*
 * Checks that LocalPushService, once started by the boot broadcast, posts a local push when a
 * battery reading or a screen-on broadcast arrives, and that tapping the push opens a feature
 * screen tagged with the local-notification entrance. The tests share state through the app
 * preferences: last_notification_time and last_active_time decide whether a push may go out, and
 * SystemInfo keeps a count of pushes sent. The helpers idle the main looper after each broadcast
 * or tap, so receivers have run before anything is asserted.
 */
package booster.cleaner.coolermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import booster.cleaner.coolermaster.activity.BatteryActivity;
import booster.cleaner.coolermaster.activity.BoostActivity;
import booster.cleaner.coolermaster.service.LocalPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {

    /**
     * Reads the notification posted under id 11; it returns null when none was posted, which the
     * last test relies on.
     */
    private static Notification push() {
        return shadowOf(Device.app().getSystemService(NotificationManager.class)).getNotification(11);
    }

    /** Taps the push: its content intent goes to NotificationReceiver, which opens the feature. */
    private static Intent tap(Notification push) throws Exception {
        push.contentIntent.send();
        // Sending the PendingIntent only queues the broadcast, so the looper must idle before
        // getNextStartedActivity can see the started screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(Device.app()).getNextStartedActivity();
    }

    private static void sendBroadcast(Intent intent) {
        Device.app().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void duePushesGoOutInTurnAndOpenTheirFeature() throws Exception {
        Device.systemBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(Device.app()).getNextStartedService();
        assertEquals(LocalPushService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the service start that the boot receiver asked for, so the test
        // builds the service from that intent and runs create then onStartCommand (flags 0,
        // startId 1).
        Robolectric.buildService(LocalPushService.class, started).create().startCommand(0, 1);

        // The battery reading only reaches the service once the looper idles on the next line.
        Device.battery(15);
        shadowOf(Looper.getMainLooper()).idle();
        Intent battery = tap(push());
        assertEquals(BatteryActivity.class.getName(), battery.getComponent().getClassName());
        assertEquals("entrance_local_notification",
                battery.getBundleExtra("optimize_bunlde_key").getString("optimize_bunlde_field_entrance"));
        // The count goes from 0 to 1 for this first push.
        assertEquals(1, SystemInfo.getNotificationTimes());

        // Zeroing the last push time is what lets the screen-on broadcast send a second push; the
        // third test shows that a push recorded today blocks it.
        MyApp.getPreferences().edit().putLong("last_notification_time", 0).apply();
        sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(BoostActivity.class.getName(), tap(push()).getComponent().getClassName());
        assertEquals(2, SystemInfo.getNotificationTimes());
    }

    @Test
    public void theStopActionStopsTheServiceWithoutARestart() {
        Intent stop = new Intent(Device.app(), LocalPushService.class).setAction("stopLocalPushService");
        Robolectric.buildService(LocalPushService.class, stop).create().startCommand(0, 1).destroy();
        // Drains every recorded service start until null comes back; none may target
        // LocalPushService, so handling the stop action and destroy never requeues the service.
        for (Intent started; (started = shadowOf(Device.app()).getNextStartedService()) != null; ) {
            assertNotEquals(LocalPushService.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void noPushWhenTheAppWasJustUsedOrAPushWentOutToday() {
        Robolectric.buildService(LocalPushService.class).create();
        // A last-active time of now must block the screen-on push, so the count stays 0.
        MyApp.getPreferences().edit().putLong("last_active_time", System.currentTimeMillis()).apply();
        sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(0, SystemInfo.getNotificationTimes());

        MyApp.getPreferences().edit().putLong("last_active_time", 0).apply();
        // With the active time cleared, only the push time saved here can block the second
        // broadcast; assertNull then confirms that nothing was posted under id 11.
        SystemInfo.saveNotificationTime();
        sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(0, SystemInfo.getNotificationTimes());
        assertNull(push());
    }
}
