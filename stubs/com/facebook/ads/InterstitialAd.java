// Plain stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        // Reports a load at once and never calls onError; the real SDK loads asynchronously.
        listener.onAdLoaded(this);
    }

    /**
     * Empty here, so no display or dismiss callback ever fires.
     */
    public void show() {
    }
}
