// Plain stand-in for the AppLovin SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void userRewardVerified(AppLovinAd ad, Map<String, String> response);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);

    void userDeclinedToViewAd(AppLovinAd ad);
}
