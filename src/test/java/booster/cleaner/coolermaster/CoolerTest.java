/*
 * Tests the CPU cooler on apps given live processes. It covers the temperature page with its unit,
 * note and color, the cool-down step, and the result when nothing runs or the cooler was just
 * used.
 */
package booster.cleaner.coolermaster;

import static booster.cleaner.coolermaster.CleanTest.expectResultAtOnce;
import static booster.cleaner.coolermaster.CleanTest.openFromHome;
import static booster.cleaner.coolermaster.CleanTest.page;
import static booster.cleaner.coolermaster.CleanTest.text;
import static booster.cleaner.coolermaster.CleanTest.waitForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.widget.TextView;

import booster.cleaner.coolermaster.activity.CoolerActivity;
import booster.cleaner.coolermaster.model.GrayscaleIconItem;
import booster.cleaner.coolermaster.screen.CoolerFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.ProcessMemory.class)
public class CoolerTest {
    @Rule
    public Device device = new Device();

    /**
     * Installs two apps with no cache, each running with about 1 MB, so the cooler has two apps to
     * stop. button picks which home entry opens the cooler.
     */
    private CoolerActivity openCooler(int button) throws Exception {
        Device.installApp("com.example.notes", "Notes", 0);
        Device.installApp("com.example.maps", "Maps", 0);
        device.runApp("com.example.notes", 1);
        device.runApp("com.example.maps", 1);
        CoolerActivity cooler = openFromHome(CoolerActivity.class, button);
        Device.waitUntil(() -> page(cooler) instanceof CoolerFragment, "the temperature");
        return cooler;
    }

    @Test
    public void coolsDownAndShowsTheDropInCelsius() throws Exception {
        // Temp type 1 shows Celsius; type 2, in the Fahrenheit test, shows Fahrenheit.
        SystemInfo.saveTempType(1);
        CoolerActivity cooler = openCooler(R.id.btnCooler);
        int temperature = cooler.getTemperature();
        assertTrue(temperature > 10 && temperature < 80);
        assertEquals(String.valueOf(temperature), text(cooler, R.id.txtTemp));
        assertEquals("°C", text(cooler, R.id.txtTempUnit));
        // Above 50 °C the screen shows the high note and a yellow number; otherwise it shows the
        // fine note and green.
        boolean high = temperature > 50;
        assertEquals(cooler.getString(high ? R.string.high_temp_note : R.string.fine_temp_note), text(cooler, R.id.txtTempNote));
        assertEquals(cooler.getResources().getColor(high ? R.color.colorYellow : R.color.colorGreen),
                ((TextView) cooler.findViewById(R.id.txtTemp)).getCurrentTextColor());
        assertEquals("2 apps", text(cooler, R.id.txtAppsNum));

        cooler.findViewById(R.id.btnCoolDown).performClick();
        waitForResult(cooler);
        assertEquals("Dropped", text(cooler, R.id.txtTitle));
        assertTrue(text(cooler, R.id.txtDesc).matches("\\d+ °C"));
        assertTrue(Device.ProcessMemory.killed.contains("com.example.notes"));
    }

    @Test
    public void listsARunningAppWhoseLabelIsStyledText() throws Exception {
        // Html.fromHtml gives a Spanned rather than a String, so Device.installApp takes its
        // resolve-info path. The item's label must still come out as the plain text Maps.
        Device.installApp("com.example.maps", Html.fromHtml("<b>Maps</b>", Html.FROM_HTML_MODE_LEGACY), 0);
        device.runApp("com.example.maps", 1);
        List<?> apps = SystemInfo.getInstalledAppItems(Device.app());
        assertEquals("Maps", ((GrayscaleIconItem) apps.get(0)).getLabel());
    }

    @Test
    public void showsFahrenheitWhenThatIsTheSetting() throws Exception {
        SystemInfo.saveTempType(2);
        CoolerActivity cooler = openCooler(R.id.imgMainCenter);
        // Converts with truncation: 40 °C gives (int) 104.0 = 104, and 37 gives (int) 98.6 = 98.
        assertEquals(String.valueOf((int) (cooler.getTemperature() * 1.8 + 32)), text(cooler, R.id.txtTemp));
        assertEquals("°", text(cooler, R.id.txtTempUnit));
    }

    @Test
    public void cachedOrWithoutRunningAppsGoesToTheResult() {
        // Nothing runs in this test, so the first open has no apps to stop. The second open comes
        // right after cpu_cooler is stored as optimized.
        expectResultAtOnce(CoolerActivity.class, R.id.btnCooler, "CPU", "Optimized");
        SystemInfo.saveOptimizedItem("cpu_cooler");
        expectResultAtOnce(CoolerActivity.class, R.id.btnCooler, "CPU", "Optimized");
    }
}
