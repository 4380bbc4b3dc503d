/*
 * Checks that a package-removed broadcast opens UninstallRemindActivity for the removed package,
 * and that the reminder screen shows a megabyte figure, opens the app on a tap and closes from its
 * clear button. A data string with no package name must start nothing.
 */
package booster.cleaner.coolermaster;

import static booster.cleaner.coolermaster.CleanTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import booster.cleaner.coolermaster.activity.MainActivity;
import booster.cleaner.coolermaster.activity.UninstallRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UninstallRemindTest {

    private static Intent removed(String data) {
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse(data));
        Device.systemBroadcast(removed);
        // Returns the activity started by the receiver, or null if it started none.
        return shadowOf(Device.app()).getNextStartedActivity();
    }

    @Test
    public void removedPackageOpensTheReminderThatLeadsToTheApp() {
        Intent remind = removed("package:com.example.notes");
        assertEquals(UninstallRemindActivity.class.getName(), remind.getComponent().getClassName());
        // The package name from the data URI arrives in the "bundle" extra under "package".
        assertEquals("com.example.notes", remind.getBundleExtra("bundle").getString("package"));
        // NEW_TASK is needed because the start comes from a receiver rather than from an activity.
        assertTrue((remind.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        UninstallRemindActivity screen = Robolectric.buildActivity(UninstallRemindActivity.class, remind).setup().get();
        // Strips every non-digit from the result text to read the figure, which must fall between
        // 68 and 147 inclusive.
        int megabytes = Integer.parseInt(text(screen, R.id.result_text).replaceAll("\\D", ""));
        assertTrue(megabytes >= 68 && megabytes <= 147);
        View clear = screen.findViewById(R.id.clear_view);
        // The clear button takes taps only once the slide-in ends, so the test waits for that
        // before tapping.
        Device.waitUntil(clear::isEnabled, "the slide-in to end");
        screen.findViewById(R.id.main_layout).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        clear.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDataStringThatIsNotAPackageStartsNothing() {
        // "package:" names no package, so no reminder opens.
        assertNull(removed("package:"));
    }
}
