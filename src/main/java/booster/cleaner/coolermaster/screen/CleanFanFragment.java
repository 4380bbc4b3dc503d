/*
 * Clean optimize screen. onCreateView inflates the fan image and the dash spinner.
 * onActivityCreated starts the fan_clean view animation and a 0 to 100 value animation.
 * CleanProgressUpdateListener turns that value into spinner progress. CleanAnimEndListener shows
 * success at the end and, 2 s later, calls markCleaned on the activity.
 */
package booster.cleaner.coolermaster.screen;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.activity.CleanActivity;
import booster.cleaner.coolermaster.view.DashSpinner;

/*
   Clean optimize screen, which includes spinner animation.
*/
public final class CleanFanFragment extends Fragment {
   private ImageView fanView;
   /**
    * Package-visible, together with cleanActivity and rootView, because the progress and end
    * listeners reach them through this fragment.
    */
   DashSpinner spinner;
   CleanActivity cleanActivity;
   View rootView;
   private Context context;

   public CleanFanFragment() {
   }

   @Override
   public final void onActivityCreated(final Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.context = this.getActivity();
      this.cleanActivity = (CleanActivity)this.getActivity();

      /*
         Load fan animation for center view.
      */
      this.fanView.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fan_clean));

      /*
         Start spinner animation with updated listener. Spinner will update its progress throughout
         the animation period.
      */
      final ValueAnimator animator = ValueAnimator.ofInt(0, 100);
      // Each animated value is divided by 100 in the listener, so the spinner moves from 0 to 1.
      animator.addUpdateListener(new CleanProgressUpdateListener(this));
      animator.addListener(new CleanAnimEndListener(this));
      // With a 200 ms delay and an 8000 ms run, success appears about 8.2 s after start, and
      // markCleaned about 10.2 s after.
      animator.setStartDelay(200);
      animator.setDuration(8000);
      animator.start();
      this.getView();
   }
   @Override
   public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      // Must run before onActivityCreated, which the Fragment lifecycle ensures, because that
      // method starts animations on fanView and spinner.
      this.rootView = inflater.inflate(R.layout.fragment_clean_optimize, container, false);
      this.fanView = (ImageView)this.rootView.findViewById(R.id.fan);
      this.spinner = (DashSpinner)this.rootView.findViewById(R.id.dashSpinner);
      return this.rootView;
   }
}
