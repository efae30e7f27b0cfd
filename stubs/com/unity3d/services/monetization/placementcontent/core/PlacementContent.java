// Plain stand-in for the Unity Ads SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.unity3d.services.monetization.placementcontent.core;

public abstract class PlacementContent {

    protected final String placementId;

    protected PlacementContent(String placementId) {
        this.placementId = placementId;
    }

    public abstract String getType();
}
