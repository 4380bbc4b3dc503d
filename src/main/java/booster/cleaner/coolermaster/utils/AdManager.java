/*
 * Lazy singleton that holds one interstitial ad, plus a static helper for banner ads. The first
 * getInstance call creates the interstitial with its unit id from resources, attaches
 * AdReloadListener and requests the first ad. Until then, loadInterstitial and showInterstitial do
 * nothing because the interstitial is null. Ad requests go out only while a network is available,
 * and showInterstitial spaces shows apart with a timestamp kept in the app's private preferences.
 */
package booster.cleaner.coolermaster.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import booster.cleaner.coolermaster.MyApp;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Admob
 */
public class AdManager {

    private static AdManager instance;

    private static InterstitialAd interstitialAd;

    private AdManager() {

    }

    /**
     * Only the first call does the setup; later calls return the same instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            interstitialAd = new InterstitialAd(MyApp.getInstance());
            String adId = MyApp.getInstance().getString(R.string.mob_interstitial);
            interstitialAd.setAdUnitId(adId);
            interstitialAd.setAdListener(new AdReloadListener());
            loadInterstitial();
        }
        return instance;
    }

    /**
     * The banner is made visible as soon as the request is issued, without waiting for the ad to
     * load. Views without R.id.adView are skipped.
     */
    public static void loadBannerAd(View itemView) {
        if (SystemInfo.isNetworkAvailable(MyApp.getInstance())) {
            AdView adView = itemView.findViewById(R.id.adView);
            if (adView != null) {
                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
                adView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void loadInterstitial() {
        // With no network no request is sent, so the listener never fires and nothing retries
        // until this is called again.
        if (interstitialAd != null && SystemInfo.isNetworkAvailable(MyApp.getInstance())) {
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest);
        }
    }

    public static void showInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                // A missing key reads as 0, so the first show passes the interval check.
                long lastTimeShown = MyApp.getInstance().getSharedPreferences(MyApp.getInstance().getPackageName(), Context.MODE_PRIVATE).getLong("com.cleaner.timeads", 0);
                // Needs at least 20000 ms since the last recorded show. For example, last shown at
                // 100000 and now 115000 gives 15000, so the ad is skipped.
                boolean allowedShow = System.currentTimeMillis() - lastTimeShown >= 20000;
                if (allowedShow) {
                    interstitialAd.show();
                    // The time is stored only after show() is called, so skipped attempts do not
                    // reset the interval.
                    long now = System.currentTimeMillis();
                    SharedPreferences.Editor editor = MyApp.getInstance().getSharedPreferences(MyApp.getInstance().getPackageName(), Context.MODE_PRIVATE).edit();
                    editor.putLong("com.cleaner.timeads", now);
                    editor.apply();
                }
            }
        }
    }
}
