/*
 * Requests a new interstitial through AdManager whenever the current one is closed or fails to
 * load.
 */
package booster.cleaner.coolermaster.utils;

import com.google.android.gms.ads.AdListener;

final class AdReloadListener extends AdListener {

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdManager.loadInterstitial();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        AdManager.loadInterstitial();
    }
}
