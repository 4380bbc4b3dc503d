package booster.cleaner.coolermaster.screen;

/**
 * Runs freeStorage off the UI thread for the save click.
 */
final class JunkSaveTask implements Runnable {
   private JunkSaveClickListener clickListener;

   JunkSaveTask(final JunkSaveClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public final void run() {
      this.clickListener.junkFragment.activity.freeStorage();
   }
}
