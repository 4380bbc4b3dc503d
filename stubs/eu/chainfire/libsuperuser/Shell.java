/*
 * Stand-in for the shell library (stubs/), which the package registry does not serve: runs a
 * shell with the given commands on its standard input and returns what it printed.
 */
package eu.chainfire.libsuperuser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class Shell {

    private Shell() {
    }

    /**
     * Runs shell with the commands, in the inherited environment plus environment's "NAME=value"
     * entries. Returns the output lines (stderr's too, interleaved, when wantSTDERR), or null
     * when the shell can't be run.
     */
    public static List<String> run(String shell, String[] commands, String[] environment, boolean wantSTDERR) {
        // Unlike libsuperuser, which throws when called on the main thread with its sanity checks
        // on, this stub has no such check and may block the calling thread.
        try {
            ProcessBuilder builder = new ProcessBuilder(shell);
            if (environment != null) {
                for (String entry : environment) {
                    int eq = entry.indexOf('=');
                    if (eq > 0) {
                        builder.environment().put(entry.substring(0, eq), entry.substring(eq + 1));
                    }
                }
            }
            if (wantSTDERR) {
                builder.redirectErrorStream(true);
            } else {
                builder.redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")));
            }
            Process process = builder.start();
            try (Writer stdin = new OutputStreamWriter(process.getOutputStream(), "UTF-8")) {
                for (String command : commands) {
                    stdin.write(command + "\n");
                }
                stdin.write("exit\n");
            }
            List<String> lines = new ArrayList<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
            process.waitFor();
            return lines;
        } catch (Exception e) {
            return null;
        }
    }
}
