/*
 * Runs each timer tick on the UI thread: once BoostActivity reports the scan finished, it cancels
 * the timer and shows the result page.
 */
package booster.cleaner.coolermaster.screen;

final class ScanTickRunnable implements Runnable {

    private ScanTimerTask task;

    ScanTickRunnable(ScanTimerTask scanTimerTask) {
        this.task = scanTimerTask;
    }

    public final void run() {
        try {
            if (this.task.fragment.activity.isFinished()) {
                this.task.timer.cancel();
                this.task.fragment.activity.showResultPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
