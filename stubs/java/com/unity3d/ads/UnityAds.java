// Stand-in for Unity Ads: initialisation and loads succeed at once; a show of a loaded placement reports start and completion.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    /** The stand-in's initialisation never fails. */
    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    /** The stand-in's loads never fail. */
    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    /** Placements loaded and not yet shown; used on the main thread only. */
    private static final Set<String> loadedPlacements = new HashSet<>();

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> {
            loadedPlacements.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        post(() -> {
            if (!loadedPlacements.remove(placementId)) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not loaded");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    /** Callbacks reach the listener on the main thread, after the call that asked for them. */
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
