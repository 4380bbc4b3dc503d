/*
 * Posted by BoostScanFragment 2 s after the activity is created to start the polling timer; any
 * error is only logged.
 */
package booster.cleaner.coolermaster.screen;

final class ScanStartRunnable implements Runnable {

    private BoostScanFragment fragment;

    ScanStartRunnable(BoostScanFragment boostScanFragment) {
        this.fragment = boostScanFragment;
    }

    public final void run() {
        try {
            BoostScanFragment.startScanTimer(this.fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
