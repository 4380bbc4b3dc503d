/*
 * Runnable that kills background apps with the boost fragment's context; BoostClickListener runs
 * it on its own thread.
 */
package booster.cleaner.coolermaster.screen;

import booster.cleaner.coolermaster.SystemInfo;

final class BoostStarter implements Runnable {

    private BoostClickListener owner;

    BoostStarter(BoostClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SystemInfo.killBackgroundApps(this.owner.fragment.context);
    }
}
