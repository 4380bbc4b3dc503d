package booster.cleaner.coolermaster.screen;

import android.view.animation.Animation;

final class DownsHideListener implements Animation.AnimationListener {

    private BoostOptimizeFragment fragment;

    DownsHideListener(BoostOptimizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            // When the slide ends, the whole container is set to GONE (8). Errors are only logged.
            this.fragment.downsContainer.setVisibility(8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
