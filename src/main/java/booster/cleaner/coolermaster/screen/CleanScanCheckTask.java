/*
 * Runs on the UI thread for each timer tick. Once the CleanActivity reports the scan finished, it
 * stops the timer and switches to the result page.
 */
package booster.cleaner.coolermaster.screen;

final class CleanScanCheckTask implements Runnable {
   private CleanScanTimerTask scanTask;

   CleanScanCheckTask(final CleanScanTimerTask scanTask) {
      this.scanTask = scanTask;
   }

   @Override
   public final void run() {
      try {
         if (this.scanTask.fragment.cleanActivity.isFinished()) {
            // The timer is cancelled before the page switch, so no further ticks are scheduled
            // after the result page is requested.
            this.scanTask.timer.cancel();
            this.scanTask.fragment.cleanActivity.showResultPage();
         }
      }
      catch (final Exception exception) {
         exception.printStackTrace();
      }
   }
}
