package booster.cleaner.coolermaster.screen;

import android.view.View;

/**
 * When clicked, starts a new thread that kills background apps and, without waiting for it, asks
 * BatteryActivity to show the saver page.
 */
final class StartCleanListener implements View.OnClickListener {
    final BatteryFragment owner;

    StartCleanListener(BatteryFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        Runnable worker = new ClickWorkerRunnable(this);
        (new Thread(worker)).start();
        try {
            this.owner.batteryActivity.showSaverPage();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
