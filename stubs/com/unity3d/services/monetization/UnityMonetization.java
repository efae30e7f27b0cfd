// Plain stand-in for the Unity Ads SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {

    private static boolean ready;

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        ready = true;
    }

    public static boolean isReady(String placementId) {
        // True for every placement once initialize has run; the real SDK tracks each placement.
        return ready;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return new ShowAdPlacementContent(placementId);
    }
}
