/*
 * Stand-in for the ad service's AdListener (stubs/): callbacks of an ad's life, all empty by
 * default.
 */
package com.google.android.gms.ads;

/**
 * The real class has more callbacks, such as onAdLoaded.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
