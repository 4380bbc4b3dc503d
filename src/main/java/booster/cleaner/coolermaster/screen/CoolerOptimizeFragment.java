/*
 * Plays the cooling animation: two snow images fall through a scroll container while a fan leaf
 * spins. onActivityCreated sizes the snow images from the screen width, then posts
 * SnowScrollRunnable, which scrolls to the bottom and starts the fall. ScrollHideListener hides
 * the container when the fall ends. FanEndListener calls the activity's coolDown once the fan
 * animation ends.
 */
package booster.cleaner.coolermaster.screen;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.activity.CoolerActivity;

public final class CoolerOptimizeFragment extends Fragment {
    private View root;
    private Context context;
    ScrollView snowContainer;
    ImageView snowFirst;
    ImageView snowSecond;
    private ImageView fanLeaf;
    CoolerActivity activity;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = this.getActivity();
        this.activity = ((CoolerActivity)this.getActivity());
        // The snow height is 854/240 of the screen width, so a 720 px wide screen gives 720 × 854
        // / 240 = 2562 px.
        int height =
                (int)(SystemInfo.getScreenWidth(this.context) * 854.0F / 240.0F);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.snowFirst.getLayoutParams();
        params.height = height;
        this.snowFirst.setLayoutParams(params);
        // One params object is shared, so both snow images get the same height.
        this.snowSecond.setLayoutParams(params);
        // Moving down by the full image height over 2000 ms, with deceleration, carries each image
        // one image length down.
        TranslateAnimation snowAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, height);
        snowAnim.setDuration(2000L);
        snowAnim.setInterpolator(new DecelerateInterpolator());
        snowAnim.setAnimationListener(new ScrollHideListener(this));
        // Posting to the container defers the scroll until after the container's pending layout
        // has run.
        this.snowContainer.post(new SnowScrollRunnable(this, snowAnim));
        Animation fanAnim = AnimationUtils.loadAnimation(this.context, R.anim.fan_cool);
        fanAnim.setAnimationListener(new FanEndListener(this));
        this.fanLeaf.startAnimation(fanAnim);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = inflater.inflate(R.layout.fragment_cooler_optimize, container, false);
        this.snowContainer = (ScrollView)this.root.findViewById(R.id.snowContainer);
        this.snowFirst = (ImageView)this.root.findViewById(R.id.snow1);
        this.snowSecond = (ImageView)this.root.findViewById(R.id.snow2);
        this.fanLeaf = (ImageView)this.root.findViewById(R.id.fanLeaf);
        return this.root;
    }
}
