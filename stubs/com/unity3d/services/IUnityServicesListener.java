// Plain stand-in for the Unity Ads SDK (ad services are not rebuilt here): just what EarnLives uses; it fills
// every request and plays its ad at once, so that the app's own reward code runs.
package com.unity3d.services;

public interface IUnityServicesListener {

    void onUnityServicesError(UnityServices.UnityServicesError error, String message);
}
