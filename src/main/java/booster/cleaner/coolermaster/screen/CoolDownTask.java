/*
 * Kills background apps off the UI thread, using the context that CoolerFragment sets in
 * onActivityCreated.
 */
package booster.cleaner.coolermaster.screen;

import booster.cleaner.coolermaster.SystemInfo;

final class CoolDownTask implements Runnable {
   private CoolDownClickListener clickListener;

   CoolDownTask(final CoolDownClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public final void run() {
      SystemInfo.killBackgroundApps(this.clickListener.fragment.context);
   }
}
