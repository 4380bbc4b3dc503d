package booster.cleaner.coolermaster.screen;

import android.view.animation.Animation;

final class CounterAnimationListener implements Animation.AnimationListener {

    private TransOutAnimationListener owner;

    CounterAnimationListener(TransOutAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE. Keep this order so that showNextItem sees the index already advanced.
        owner.parent.host.icon.setVisibility(8);
        owner.parent.host.index++;
        owner.parent.host.showNextItem();
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
