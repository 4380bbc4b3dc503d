/*
 * Checks the settings screen: the temperature-unit dialog saves the chosen unit, moves the tick
 * and updates the label, and the notification row starts or stops NotificationService. It also
 * provides image, which other tests use to read which drawable resource an ImageView shows.
 */
package booster.cleaner.coolermaster;

import static booster.cleaner.coolermaster.CleanTest.openFromHome;
import static booster.cleaner.coolermaster.CleanTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import booster.cleaner.coolermaster.activity.SettingActivity;
import booster.cleaner.coolermaster.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static int image(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so tests can
        // compare it with R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static Dialog openUnitDialog(SettingActivity settings) {
        settings.findViewById(R.id.settingTempUnit).performClick();
        // The click shows the dialog, and getLatestDialog returns the most recently shown one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void choosingTheOtherUnitSavesItAndTheSameUnitOnlyCloses() {
        // Type 1 shows Celsius and type 2 shows Fahrenheit, as the label checks below show.
        SystemInfo.saveTempType(1);
        SettingActivity settings = openFromHome(SettingActivity.class, R.id.btnSetting);
        assertEquals("Celsius (°C)", text(settings, R.id.tempType));

        Dialog dialog = openUnitDialog(settings);
        ImageView celsius = (ImageView) dialog.findViewById(R.id.cUnit);
        ImageView fahrenheit = (ImageView) dialog.findViewById(R.id.fUnit);
        assertEquals(R.drawable.setting_tick, image(celsius));
        assertEquals(R.drawable.setting_tick_uncheck, image(fahrenheit));
        // Picking Fahrenheit must save 2, swap the ticks in the same dialog, update the label and
        // dismiss the dialog.
        dialog.findViewById(R.id.fLayout).performClick();
        assertEquals(2, SystemInfo.getTempType());
        assertEquals(R.drawable.setting_tick_uncheck, image(celsius));
        assertEquals(R.drawable.setting_tick, image(fahrenheit));
        assertEquals("Fahrenheit (°F)", text(settings, R.id.tempType));
        assertFalse(dialog.isShowing());

        Dialog again = openUnitDialog(settings);
        assertEquals(R.drawable.setting_tick, image((ImageView) again.findViewById(R.id.fUnit)));
        // Tapping the unit that is already chosen leaves the type at 2 and only closes the dialog.
        again.findViewById(R.id.fLayout).performClick();
        assertEquals(2, SystemInfo.getTempType());
        assertFalse(again.isShowing());

        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void notificationRowTurnsTheNotificationBarOnAndOff() {
        SettingActivity settings = openFromHome(SettingActivity.class, R.id.btnSetting);
        ImageView toggle = (ImageView) settings.findViewById(R.id.switchNotificationToggle);
        // Notifications start off, so the first tap turns them on.
        assertEquals(R.drawable.setting_off, image(toggle));

        settings.findViewById(R.id.settingNotificationToggle).performClick();
        assertTrue(SystemInfo.isNotificationEnabled());
        assertEquals(R.drawable.setting_on, image(toggle));
        assertTrue(shadowOf(settings.getApplication()).getAllStartedServices().stream()
                .anyMatch(service -> service.getComponent().getClassName().equals(NotificationService.class.getName())));
        // The row is disabled right after a tap, and the test waits for it to be enabled again
        // before tapping a second time.
        assertFalse(settings.findViewById(R.id.settingNotificationToggle).isEnabled());
        Device.waitUntil(settings.findViewById(R.id.settingNotificationToggle)::isEnabled, "the row to take taps again");

        settings.findViewById(R.id.settingNotificationToggle).performClick();
        assertFalse(SystemInfo.isNotificationEnabled());
        assertEquals(R.drawable.setting_off, image(toggle));
        // Turning notifications off must stop NotificationService, which is checked through the
        // recorded stopped-service intent.
        Intent stopped = shadowOf(settings.getApplication()).getNextStoppedService();
        assertEquals(NotificationService.class.getName(), stopped.getComponent().getClassName());
    }
}
