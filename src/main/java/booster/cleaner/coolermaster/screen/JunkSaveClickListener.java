package booster.cleaner.coolermaster.screen;

import android.view.View;

/**
 * Starts freeing the app caches on a worker thread, then shows the cleaning page; the two
 * overlap.
 */
final class JunkSaveClickListener implements View.OnClickListener {
   final CleanMainFragment junkFragment;

   JunkSaveClickListener(final CleanMainFragment junkFragment) {
      this.junkFragment = junkFragment;
   }

   @Override
   public final void onClick(final View view) {
      /*
        Run the background work in a separate thread.
      */
      new Thread(new JunkSaveTask(this)).start();
      try {
         // Selected bytes are cut to whole MB before randomSize is combined with them; 52428800
         // bytes gives 50.
         this.junkFragment.activity.setResultText(
            this.junkFragment.randomSize + (int)(CleanMainFragment.getSelectedSize(this.junkFragment) / 1024L / 1024L) + "MB"
         );
         this.junkFragment.activity.showCleaningPage();
      }
      catch (final Exception exception) {
         exception.printStackTrace();
      }
   }
}
