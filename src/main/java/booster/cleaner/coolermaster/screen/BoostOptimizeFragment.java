/*
 * Plays the boost animation. The downs scroll view is posted a ScrollRunnable that scrolls it to
 * the bottom and slides its two down views downward over 2.5 s, after which DownsHideListener
 * hides the container. Meanwhile a fire animation plays on the rocket flame, and the rocket flies
 * up one screen height after a 1.8 s delay. RocketAnimationListener then stops the fire and asks
 * BoostActivity for the freed result. The package-private view fields are read by those helper
 * classes.
 */
package booster.cleaner.coolermaster.screen;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.activity.BoostActivity;

public final class BoostOptimizeFragment extends Fragment {
    ScrollView downsContainer;
    RelativeLayout rocket;
    LinearLayout down1;
    LinearLayout down2;
    BoostActivity activity;
    private View rootView;
    private Context context;
    private ImageView rocketFire;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        this.activity = (BoostActivity) getActivity();
        // The slide distance scales with screen width at 2400/450 of it, so a 1080 px wide screen
        // gives 5760 px, truncated to int.
        TranslateAnimation slideAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (int) (SystemInfo.getScreenWidth(this.context) * 2400.0f / 450.0f));
        slideAnimation.setDuration(2500);
        slideAnimation.setInterpolator(new DecelerateInterpolator());
        slideAnimation.setAnimationListener(new DownsHideListener(this));
        // Posted rather than run here so the scroll happens once the container can be scrolled;
        // the same animation object is reused on both down views.
        this.downsContainer.post(new ScrollRunnable(this, slideAnimation));
        Animation fireAnimation = AnimationUtils.loadAnimation(this.context, R.anim.fire);
        this.rocketFire.startAnimation(fireAnimation);
        TranslateAnimation rocketAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -(int) SystemInfo.getScreenHeight(this.context));
        rocketAnimation.setDuration(800);
        // The rocket leaves at 1800 ms and reaches the top at 2600 ms.
        rocketAnimation.setStartOffset(1800);
        rocketAnimation.setInterpolator(new AccelerateInterpolator());
        rocketAnimation.setAnimationListener(new RocketAnimationListener(this, fireAnimation));
        this.rocket.startAnimation(rocketAnimation);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_boost_optimize, viewGroup, false);
        this.downsContainer = (ScrollView) this.rootView.findViewById(R.id.downsContainer);
        this.down1 = (LinearLayout) this.rootView.findViewById(R.id.down1);
        this.down2 = (LinearLayout) this.rootView.findViewById(R.id.down2);
        this.rocket = (RelativeLayout) this.rootView.findViewById(R.id.rocket);
        this.rocketFire = (ImageView) this.rootView.findViewById(R.id.rocketBigFire);
        return this.rootView;
    }
}
