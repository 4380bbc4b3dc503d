package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class DownsHideListener implements Animation.AnimationListener {

    private BoostOptimizeFragment fragment;

    DownsHideListener(BoostOptimizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            // When the slide ends, the whole container is set to GONE. Errors are only logged.
            this.fragment.downsContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
