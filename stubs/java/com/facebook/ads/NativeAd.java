// Stand-in for Facebook Audience Network's NativeAd: loads at once with empty texts; registering views reports the impression.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final AdState<NativeAdListener> state = new AdState<>(this);

    public NativeAd(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        state.load(config.listener);
    }

    public boolean isAdLoaded() {
        return state.isLoaded();
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    /** The ad shows in the given views: its impression is reported. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickViews) {
        state.report(listener -> listener.onLoggingImpression(this));
    }

    /** The stand-in keeps no hold on the registered views, so there is nothing to release. */
    public void unregisterView() {
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
