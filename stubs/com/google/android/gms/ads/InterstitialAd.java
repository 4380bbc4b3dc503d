/*
 * Stand-in for the ad service's InterstitialAd (stubs/): it shows no ad. loadAd marks it loaded;
 * show clears that and tells the listener the ad was closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The ad counts as loaded at once, with nothing fetched, unlike the real asynchronous
        // load.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Nothing is displayed; onAdClosed fires at once.
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
