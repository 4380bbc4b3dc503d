/*
 * Counts the per-package replies of CleanActivity's scan on the handler's thread. Once the count
 * reaches the number of scanned package names, it sorts junkItems and marks the scan finished.
 */
package booster.cleaner.coolermaster.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Collections;

final class CleanMessageHandler extends Handler
{
    private CleanActivity activity;

    CleanMessageHandler(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 273:
                activity.scannedCount++;
                Log.e(CleanActivity.TAG, activity.scannedCount + "," + activity.packageNames.size());
                // Example: with 12 names, the 12th message triggers the sort; any later message
                // sorts and sets the flag again.
                if (activity.scannedCount >= activity.packageNames.size())
                {
                    Collections.sort(activity.junkItems);
                    CleanActivity.setScanFinished(activity, true);
                }
                break;
            default:
                break;
        }
    }
}
