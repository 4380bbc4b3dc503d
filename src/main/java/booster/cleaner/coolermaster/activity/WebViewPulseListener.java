/*
 * Watches the waiting circle's reversing pulse and calls setPaintColors on odd-numbered repeats,
 * so the colours change once every two passes.
 */
package booster.cleaner.coolermaster.activity;

import android.view.animation.Animation;

final class WebViewPulseListener implements Animation.AnimationListener
{
    private WebViewActivity activity;

    WebViewPulseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
        try
        {
            WebViewActivity.incrementRepeatCount(activity);
            // Counts 1, 3 and 5 pass the test, so the first change comes on the first repeat and
            // then on every second one.
            if (activity.repeatCount % 2 != 0)
            {
                activity.waitingCircle.setPaintColors();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
