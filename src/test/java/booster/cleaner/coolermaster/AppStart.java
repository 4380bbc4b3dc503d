/*
 * Boots the app from its launcher intent and dumps what the start produced: the visible text, the
 * intro progress bar value, the started services and the shortcut broadcasts.
 */
package booster.cleaner.coolermaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import booster.cleaner.coolermaster.activity.MainActivity;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric creates the app from the manifest and launches MainActivity as the
 * launcher does, then this prints what the home screen shows. Run it with
 * mvn -q test -Dtest=AppStart (the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup drives the activity through create, start and resume, so anything those steps post
        // is already queued on the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Advances the paused main looper's clock by two seconds, running the delayed tasks that
        // fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("== home screen ==");
        print(main.getWindow().getDecorView());
        System.out.println("intro progress: " + ((CircleProgressBar) main.findViewById(R.id.circleProgressBar)).getProgress()
                + "%, run image " + (main.findViewById(R.id.imgMainCenterRun).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        Application app = main.getApplication();
        // getNextStartedService removes each intent from the shadow's queue and returns null once
        // the queue is empty, which ends the loop.
        for (Intent service = shadowOf(app).getNextStartedService(); service != null;
                service = shadowOf(app).getNextStartedService()) {
            System.out.println("service started: " + service.getComponent().getShortClassName());
        }
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            // Each broadcast is read as a shortcut request: its name extra, then the short class
            // name of the intent it would launch.
            System.out.println("broadcast: " + broadcast.getAction() + " \""
                    + broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME) + "\" -> "
                    + ((Intent) broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getShortClassName());
        }
    }

    private static void print(View view) {
        // A view that isn't VISIBLE hides its whole subtree, so the walk stops there rather than
        // printing text the user can't see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
