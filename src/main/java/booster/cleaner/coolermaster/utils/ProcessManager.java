/*
 * Builds Process records from the numeric entries of /proc, naming each by the first argument of
 * its command line. getRunningApps then keeps only those whose name looks like an Android package.
 * getRunningApps filters what getRunningProcesses returns. Each Process can map its name back to a
 * package and that package's ApplicationInfo.
 */
package booster.cleaner.coolermaster.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the running processes from /proc.
 */
public final class ProcessManager {

    /**
     * An Android app process is named after its package, with ":name" after it for a further
     * process of that app.
     */
    private static final String APP_PROCESS_NAME = "[a-zA-Z]\\w*(\\.[a-zA-Z]\\w*)+(:[\\w.]+)?";

    private ProcessManager() {
    }

    /**
     * Every process whose /proc entry can be read; one that ends while it is read is left out.
     */
    public static List<Process> getRunningProcesses() {
        List<Process> processes = new ArrayList<>();
        // listFiles gives null when /proc can't be listed, and the method then returns an empty
        // list.
        File[] entries = new File("/proc").listFiles();
        if (entries == null) {
            return processes;
        }
        for (File entry : entries) {
            try {
                // Entries such as self or sys fail Integer.parseInt in the constructor and are
                // skipped by the catch. So are processes with an empty cmdline.
                processes.add(new Process(entry.getName()));
            } catch (Exception e) {
                // not a process, or it is gone
            }
        }
        return processes;
    }

    /**
     * The running processes whose name is a package name, as Android app processes are named.
     */
    public static List<Process> getRunningApps() {
        List<Process> apps = new ArrayList<>();
        for (Process process : getRunningProcesses()) {
            // matches needs the whole name to fit the pattern. com.example.notes:remote passes,
            // while system_server (no dot) and /system/bin/sh (leading slash) do not.
            if (process.name.matches(APP_PROCESS_NAME)) {
                apps.add(process);
            }
        }
        return apps;
    }

    public static class Process implements Parcelable {
        public static final Parcelable.Creator<Process> CREATOR = new ProcessCreator();

        public int pid;
        final String name;

        /**
         * Reads the process with this pid; throws when pid is not a number, or when the process
         * has no readable name (it is gone, or it is a kernel thread).
         */
        public Process(String pid) throws IOException {
            this.pid = Integer.parseInt(pid);
            this.name = readName(this.pid);
            if (this.name.isEmpty()) {
                throw new IOException("no name for process " + pid);
            }
        }

        /**
         * The first argument of the command line, the name Android gives an app process.
         */
        private static String readName(int pid) throws IOException {
            try (InputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
                StringBuilder name = new StringBuilder();
                // Reading stops at the first NUL, which ends the first argument, or at end of
                // stream (-1). Each byte becomes one char, so non-ASCII names come out byte by
                // byte.
                for (int c; (c = in.read()) > 0; ) {
                    name.append((char) c);
                }
                return name.toString().trim();
            }
        }

        /**
         * The package part of the process name: "com.example.notes:remote" gives
         * "com.example.notes".
         */
        public String getPackageName() {
            int colon = name.indexOf(':');
            return colon < 0 ? name : name.substring(0, colon);
        }

        public ApplicationInfo getApplicationInfo(Context context, int flags)
                throws PackageManager.NameNotFoundException {
            return context.getPackageManager().getApplicationInfo(getPackageName(), flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the name before the pid, so whatever rebuilds a Process from the parcel must
            // read a string and then an int.
            dest.writeString(name);
            dest.writeInt(pid);
        }
    }
}
