// Plain stand-in for the Leadbolt AppTracker SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.apptracker.android.listener;

public interface AppModuleListener {

    void onModuleLoaded(String location);

    void onModuleFailed(String location, String error, boolean cached);

    void onModuleClosed(String location, boolean completed);

    void onModuleClicked(String location);

    void onModuleCached(String location);
}
