// Plain stand-in for the AdColony SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.adcolony.sdk;

public class AdColonyAppOptions {

    /**
     * Values are ignored here; AdColony stores them.
     */
    public AdColonyAppOptions setUserID(String userId) {
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
