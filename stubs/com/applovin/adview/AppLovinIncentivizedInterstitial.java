// Plain stand-in for the AppLovin SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once; the ad ends, and its reward is verified, once the caller has returned.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {

    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    /**
     * Succeeds at once on the caller's thread; AppLovin loads over the network and may call
     * failedToReceiveAd.
     */
    public void preload(AppLovinAdLoadListener listener) {
        ad = new AppLovinAd() {
        };
        listener.adReceived(ad);
    }

    public void show(Context context, final AppLovinAdRewardListener rewardListener) {
        final AppLovinAd shown = ad;
        new Handler(Looper.getMainLooper()).post(
                () -> rewardListener.userRewardVerified(shown, Collections.<String, String>emptyMap()));
    }
}
