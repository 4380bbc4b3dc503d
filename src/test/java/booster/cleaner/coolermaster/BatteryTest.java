/*
 * Drives the battery saver with the Device rule's fake battery, installed apps and real running
 * processes. It checks the scan page, the save step and the remaining-time estimate. The
 * ProcessMemory shadow records which packages were killed and reports the processes' memory from
 * /proc.
 */
package booster.cleaner.coolermaster;

import static booster.cleaner.coolermaster.CleanTest.expectResultAtOnce;
import static booster.cleaner.coolermaster.CleanTest.openFromHome;
import static booster.cleaner.coolermaster.CleanTest.page;
import static booster.cleaner.coolermaster.CleanTest.text;
import static booster.cleaner.coolermaster.CleanTest.waitForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TableLayout;
import android.widget.TableRow;

import booster.cleaner.coolermaster.activity.BatteryActivity;
import booster.cleaner.coolermaster.screen.BatteryFragment;
import booster.cleaner.coolermaster.utils.DeviceState;
import booster.cleaner.coolermaster.utils.PowerUsageCalculator;

import com.android.internal.os.PowerProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.ProcessMemory.class)
public class BatteryTest {
    @Rule
    public Device device = new Device();

    @Test
    public void savesPowerAppByAppAndShowsTheExtendedTime() throws Exception {
        Device.battery(45);
        String[] apps = {"Notes", "Maps", "Mail", "Clock", "Music", "Photos"};
        // Each of the six installed apps gets a live process holding about 1 MB, so the scan has
        // six running apps to list.
        for (String app : apps) {
            Device.installApp("com.example." + app.toLowerCase(), app, 0);
            device.runApp("com.example." + app.toLowerCase(), 1);
        }
        BatteryActivity battery = openFromHome(BatteryActivity.class, R.id.btnBattery);
        Device.waitUntil(() -> page(battery) instanceof BatteryFragment, "the battery page");
        Device.waitUntil(() -> text(battery, R.id.txtPercent).equals("45%"), "the percent");
        assertEquals(45, battery.getPercent());
        assertTrue(text(battery, R.id.txtTimeLeftNote).matches("Remaining \\d+H\\d+Min"));
        assertEquals("6 apps", text(battery, R.id.txtAppsNum));
        TableLayout table = (TableLayout) battery.findViewById(R.id.tbApps);
        // Six app cells fill the table five to a row: one full row of 5 and a second row holding
        // 1.
        assertEquals(2, table.getChildCount());
        assertEquals(5, ((TableRow) table.getChildAt(0)).getChildCount());
        assertEquals(1, ((TableRow) table.getChildAt(1)).getChildCount());

        // Saving kills the listed apps' background processes. The shadow only records the package
        // names; the real processes live until the rule's after step.
        battery.findViewById(R.id.btnSave).performClick();
        waitForResult(battery);
        assertEquals("Extended", text(battery, R.id.txtTitle));
        assertTrue(text(battery, R.id.txtDesc).matches("\\d+H\\d+Min"));
        assertTrue(Device.ProcessMemory.killed.contains("com.example.notes"));
    }

    @Test
    public void cachedOrWithoutRunningAppsGoesToTheResult() {
        // With no app running, and again once battery_saver is stored as just optimized, the
        // screen skips its scan and shows the result page.
        Device.battery(80);
        expectResultAtOnce(BatteryActivity.class, R.id.btnBattery, "Battery", "Saved");
        SystemInfo.saveOptimizedItem("battery_saver");
        expectResultAtOnce(BatteryActivity.class, R.id.btnBattery, "Battery", "Saved");
    }

    @Test
    public void estimateKeepsThreeQuartersOfTheChargeOverTheDrawOfWhatIsOn() {
        Device.battery(50);
        PowerProfile profile = new PowerProfile(Device.app());
        DeviceState state = DeviceState.getInstance(Device.app());
        // Recomputes the estimate by hand from the same PowerProfile values: the always-on draw,
        // with radio and GPS added only when the device state says they are on.
        double system = profile.getAveragePower("cpu.awake") + profile.getAveragePower("wifi.on")
                + (state.isMobileDataEnabled() ? profile.getAveragePower("radio.on") : 0)
                + (state.isGpsEnabled() ? profile.getAveragePower("gps.on") : 0)
                + profile.getAveragePower("bluetooth.on");
        // With Device.battery's settings (brightness 128, timeout 30 000 ms), this is the
        // full-screen draw scaled by 128/255 over 30 seconds, expressed in hours.
        double screen = state.getScreenBrightness() / 255d * profile.getAveragePower("screen.full")
                * (state.getScreenTimeout() / 1000) / 3600d;
        double charge = profile.getAveragePower("battery.capacity") * 50 / 100;
        // Three quarters of the charge left after that screen term, divided by the draw. The
        // charge is half the capacity here, since the level is 50.
        double expected = 0.75 * (charge - screen) / (system + profile.getAveragePower("screen.on"));
        assertEquals(expected, PowerUsageCalculator.getInstance(Device.app()).estimateRemainingHours(50), 1e-9);
    }
}
