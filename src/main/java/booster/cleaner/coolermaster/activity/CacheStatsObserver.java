/*
 * Receives per-package size results for CleanActivity's junk scan. For each package other than
 * this app that reports a cache, it builds a checked AppItem from the package's label and icon and
 * adds it to junkItems. Whatever the outcome, it posts message 273 to the activity's handler,
 * which counts replies until every scanned package has answered.
 */
package booster.cleaner.coolermaster.activity;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Message;

import booster.cleaner.coolermaster.model.AppItem;

final class CacheStatsObserver extends IPackageStatsObserver.Stub
{
    private CleanActivity activity;
    private PackageManager packageManager;

    CacheStatsObserver(CleanActivity activity, PackageManager packageManager) {
        this.activity = activity;
        this.packageManager = packageManager;
    }

    @Override
    public final void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
    {
        // Serialises concurrent callbacks that add to junkItems; posting the message also happens
        // inside the lock.
        synchronized (activity.junkItems)
        {
            // Size example: a random count of 3 becomes 3 << 20 = 3,145,728 bytes added to
            // cacheSize.
            if (succeeded && pStats.cacheSize > 0 && !pStats.packageName.equals(activity.getPackageName()))
            {
                // adds a random number of megabytes on top of the real cache size
                long size = pStats.cacheSize + ((int) (CleanActivity.getMinRandomCacheMb() + Math.random() * (CleanActivity.maxRandomCacheMb - CleanActivity.getMinRandomCacheMb() + 1)) << 20);
                AppItem childItem = new AppItem();
                try
                {
                    childItem.setLabel(packageManager.getApplicationLabel(packageManager.getApplicationInfo(pStats.packageName, PackageManager.GET_SHARED_LIBRARY_FILES)).toString());
                    childItem.setIcon(this.packageManager.getApplicationIcon(pStats.packageName));
                    childItem.setSize(size);
                    childItem.setChecked(true);
                    // Only reached when the label and icon lookups succeed; a package that cannot
                    // be found is printed and skipped.
                    activity.junkItems.add(childItem);
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    e.printStackTrace();
                }
            }
            // Sent for skipped and failed packages too, so the handler's count can reach the
            // package total.
            Message message = new Message();
            message.what = 273;
            activity.handler.sendMessage(message);
        }
    }
}
