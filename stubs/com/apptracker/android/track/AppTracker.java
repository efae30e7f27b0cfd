// Plain stand-in for the Leadbolt AppTracker SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

public class AppTracker {

    private static AppModuleListener listener;

    public static void setModuleListener(AppModuleListener moduleListener) {
        listener = moduleListener;
    }

    public static void startSession(Context context, String apiKey) {
    }

    public static void destroyModule() {
    }

    public static void loadModuleToCache(Context context, String location) {
        listener.onModuleCached(location);
    }

    /**
     * Reports completion at once without showing anything; Leadbolt's loads and displays first.
     */
    public static void loadModule(Context context, String location) {
        listener.onModuleClosed(location, true);
    }
}
