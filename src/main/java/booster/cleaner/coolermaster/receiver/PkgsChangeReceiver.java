/*
 * Listens for package broadcasts. When a package is removed, it opens UninstallRemindActivity with
 * the removed package name. The package-added branch does nothing.
 */
package booster.cleaner.coolermaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.activity.UninstallRemindActivity;

public class PkgsChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(Intent.ACTION_PACKAGE_ADDED)) {
            }
            if (action.equalsIgnoreCase(Intent.ACTION_PACKAGE_REMOVED)) {
                // The data string has the form "package:com.example.app". Splitting on ':' gives
                // ["package", "com.example.app"], and element 1 is the package name.
                String data = intent.getDataString();
                String[] pkgs = data.split(":");
                // Stops if there is no part after the colon, or if the scheme is not "package"
                // (compared ignoring case).
                if (pkgs.length <= 1 || !pkgs[0].equalsIgnoreCase("package")) {
                    return;
                }
                String pkg = pkgs[1];
                if (!SystemInfo.isEmpty(pkg)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package", pkg);
                    Intent remind = new Intent(context, UninstallRemindActivity.class);
                    remind.putExtra("bundle", bundle);
                    // NEW_TASK is needed to start an activity from a receiver's context.
                    remind.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(remind);
                }
            }
        }
    }
}
