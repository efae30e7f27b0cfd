// Plain stand-in for the AdColony SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

    public static void configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
    }

    /**
     * Always fills, on the caller's thread; AdColony loads asynchronously and may call
     * onRequestNotFilled.
     */
    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        listener.onRequestFilled(new AdColonyInterstitial());
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        requestInterstitial(zoneId, listener);
    }
}
