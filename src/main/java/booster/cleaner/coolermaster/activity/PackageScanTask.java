/*
 * Background step of CleanActivity's scan. It looks up the hidden PackageManager methods
 * getPackageSizeInfo and freeStorageAndNotify by reflection and stores them on the activity. It
 * then collects the package names of launcher activities into packageNames and calls
 * CleanActivity.requestPackageSizes.
 */
package booster.cleaner.coolermaster.activity;

import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

final class PackageScanTask implements Runnable
{
    private CleanActivity activity;

    PackageScanTask(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        PackageManager packageManager = activity.getPackageManager();
        try
        {
            // If a lookup is missing, the error is printed and the package listing still runs; the
            // failed field and any after it are left unassigned.
            activity.getPackageSizeMethod = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            activity.freeStorageMethod = packageManager.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = packageManager.queryIntentActivities(mainIntent, 0);
        for (ResolveInfo info : pkgAppsList)
        {
            // Names containing the excluded string are skipped, and the contains check keeps each
            // package once even when it has several launcher activities.
            if (!info.activityInfo.packageName.contains("com.example.vendorapps") && !activity.packageNames.contains(info.activityInfo.packageName))
            {
                activity.packageNames.add(info.activityInfo.packageName);
            }
        }
        CleanActivity.requestPackageSizes(activity);
    }
}
