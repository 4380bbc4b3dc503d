/*
 * Sets the notification card of ResultFragment to GONE once its slide-out finishes, so the card no
 * longer takes up space in the layout.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;

final class NotificationCardHideListener implements Animation.AnimationListener {
    private ResultFragment fragment;

    NotificationCardHideListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animation animation) {
        this.fragment.recOpenNotification.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
