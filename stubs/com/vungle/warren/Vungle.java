// Plain stand-in for the Vungle SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.vungle.warren;

import android.content.Context;

public class Vungle {

    /**
     * Succeeds at once; the real init is asynchronous.
     */
    public static void init(String appId, Context context, InitCallback callback) {
        callback.onSuccess();
    }
}
