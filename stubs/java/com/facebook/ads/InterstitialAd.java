// Stand-in for Facebook Audience Network's InterstitialAd: loads at once; a show reports display, impression and dismissal.
package com.facebook.ads;

import android.content.Context;

/**
 * Unlike Audience Network, no screen is ever shown and loads never fail: show() posts displayed,
 * impression and dismissed together on the main thread.
 */
public class InterstitialAd implements Ad {
    private final AdState<InterstitialAdListener> state = new AdState<>(this);

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        state.load(config.listener);
    }

    public boolean isAdLoaded() {
        return state.isLoaded();
    }

    /** Shows the loaded ad once; false when none is loaded. */
    public boolean show() {
        return state.show(listener -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
