// Plain stand-in for the Chartboost SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public void didDisplayRewardedVideo(String location) {
    }
}
