package booster.cleaner.coolermaster.screen;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs on the Timer thread, so it hands each check to the UI thread.
 */
final class CleanScanTimerTask extends TimerTask {
   final CleanScanFragment fragment;
   final Timer timer;

   CleanScanTimerTask(final CleanScanFragment fragment, final Timer timer) {
      super();
      this.fragment = fragment;
      this.timer = timer;
   }

   @Override
   public final void run() {
      this.fragment.getActivity().runOnUiThread(new CleanScanCheckTask(this));
   }
}
