/*
 * Ends one item of the battery optimize sequence. When the trans-out animation finishes, it hides
 * the icon, advances the host fragment's index and asks it to show the next item, reaching the
 * fragment through the TransOutAnimationListener and ReduceAnimationListener chain.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class CounterAnimationListener implements Animation.AnimationListener {

    private TransOutAnimationListener owner;

    CounterAnimationListener(TransOutAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Keep this order so that showNextItem sees the index already advanced.
        owner.parent.host.icon.setVisibility(View.GONE);
        owner.parent.host.index++;
        owner.parent.host.showNextItem();
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
