/*
 * Sends a market: view intent for the running app's own package name, so it points at whatever
 * package this build has.
 */
package booster.cleaner.coolermaster.screen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store, where the user can rate it.
 */
final class LikeClickListener implements View.OnClickListener {
    private ResultFragment fragment;

    LikeClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.fragment.context.getPackageName()));
            // With no app to handle market: links, startActivity throws, and the catch below turns
            // the click into a no-op.
            this.fragment.context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
