/*
 * Tests the junk cleaner and holds the helpers the other feature tests share. The helpers open a
 * feature as its home-screen button would, read the page in the fragment container and wait for
 * the result page. A feature is reached by clicking the home button and replaying the intent
 * MainActivity tried to start.
 */
package booster.cleaner.coolermaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import booster.cleaner.coolermaster.activity.CleanActivity;
import booster.cleaner.coolermaster.activity.MainActivity;
import booster.cleaner.coolermaster.screen.CleanFanFragment;
import booster.cleaner.coolermaster.screen.CleanMainFragment;
import booster.cleaner.coolermaster.screen.ResultFragment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CleanTest {

    static <T extends Activity> ActivityController<T> startFromHome(Class<T> screen, int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // Robolectric records the intent the click started without running it. Replaying it with
        // buildActivity gives the feature the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The controller is returned, not the activity, so leaveDuringTheScan can drive the rest
        // of the lifecycle.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T openFromHome(Class<T> screen, int button) {
        return startFromHome(screen, button).get();
    }

    /** Opens the feature, leaves it with its back button during the scan, and expects no crash after. */
    static void leaveDuringTheScan(Class<? extends Activity> screen, int button) throws InterruptedException {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Exceptions thrown on the feature's background threads would otherwise be lost. The
        // handler collects them into a thread-safe list, and finally restores the old handler even
        // when a step throws.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> uncaught.add(ex));
        try {
            ActivityController<? extends Activity> feature = startFromHome(screen, button);
            feature.get().findViewById(R.id.btnBack).performClick();
            // After destroy, three seconds of looper time run the delayed main-thread tasks. A
            // real 300 ms sleep then lets background threads reach whatever the destroy left
            // behind.
            feature.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Thread.sleep(300);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list puts any caught exceptions into the failure message.
        assertEquals(Collections.emptyList(), uncaught);
    }

    static Fragment page(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.frmContainer);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForResult(Activity activity) {
        // The fragment's view exists only after the queued commit runs, so the title view is
        // checked as well as the fragment's type.
        Device.waitUntil(() -> page(activity) instanceof ResultFragment && activity.findViewById(R.id.txtTitle) != null,
                "the result page");
    }

    /** Opens the feature from the home screen and expects its result page with this title and text. */
    static <T extends Activity> T expectResultAtOnce(Class<T> screen, int button, String title, String description) {
        T activity = openFromHome(screen, button);
        waitForResult(activity);
        assertEquals(title, text(activity, R.id.txtTitle));
        assertEquals(description, text(activity, R.id.txtDesc));
        return activity;
    }

    @Test
    public void cleansTheListedJunkAndShowsTheResult() {
        Device.installApp("com.example.notes", "Notes", 20);
        Device.installApp("com.example.maps", "Maps", 12);
        CleanActivity clean = openFromHome(CleanActivity.class, R.id.btnClean);
        Device.waitUntil(() -> page(clean) instanceof CleanMainFragment, "the junk list");

        ListView list = (ListView) clean.findViewById(R.id.runningAppsList);
        assertEquals(2, list.getCount());
        // Sizes show as "N MB". The header total and the clean button must both equal cache plus
        // residual.
        int residual = Integer.parseInt(text(clean, R.id.txtResidualFilesSize).replace(" MB", ""));
        int cache = Integer.parseInt(text(clean, R.id.txtCacheJunkSize).replace(" MB", ""));
        assertEquals(String.valueOf(cache + residual), text(clean, R.id.sumMemNum));
        assertEquals("Clean " + (cache + residual) + " MB", text(clean, R.id.btnCleanTxt));

        // Clicking the second row changes that app's tick, and the button total must follow the
        // new cache figure.
        list.performItemClick(null, 1, 1);
        int untickedCache = Integer.parseInt(text(clean, R.id.txtCacheJunkSize).replace(" MB", ""));
        assertEquals("Clean " + (untickedCache + residual) + " MB", text(clean, R.id.btnCleanTxt));

        clean.findViewById(R.id.btnClean).performClick();
        Device.waitUntil(() -> page(clean) instanceof CleanFanFragment, "the cleaning page");
        waitForResult(clean);
        assertEquals("Cleaned", text(clean, R.id.txtTitle));
        // The result text is the cleaned total without a space, such as 32MB for a 32 MB total.
        assertEquals((untickedCache + residual) + "MB", text(clean, R.id.txtDesc));
    }

    @Test
    public void leavingDuringTheScanEndsItsChecks() throws Exception {
        Device.installApp("com.example.notes", "Notes", 20);
        leaveDuringTheScan(CleanActivity.class, R.id.btnClean);
    }

    @Test
    public void withinThreeMinutesShowsTheCachedResult() {
        Device.installApp("com.example.notes", "Notes", 20);
        SystemInfo.saveOptimizedItem("junk_files");
        CleanActivity clean = expectResultAtOnce(CleanActivity.class, R.id.btnClean, "Junk", "Cleaned");
        // R.id.btnClean is the home-screen button in MainActivity and the clean button here. With
        // junk_files just saved, the clean button is hidden.
        assertEquals(View.GONE, clean.findViewById(R.id.btnClean).getVisibility());
    }

    @Test
    public void appsWithoutCacheGoStraightToTheResult() {
        Device.installApp("com.example.notes", "Notes", 0);
        // Notes has 0 MB of cache, so there is no junk to list and the result page comes at once.
        expectResultAtOnce(CleanActivity.class, R.id.btnClean, "Junk", "Cleaned");
    }
}
