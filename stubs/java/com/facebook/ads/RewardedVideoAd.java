// Stand-in for Facebook Audience Network's RewardedVideoAd: loads at once; a show reports impression, completion and close.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final AdState<RewardedVideoAdListener> state = new AdState<>(this);
    private ExtraHints extraHints;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setExtraHints(ExtraHints extraHints) {
        this.extraHints = extraHints;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        state.load(config.listener);
    }

    /** Shows the loaded ad once; false when none is loaded. */
    public boolean show() {
        return state.show(listener -> {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
    }

    public static class RewardedVideoAdLoadConfigBuilder {
        private String bid;
        private RewardedVideoAdListener listener;

        /** The bid payload the ad would be served from; the stand-in keeps it. */
        public RewardedVideoAdLoadConfigBuilder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(bid, listener);
        }
    }

    public static class RewardedVideoLoadAdConfig {
        final String bid;
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(String bid, RewardedVideoAdListener listener) {
            this.bid = bid;
            this.listener = listener;
        }
    }
}
