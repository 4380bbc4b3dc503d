/*
 * Checks the phone booster two ways. One is the feature screen, which lists running apps and frees
 * the ticked ones. The other is the one-tap activity, reached through the shortcut intent that
 * MainActivity broadcasts. Real processes give the apps measurable memory, and the ProcessMemory
 * shadow records what was killed.
 */
package booster.cleaner.coolermaster;

import static booster.cleaner.coolermaster.CleanTest.expectResultAtOnce;
import static booster.cleaner.coolermaster.CleanTest.openFromHome;
import static booster.cleaner.coolermaster.CleanTest.page;
import static booster.cleaner.coolermaster.CleanTest.text;
import static booster.cleaner.coolermaster.CleanTest.waitForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import booster.cleaner.coolermaster.activity.BoostActivity;
import booster.cleaner.coolermaster.activity.MainActivity;
import booster.cleaner.coolermaster.activity.OneTapBoostActivity;
import booster.cleaner.coolermaster.screen.BoostMainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.ProcessMemory.class)
public class BoostTest {
    @Rule
    public Device device = new Device();

    @Test
    public void leavingDuringTheScanEndsItsChecks() throws Exception {
        CleanTest.leaveDuringTheScan(BoostActivity.class, R.id.btnBooster);
    }

    @Test
    public void boostsTheRunningAppsAndShowsTheFreedMemory() throws Exception {
        Device.installApp("com.example.notes", "Notes", 0);
        Device.installApp("com.example.maps", "Maps", 0);
        // Notes holds about 8 MB and Maps about 6 MB of private memory, so the listed total must
        // pass 5 MB.
        device.runApp("com.example.notes", 8);
        device.runApp("com.example.maps", 6);
        BoostActivity boost = openFromHome(BoostActivity.class, R.id.btnBooster);
        Device.waitUntil(() -> page(boost) instanceof BoostMainFragment, "the running apps");

        ListView list = (ListView) boost.findViewById(R.id.runningAppsList);
        assertEquals(2, list.getCount());
        assertEquals("2 running apps", text(boost, R.id.txtAppsNum));
        int total = Integer.parseInt(text(boost, R.id.sumMemNum));
        assertTrue(total > 5);
        assertEquals("Boost " + total + " MB", text(boost, R.id.btnBoostTxt));

        list.performItemClick(null, 0, 0);
        // Clicking the first row changes its tick. The button's digits, e.g. 8 from "Boost 8 MB",
        // must then fall below the total.
        String selected = text(boost, R.id.btnBoostTxt).replaceAll("\\D", "");
        assertTrue(Integer.parseInt(selected) < total);

        boost.findViewById(R.id.btnBoost).performClick();
        waitForResult(boost);
        assertEquals("Freed", text(boost, R.id.txtTitle));
        assertEquals(selected + "MB", text(boost, R.id.txtDesc));
        // Both packages must end up in killed. The wait allows for kills recorded after the result
        // page appears.
        Device.waitUntil(() -> Device.ProcessMemory.killed.containsAll(
                java.util.Arrays.asList("com.example.notes", "com.example.maps")), "the apps to be killed");
    }

    /** OneTapBoostActivity as the home-screen shortcut that MainActivity asked for starts it. */
    static OneTapBoostActivity startShortcut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the first broadcast MainActivity sent at setup as the shortcut request and
        // launches its EXTRA_SHORTCUT_INTENT. The activity therefore sees the same intent as when
        // started from the home screen.
        Intent shortcut = shadowOf(main.getApplication()).getBroadcastIntents().get(0)
                .getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        return Robolectric.buildActivity(OneTapBoostActivity.class, shortcut).setup().get();
    }

    @Test
    public void oneTapBoostStopsTheAppsAndShowsWhatItFreed() throws Exception {
        Device.installApp("com.example.notes", "Notes", 0);
        device.runApp("com.example.notes", 8);
        OneTapBoostActivity oneTap = startShortcut();
        View panel = oneTap.findViewById(R.id.main_layout);
        View clear = oneTap.findViewById(R.id.clear_view);
        // clear_view turning enabled is the sign that the result panel is ready to read.
        Device.waitUntil(clear::isEnabled, "the result panel");
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, oneTap.findViewById(R.id.clean_view).getVisibility());
        // One running app was freed, so the text reads "1 apps / N MB".
        assertTrue(text(oneTap, R.id.result_text).matches("1 apps / \\d+ MB"));
        Device.waitUntil(() -> SystemInfo.wasRecentlyOptimized("phone_booster"), "the boost to be saved");
        assertTrue(Device.ProcessMemory.killed.contains("com.example.notes"));
        clear.performClick();
        assertTrue(oneTap.isFinishing());
    }

    @Test
    public void oneTapBoostWithinThreeMinutesShowsNoCount() {
        // Storing phone_booster just now puts the shortcut inside its recent window, so it shows
        // the done message instead of a count.
        SystemInfo.saveOptimizedItem("phone_booster");
        OneTapBoostActivity oneTap = startShortcut();
        Device.waitUntil(oneTap.findViewById(R.id.clear_view)::isEnabled, "the result panel");
        assertEquals(oneTap.getString(R.string.shortcut_done), text(oneTap, R.id.result_text));
    }

    @Test
    public void fiveMegabytesOrLessGoesStraightToTheResult() {
        // Notes is installed but never run, so there is no memory to free and the screen opens on
        // its result.
        Device.installApp("com.example.notes", "Notes", 0);
        expectResultAtOnce(BoostActivity.class, R.id.btnBooster, "RAM", "Freed");
    }
}
