/*
 * Runnable for BoostActivity that stores SystemInfo.getProcessMemoryList in the activity's
 * processes field, then flags it finished through BoostActivity.setFinished.
 */
package booster.cleaner.coolermaster.activity;

import booster.cleaner.coolermaster.SystemInfo;

final class BoostLoadTask implements Runnable
{
    private BoostActivity activity;

    BoostLoadTask(BoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.processes = SystemInfo.getProcessMemoryList(activity);
        BoostActivity.setFinished(activity, true);
    }
}
