/*
 * Starts WebViewActivity with a page address and title taken from the two string resources it was
 * built with. The subclasses only pass different resource pairs.
 */
package booster.cleaner.coolermaster.screen;

import android.content.Intent;
import android.view.View;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.activity.WebViewActivity;

/**
 * Opens a recommended app's page in WebViewActivity; the app-lock card's by default. The page's
 * address and title are string resources.
 */
class AppLockClickListener implements View.OnClickListener {
    private ResultFragment fragment;
    private int uriRes;
    private int titleRes;

    AppLockClickListener(ResultFragment fragment) {
        this(fragment, R.string.rec_app_lock_url, R.string.rec_app_lock);
    }

    AppLockClickListener(ResultFragment fragment, int uriRes, int titleRes) {
        this.fragment = fragment;
        this.uriRes = uriRes;
        this.titleRes = titleRes;
    }

    public final void onClick(View view) {
        // The strings are looked up at click time through the fragment's context. Any failure,
        // such as no activity to start, is caught and printed, so the click does nothing.
        try {
            Intent intent = new Intent(this.fragment.context, WebViewActivity.class);
            intent.putExtra("webUriString", this.fragment.context.getString(this.uriRes));
            intent.putExtra("webTittleString", this.fragment.context.getString(this.titleRes));
            this.fragment.context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
