/*
 * Drives the ongoing bar notification that NotificationService posts. It starts from the home
 * screen with the toggle saved, broadcasts the toggle actions the bar's buttons would send, and
 * checks which screens open, what happens to Wi-Fi and the torch, and which icon the bar then
 * shows. Icons are read by inflating the bar's RemoteViews, so every check sees the latest
 * notification. At the end it stops and destroys the service and expects the bar to be gone.
 */
package booster.cleaner.coolermaster;

import static booster.cleaner.coolermaster.SettingsTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import booster.cleaner.coolermaster.activity.BoostActivity;
import booster.cleaner.coolermaster.activity.CleanActivity;
import booster.cleaner.coolermaster.activity.CoolerActivity;
import booster.cleaner.coolermaster.activity.MainActivity;
import booster.cleaner.coolermaster.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NotificationBarTest {
    /**
     * Prefix of the bar's broadcast actions; tap appends a button name such as "wifi" to it.
     */
    private static final String TOGGLE = "booster.cleaner.coolermaster.notification.toggle.";

    private static Notification bar() {
        // The bar is the notification posted under id 0; it is null once the service is destroyed.
        return shadowOf(Device.app().getSystemService(NotificationManager.class)).getNotification(0);
    }

    private static int icon(int id) {
        // Applies the bar's current RemoteViews to a throwaway FrameLayout and returns the
        // drawable resource id of one icon through SettingsTest.image.
        return image((ImageView) bar().contentView.apply(Device.app(), new FrameLayout(Device.app())).findViewById(id));
    }

    private static void tap(String button) {
        Device.app().sendBroadcast(new Intent(TOGGLE + button));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wifiConnected(boolean connected) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected);
        // Sets a Wi-Fi NetworkInfo on the shadow ConnectivityManager and then broadcasts
        // CONNECTIVITY_ACTION, so the bar's icon can follow the connection state as well as the
        // toggle.
        shadowOf(Device.app().getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        Device.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void barOpensTheFeaturesAndTogglesWifiAndTheFlashlight() {
        Device.flash();
        // Saved before MainActivity is set up, because findFirst().get() below throws unless that
        // setup starts NotificationService.
        SystemInfo.saveNotificationToggle(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(main.getApplication()).getAllStartedServices().stream()
                .filter(service -> service.getComponent().getClassName().equals(NotificationService.class.getName()))
                .findFirst().get();
        // Only create is run, and the ongoing flag must already be set on the bar at that point.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, started).create();
        assertTrue((bar().flags & Notification.FLAG_ONGOING_EVENT) != 0);

        String[] buttons = {"boost", "clean", "cooling"};
        Class<?>[] screens = {BoostActivity.class, CleanActivity.class, CoolerActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            Intent opened = shadowOf(Device.app()).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals("entrance_toggle_notification",
                    opened.getBundleExtra("optimize_bunlde_key").getString("optimize_bunlde_field_entrance"));
        }

        WifiManager wifi = Device.app().getSystemService(WifiManager.class);
        // The starting state is read first, so the checks hold whether Wi-Fi begins on or off; for
        // example, if it starts enabled, the first tap turns it off and shows ico_wifi_off.
        boolean enabled = wifi.isWifiEnabled();
        tap("wifi");
        assertEquals(!enabled, wifi.isWifiEnabled());
        assertEquals(enabled ? R.drawable.ico_wifi_off : R.drawable.ico_wifi_on, icon(R.id.notification_wifi_icon));
        tap("wifi");
        assertEquals(enabled, wifi.isWifiEnabled());
        assertEquals(enabled ? R.drawable.ico_wifi_on : R.drawable.ico_wifi_off, icon(R.id.notification_wifi_icon));
        // Connectivity broadcasts set the icon on their own, whatever the earlier toggles left it
        // showing.
        wifiConnected(true);
        assertEquals(R.drawable.ico_wifi_on, icon(R.id.notification_wifi_icon));
        wifiConnected(false);
        assertEquals(R.drawable.ico_wifi_off, icon(R.id.notification_wifi_icon));

        CameraManager camera = Device.app().getSystemService(CameraManager.class);
        tap("flashlight");
        // The torch is checked on camera id "0"; the next tap must turn it off again and restore
        // the plain icon.
        assertTrue(shadowOf(camera).getTorchMode("0"));
        assertEquals(R.drawable.notification_flashlight_true, icon(R.id.notification_flashlight_icon));
        tap("flashlight");
        assertEquals(false, shadowOf(camera).getTorchMode("0"));
        assertEquals(R.drawable.notification_flashlight, icon(R.id.notification_flashlight_icon));

        // stop only records a stopped service; the bar goes away only after destroy runs on the
        // next lines.
        NotificationService.stop(main);
        assertEquals(NotificationService.class.getName(),
                shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertNull(bar());
    }
}
