/*
 * Animator update listener that copies each animated value into MainActivity's progressBar,
 * printing any failure instead of throwing it.
 */
package booster.cleaner.coolermaster.activity;

import android.animation.ValueAnimator;

final class MainProgressListener implements ValueAnimator.AnimatorUpdateListener
{
    private MainActivity activity;

    MainProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        try
        {
            // The animator must produce Integer values, for example from ValueAnimator.ofInt, or
            // this cast fails.
            activity.progressBar.setProgress((Integer) animation.getAnimatedValue());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
