/*
 * Back button handler for WebViewActivity; unlike the other back listeners, it lets exceptions
 * from onBackPressed propagate.
 */
package booster.cleaner.coolermaster.activity;

import android.view.View;

final class WebViewBackClickListener implements View.OnClickListener
{
    private WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }
}
