/*
 * Checks the home screen: each feature button and the centre image start their screen with the
 * entrance_main tag in the optimize_bunlde_key bundle, and the settings button opens
 * SettingActivity.
 */
package booster.cleaner.coolermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import booster.cleaner.coolermaster.activity.BatteryActivity;
import booster.cleaner.coolermaster.activity.BoostActivity;
import booster.cleaner.coolermaster.activity.CleanActivity;
import booster.cleaner.coolermaster.activity.CoolerActivity;
import booster.cleaner.coolermaster.activity.MainActivity;
import booster.cleaner.coolermaster.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void featureButtonsOpenTheirScreensWithTheEntranceBundle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays pair up by index, so imgMainCenter opens CoolerActivity just as btnCooler
        // does; reordering one array means reordering the other.
        int[] buttons = {R.id.btnClean, R.id.btnBooster, R.id.btnCooler, R.id.btnBattery, R.id.imgMainCenter};
        Class<?>[] screens = {CleanActivity.class, BoostActivity.class, CoolerActivity.class, BatteryActivity.class,
                CoolerActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Each call takes one recorded intent off the queue, so every pass checks only the
            // click it just made.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("entrance_main", started.getBundleExtra("optimize_bunlde_key")
                    .getString("optimize_bunlde_field_entrance"));
        }
        View setting = main.findViewById(R.id.btnSetting);
        setting.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
