/*
 * Runs on the worker thread that StartCleanListener starts, and kills background apps using the
 * context of the owning BatteryFragment.
 */
package booster.cleaner.coolermaster.screen;

import booster.cleaner.coolermaster.SystemInfo;

final class ClickWorkerRunnable implements Runnable {
    private StartCleanListener owner;

    ClickWorkerRunnable(StartCleanListener owner) {
        this.owner = owner;
    }

    public final void run() {
        SystemInfo.killBackgroundApps(this.owner.owner.context);
    }
}
