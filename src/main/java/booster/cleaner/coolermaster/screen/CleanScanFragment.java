/*
 * Clean scan screen. It shows a progress bar. Two seconds after the activity is created,
 * CleanScanStartTask starts a Timer. CleanScanTimerTask then forwards each tick to the UI thread
 * as CleanScanCheckTask, which moves on to the result page once the activity's scan is finished.
 */
package booster.cleaner.coolermaster.screen;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.activity.CleanActivity;

/*
   Clean scan screen.
*/
public final class CleanScanFragment extends Fragment {
   private View rootView;
   private ProgressBar progressBar;
   /**
    * Package-visible because the scan start, timer and check tasks reach the activity through this
    * fragment.
    */
   CleanActivity cleanActivity;

   public CleanScanFragment() {
   }

   @Override
   public final void onActivityCreated(final Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.getActivity();
      this.cleanActivity = (CleanActivity)this.getActivity();

      /*
         After 2s, start polling whether the scan has finished.
      */
      this.progressBar.postDelayed(new CleanScanStartTask(this), 2000L);
   }
   @Override
   public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_clean_scan, container, false);
      // The progress bar also serves as the view that posts the 2000 ms delayed start in
      // onActivityCreated.
      this.progressBar = (ProgressBar)this.rootView.findViewById(R.id.progressBar);
      return this.rootView;
   }
}
