/*
 * Checks SystemInfo.runShellCommand, and that CrashHandler, installed by MyApp.onCreate, prints an
 * uncaught exception and then passes it to the default handler that was in place before.
 */
package booster.cleaner.coolermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void shellCommandReturnsItsOutputLines() {
        // Only standard output comes back, one element per line; the line sent to stderr must not
        // appear.
        assertEquals(Arrays.asList("cooler", "master"), SystemInfo.runShellCommand("echo cooler; echo master; echo hidden >&2"));
    }

    @Test
    public void crashHandlerPrintsAnUncaughtExceptionAndHandsItOnToTheSystemHandler() {
        List<Throwable> system = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The recording handler is installed before onCreate, so CrashHandler finds it as the
        // previous default and passes the failure to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> system.add(ex));
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes the printed trace land in the buffer before it is read.
        System.setErr(new PrintStream(printed, true));
        IllegalStateException failure = new IllegalStateException("worker failed");
        try {
            ((MyApp) Device.app()).onCreate();
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(handler instanceof CrashHandler);
            handler.uncaughtException(Thread.currentThread(), failure);
        } finally {
            System.setErr(err);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(printed.toString().contains("IllegalStateException: worker failed"));
        assertEquals(Collections.singletonList(failure), system);
    }
}
