// Stand-in for Vungle: initialisation and loads succeed at once; a show reports start, view, reward and end.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Vungle {
    /** Placements loaded and not yet shown. */
    private static final Set<String> loadedPlacements = Collections.synchronizedSet(new HashSet<>());
    private static volatile boolean initialized;

    public static void init(String appId, Context context, InitCallback callback) {
        post(() -> {
            initialized = true;
            callback.onSuccess();
        });
    }

    /**
     * The placements the app may use. The stand-in has no dashboard that lists them, so every
     * non-empty placement id counts as valid.
     */
    public static Collection<String> getValidPlacements() {
        return new AbstractSet<String>() {
            @Override
            public boolean contains(Object id) {
                return id instanceof String && !((String) id).isEmpty();
            }

            @Override
            public Iterator<String> iterator() {
                return Collections.emptyIterator();
            }

            @Override
            public int size() {
                return 0;
            }
        };
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        post(() -> {
            if (!initialized) {
                callback.onError(placementId, new VungleException(9));
                return;
            }
            loadedPlacements.add(placementId);
            callback.onAdLoad(placementId);
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loadedPlacements.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig settings, PlayAdCallback callback) {
        loadedPlacements.remove(placementId);
        post(() -> {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdRewarded(placementId);
            callback.onAdEnd(placementId, true, false);
            callback.onAdEnd(placementId);
        });
    }

    /** Callbacks reach the listener on the main thread, after the call that asked for them. */
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
