package booster.cleaner.coolermaster.activity;

import booster.cleaner.coolermaster.SystemInfo;

/**
 * Loads the process memory list into processes, then marks the activity loaded.
 */
final class OneTapBoostLoader implements Runnable {
   private OneTapBoostActivity activity;

   OneTapBoostLoader(final OneTapBoostActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.processes = SystemInfo.getProcessMemoryList(this.activity);
      // Set after the assignment, so the loaded flag never comes before the list.
      OneTapBoostActivity.setReady(this.activity, true);
   }
}
