/*
 * Stand-in for the ad service's AdRequest (stubs/): the ad service is not served by the package
 * registry and is not rebuilt here. A request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The request carries nothing here; the real builder adds targeting.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
