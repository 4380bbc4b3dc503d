/*
 * Timer task that, when it fires, clears MainActivity's static exitPending flag. The constructor
 * keeps nothing.
 */
package booster.cleaner.coolermaster.activity;

import java.util.TimerTask;

final class ResetFlagTask extends TimerTask {
   ResetFlagTask(final MainActivity mainActivity) {
   }

   @Override
   public final void run() {
      MainActivity.exitPending = false;
   }
}
