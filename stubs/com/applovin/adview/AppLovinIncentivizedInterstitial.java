// Plain stand-in for the AppLovin SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinIncentivizedInterstitial {

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        listener.adReceived(new AppLovinAd() {
        });
    }

    public void show(Context context) {
    }
}
