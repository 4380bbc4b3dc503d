/*
 * Cool-down button handler. It starts a worker thread that kills background apps and immediately
 * shows the cooler page. It does not wait for the kill to finish, so the two overlap.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;

final class CoolDownClickListener implements View.OnClickListener {
   final CoolerFragment fragment;

   CoolDownClickListener(final CoolerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(final View view) {
      /*
         Kill background apps in a different thread.
      */
      new Thread(new CoolDownTask(this)).start();
      try {
         // Runs right after the thread starts, so the page switch is not delayed by the app kill.
         // A failure here is only printed.
         this.fragment.coolerActivity.showCoolerPage();
      }
      catch (final Exception exception) {
         exception.printStackTrace();
      }
   }
}
