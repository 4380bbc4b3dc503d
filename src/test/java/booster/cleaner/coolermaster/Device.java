/*
 * Static helpers fill Robolectric's package manager, settings, battery and camera. The rule
 * instance owns the real processes that runApp starts. ProcessMemory replaces two ActivityManager
 * calls. before clears the static killed set, since that set outlives each test.
 */
package booster.cleaner.coolermaster;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Debug;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The device's part of the host, not app code. Robolectric stands in for the phone, and this
 * gives it what a phone has: installed launcher apps (label, bitmap icon, cache size), app
 * processes running under those package names (real short-lived processes holding some memory),
 * a battery and a flash camera. Robolectric has no ActivityManager.getProcessMemoryInfo:
 * {@link ProcessMemory} reads a process's private dirty memory from /proc in its place.
 * As a rule, it ends the processes it started after each test.
 */
public final class Device extends ExternalResource {
    /**
     * Only runApp adds to this list, and after destroys every entry, so each test's processes end
     * with it.
     */
    private final List<Process> processes = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs an app with a launcher activity, a bitmap icon and cacheMb of cache; the label may be styled. */
    public static void installApp(String packageName, CharSequence label, int cacheMb) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        PackageStats stats = new PackageStats(packageName);
        // Converts megabytes to bytes, so 20 becomes 20 971 520. The long cast keeps the shift
        // from overflowing int at 2048 MB and above.
        stats.cacheSize = (long) cacheMb << 20;
        PackageManager pm = app().getPackageManager();
        shadowOf(pm).addPackage(info, stats);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(pm).addActivityIfNotPresent(component);
        // A plain String label can ride on the package itself. Anything else, such as a Spanned,
        // goes through a hand-built launcher ResolveInfo.
        if (label instanceof String) {
            shadowOf(pm).addIntentFilterForActivity(component, launcher);
        } else {
            // Robolectric keeps a package's label as plain text, so the launcher entry carries the styled one.
            ResolveInfo entry = new ResolveInfo();
            entry.activityInfo = new ActivityInfo();
            entry.activityInfo.packageName = packageName;
            entry.activityInfo.name = component.getClassName();
            entry.activityInfo.applicationInfo = app;
            entry.nonLocalizedLabel = label;
            shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), entry);
        }
        // The same 48 by 48 bitmap is set as both the badged and the unbadged icon, so either
        // lookup finds one.
        BitmapDrawable icon = new BitmapDrawable(app().getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        shadowOf(pm).setApplicationIcon(packageName, icon);
        shadowOf(pm).setUnbadgedApplicationIcon(packageName, icon);
    }

    /** Starts a process named packageName that holds about megabytes of private memory for a minute at most. */
    public void runApp(String packageName, int megabytes) throws IOException {
        // bash receives the package name as $0 and the byte count as $1. exec -a replaces that
        // shell, keeping its pid, with a bash whose first argument is the package name, which is
        // what /proc/<pid>/cmdline and so ProcessManager read. That bash holds a string of $1 'a'
        // characters built from /dev/zero in a variable, then waits on a 60 second sleep.
        Process process = new ProcessBuilder("bash", "-c",
                "exec -a \"$0\" bash -c \"x=\\$(head -c $1 /dev/zero | tr '\\\\0' a); sleep 60 & wait\"",
                packageName, String.valueOf(megabytes << 20)).start();
        processes.add(process);
        long pid = process.pid();
        // Waits until the process holds at least the asked size in kB, so the test starts with the
        // memory already held. For 8 MB that is 8 << 10 = 8192 kB.
        waitUntil(() -> privateDirtyKb(pid) >= megabytes << 10, "process " + packageName);
    }

    @Override
    protected void before() {
        ProcessMemory.killed.clear();
    }

    @Override
    protected void after() {
        // destroyForcibly kills each started process without waiting for the 60 second sleep.
        processes.forEach(Process::destroyForcibly);
    }

    /** A battery at level percent, with the screen settings and SIM state a phone reports beside it. */
    public static void battery(int level) {
        // Brightness 128 of 255 and a 30 000 ms screen timeout. BatteryTest's estimate check
        // depends on these values.
        Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(app().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30_000);
        shadowOf(app().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // The broadcast is sticky, so a receiver registered later still gets level and scale at
        // once. 45 and 100 read as 45%.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
    }

    /**
     * A broadcast that only the system may send (such as PACKAGE_REMOVED), handed to the
     * receivers whose manifest filters match it, as the system does.
     */
    public static void systemBroadcast(Intent intent) {
        for (BroadcastReceiver receiver : shadowOf(app()).getReceiversForIntent(intent)) {
            // Receivers are called directly on the calling thread, before this method returns.
            receiver.onReceive(app(), intent);
        }
    }

    /** A camera "0" with a flash. */
    public static void flash() {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        shadowOf(app().getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    /** Runs the main looper, with short real pauses for the app's threads and timers, until done. */
    public static void waitUntil(BooleanSupplier done, String what) {
        // A real 30 second deadline. fail throws an AssertionError, which ends the loop.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Each pass runs 100 ms of main looper time, then sleeps 5 ms of real time. That way
            // both posted tasks and the app's own threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static long privateDirtyKb(long pid) {
        try {
            // Sums every Private_Dirty line after stripping all non-digits, so "Private_Dirty:
            // 8200 kB" gives 8200.
            return Files.readAllLines(Paths.get("/proc/" + pid + "/smaps_rollup")).stream()
                    .filter(line -> line.startsWith("Private_Dirty:"))
                    .mapToLong(line -> Long.parseLong(line.replaceAll("\\D", "")))
                    .sum();
        } catch (IOException e) {
            // A process that is gone, or a file that can't be read, counts as 0 kB.
            return 0;
        }
    }

    /**
     * ActivityManager as Robolectric has it, plus the process memory a device reports; the
     * packages whose background processes were killed are kept in killed.
     */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        /**
         * A concurrent set, so the app's threads can add to it while the test thread reads it.
         */
        public static final Set<String> killed = ConcurrentHashMap.newKeySet();

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            // Only records the package. The real process keeps running until Device.after destroys
            // it.
            killed.add(packageName);
        }

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                // Fills only otherPrivateDirty, with each pid's Private_Dirty total in kB cast to
                // int. The other fields stay 0.
                infos[i].otherPrivateDirty = (int) privateDirtyKb(pids[i]);
            }
            return infos;
        }
    }
}
