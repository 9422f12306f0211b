// Stand-in part for Facebook Audience Network: one ad's listener and load state; its events reach the listener on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

final class AdState<L extends AdListener> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Ad ad;
    private L listener;
    private boolean loaded;

    AdState(Ad ad) {
        this.ad = ad;
    }

    /** A load succeeds at once. */
    void load(L listener) {
        this.listener = listener;
        mainHandler.post(() -> {
            loaded = true;
            listener.onAdLoaded(ad);
        });
    }

    boolean isLoaded() {
        return loaded;
    }

    /** Reports the events of one show of the loaded ad; false when none is loaded. */
    boolean show(Consumer<L> events) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        report(events);
        return true;
    }

    void report(Consumer<L> events) {
        mainHandler.post(() -> events.accept(listener));
    }

    /** The ad reports nothing more. */
    void destroy() {
        loaded = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
