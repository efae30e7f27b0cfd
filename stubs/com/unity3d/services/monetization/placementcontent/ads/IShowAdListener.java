// Plain stand-in for the Unity Ads SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

public interface IShowAdListener {

    void onAdStarted(String placementId);

    void onAdFinished(String placementId, UnityAds.FinishState state);
}
