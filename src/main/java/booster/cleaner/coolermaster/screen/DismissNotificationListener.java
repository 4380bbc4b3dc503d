/*
 * When the notification card is clicked, slides it out to the right over 1000 ms, saves the
 * notification toggle as on and starts NotificationService. NotificationCardHideListener hides the
 * card when the slide ends.
 */
package booster.cleaner.coolermaster.screen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.content.res.Resources;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.service.NotificationService;

final class DismissNotificationListener implements View.OnClickListener {
    private ResultFragment fragment;

    DismissNotificationListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        try {
            try {
                Animation anim = AnimationUtils.loadAnimation(this.fragment.context, R.anim.slide_out_right);
                anim.setDuration(1000L);
                anim.setAnimationListener(new NotificationCardHideListener(this.fragment));
                this.fragment.recOpenNotification.startAnimation(anim);
                SystemInfo.saveNotificationToggle(true);
                NotificationService.start(this.fragment.context);
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
