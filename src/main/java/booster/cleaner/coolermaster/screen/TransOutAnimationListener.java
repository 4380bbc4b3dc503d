/*
 * Middle link of the battery optimize item chain. When the reduce animation ends, it puts the
 * item's grayscale icon on the host's icon view and plays trans-out on it, handing on to
 * CounterAnimationListener.
 */
package booster.cleaner.coolermaster.screen;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import booster.cleaner.coolermaster.R;

final class TransOutAnimationListener implements Animation.AnimationListener {
    final ReduceAnimationListener parent;

    TransOutAnimationListener(ReduceAnimationListener parent) {
        this.parent = parent;
    }

    public final void onAnimationEnd(Animation animation) {
        Animation transOut = AnimationUtils.loadAnimation(this.parent.host.context, R.anim.trans_out);
        // The listener is attached before the animation starts, so its end callback is in place.
        transOut.setAnimationListener(new CounterAnimationListener(this));
        // Swapped before starting, so the whole trans-out shows the grayscale version.
        this.parent.host.icon.setImageBitmap(this.parent.iconSource.getGrayscaleIcon());
        this.parent.host.icon.startAnimation(transOut);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
