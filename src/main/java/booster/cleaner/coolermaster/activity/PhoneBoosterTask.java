/*
 * Runs on a worker thread. It kills background apps and then records "phone_booster" as an
 * optimized item. If the kill throws, the item is not saved and the exception is only printed.
 */
package booster.cleaner.coolermaster.activity;

import booster.cleaner.coolermaster.SystemInfo;

final class PhoneBoosterTask implements Runnable {
   private OneTapBoostActivity activity;

   PhoneBoosterTask(final OneTapBoostActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         SystemInfo.killBackgroundApps(this.activity);
         SystemInfo.saveOptimizedItem("phone_booster");
      }
      catch (final Exception exception) {
         exception.printStackTrace();
      }
   }
}
