/*
 * Runs 500 ms after the zoom-in starts. It re-enables the activity's clearView and then asks
 * AdManager to show an interstitial.
 */
package booster.cleaner.coolermaster.activity;

import booster.cleaner.coolermaster.utils.AdManager;

final class OneTapZoomEnableTask implements Runnable {
   private OneTapZoomListener listener;

   OneTapZoomEnableTask(final OneTapZoomListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.activity.clearView.setEnabled(true);
      AdManager.showInterstitial();
   }
}
