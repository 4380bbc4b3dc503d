package booster.cleaner.coolermaster.screen;

import java.util.Timer;

final class CleanScanStartTask implements Runnable {
   private CleanScanFragment fragment;

   CleanScanStartTask(final CleanScanFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      try {
         final Timer timer = new Timer();
         // First check at 50 ms, then every 20 ms until the scan finishes or the fragment detaches.
         timer.schedule(new CleanScanTimerTask(this.fragment, timer), 50L, 20L);
      }
      catch (final Exception exception) {
         exception.printStackTrace();
      }
   }
}
