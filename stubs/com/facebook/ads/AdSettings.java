// Plain stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.facebook.ads;

public class AdSettings {

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    /**
     * Does nothing here; the real SDK applies the mode.
     */
    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
