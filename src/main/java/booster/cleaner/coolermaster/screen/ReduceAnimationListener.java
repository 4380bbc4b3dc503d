/*
 * Listener on an item animation in the battery optimize screen. When that animation starts, it
 * starts the fragment's progress animator. When it ends, it plays the reduce animation on the icon
 * after a 500 ms offset and hands on to TransOutAnimationListener.
 */
package booster.cleaner.coolermaster.screen;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.model.GrayscaleIconItem;

final class ReduceAnimationListener implements Animation.AnimationListener {
    final BatteryOptimizeFragment host;
    /**
     * Item whose grayscale icon TransOutAnimationListener puts on the host's icon view.
     */
    final GrayscaleIconItem iconSource;

    ReduceAnimationListener(BatteryOptimizeFragment host, GrayscaleIconItem iconSource) {
        this.host = host;
        this.iconSource = iconSource;
    }

    public final void onAnimationEnd(Animation animation) {
        Animation reduce = AnimationUtils.loadAnimation(this.host.context, R.anim.reduce);
        reduce.setStartOffset(500);
        reduce.setAnimationListener(new TransOutAnimationListener(this));
        this.host.icon.startAnimation(reduce);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        this.host.progressAnimator.start();
    }
}
