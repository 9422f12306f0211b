// Stand-in for Facebook Audience Network's banner AdView: an empty view that loads at once and reports its impression when shown.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Unlike Audience Network, which fetches a banner and may report onError, a load here always
 * succeeds: onAdLoaded is posted on the main thread and the view stays empty.
 */
public class AdView extends RelativeLayout implements Ad {
    private final AdState<AdListener> state = new AdState<>(this);
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(Math.round(adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        state.load(config.listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state.isLoaded()) {
            state.report(listener -> listener.onLoggingImpression(this));
        }
    }

    /** Ends the banner: it reports nothing more. */
    public void destroy() {
        state.destroy();
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
