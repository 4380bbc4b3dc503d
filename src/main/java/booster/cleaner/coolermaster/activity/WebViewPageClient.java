/*
 * Web client for WebViewActivity. It ends the waiting indicator when a page finishes and hands
 * every navigation the WebView offers it to an ACTION_VIEW intent.
 */
package booster.cleaner.coolermaster.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewPageClient extends WebViewClient
{
    private WebViewActivity activity;

    WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url)
    {
        super.onPageFinished(webView, url);
        try
        {
            activity.waitingCircle.clearAnimation();
            // Cancelling and then clearing the activity's reference means a later page finish
            // skips the cancel.
            if (activity.pulseAnimation != null)
            {
                activity.pulseAnimation.cancel();
                WebViewActivity.clearPulseAnimation(activity, null);
            }
            // Hiding both views leaves the transparent WebView's page fully visible.
            activity.waitingCircle.setVisibility(View.GONE);
            activity.tipsText.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        try
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Returning true stops the WebView from loading the URL itself, even when no app could
        // handle the intent.
        return true;
    }
}
