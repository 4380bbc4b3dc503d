/*
 * Listener for UninstallRemindActivity's slide-in that enables clearView only when the animation
 * ends, so the back control cannot be used while the panel is still sliding in. Start and repeat
 * events are ignored.
 */
package booster.cleaner.coolermaster.activity;

import android.view.animation.Animation;

final class UninstallAnimationListener implements Animation.AnimationListener
{
    private UninstallRemindActivity activity;

    UninstallAnimationListener(UninstallRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        try
        {
            activity.clearView.setEnabled(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
