/*
 * Posted 2 s after the spinner animation ends. Through the listener's fragment, it calls
 * markCleaned on the CleanActivity and prints any exception.
 */
package booster.cleaner.coolermaster.screen;

final class CleanDelayedFinishTask implements Runnable {
   private CleanAnimEndListener animListener;

   CleanDelayedFinishTask(final CleanAnimEndListener animListener) {
      this.animListener = animListener;
   }

   @Override
   public final void run() {
      try {
         this.animListener.fragment.cleanActivity.markCleaned();
      }
      catch (final Exception exception) {
         exception.printStackTrace();
      }
   }
}
