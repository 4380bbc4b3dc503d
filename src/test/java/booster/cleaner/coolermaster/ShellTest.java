package booster.cleaner.coolermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void shellCommandReturnsItsOutputLines() {
        assertEquals(Arrays.asList("cooler", "master"), SystemInfo.runShellCommand("echo cooler; echo master; echo hidden >&2"));
    }

    @Test
    public void crashHandlerPrintsAnUncaughtExceptionWithoutACause() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("worker failed"));
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("IllegalStateException: worker failed"));
    }
}
