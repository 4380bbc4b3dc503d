package booster.cleaner.coolermaster;

import static org.junit.Assert.assertEquals;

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
}
