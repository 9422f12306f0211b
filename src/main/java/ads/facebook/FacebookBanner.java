/*
 * Wraps one Facebook ads SDK AdView behind the app's BannerInstance interface. load builds a fresh
 * AdView for a slot and reports readiness or an error to the BannerInstanceListener. attach then
 * inserts that view into a container and signals the BannerListener, and destroy detaches and
 * releases it. The adView, slotId and listener fields carry state between these calls, so load
 * must succeed before attach, setVisibility or destroy have a view to act on. Request, start,
 * finish and failure events go to the GSAds stats object, tagged with the provider's name.
 */
package ads.facebook;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsservices.stats.AdsRequestPersonalizedEnum;
import com.jalnolix.gsservices.utils.GSLogger;

import app.analytics.StatsEvent;
import app.banner.BannerInstance;
import app.banner.BannerInstanceListener;
import app.banner.BannerListener;

public class FacebookBanner implements BannerInstance {
    private AdView adView;
    private BannerListener listener;
    private String slotId;
    private FacebookBannerProvider bidder;
    private GSAds gsAds;
    private Activity activity;
    private String placementId;
    private AdSize adSize;

    public FacebookBanner(GSAds gsAds, FacebookBannerProvider facebookBannerProvider, Activity activity, String placementId) {
        this.bidder = facebookBannerProvider;
        this.gsAds = gsAds;
        this.activity = activity;
        this.placementId = placementId;
        // The size is fixed once per instance from the GSAds banner-size setting, and every AdView
        // built by load uses it.
        adSize = toAdSize(gsAds.GetBannerSize());
    }

    @Override
    public void destroy() {
        GSLogger.info("FBBanner: HideBanner: started");
        try {
            // A null adView or a view without a parent throws here and is caught below, so the
            // listener clearing and the stats call after the try still run.
            ViewGroup viewGroup = (ViewGroup) adView.getParent();
            viewGroup.removeView(adView);
            // The whole container is hidden, not just the banner.
            viewGroup.setVisibility(View.GONE);
            adView.destroy();
        } catch (Exception e) {
            GSLogger.error("FBBanner: HideBanner: failed with: " + e.getMessage());
        }
        listener = null;
        // This is reported as finished even when the teardown above failed.
        gsAds.GetStats().onVideoFinished(slotId, "", bidder.getName(), true, false, "", "", "", "");
        GSLogger.info("FBBanner: HideBanner: finished");
    }

    @Override
    public void attach(ViewGroup viewGroup, BannerListener bannerListener) {
        GSLogger.info("FBBanner: ShowBanner: started");
        try {
            listener = bannerListener;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            viewGroup.addView(adView, params);
            gsAds.GetStats().onVideoStarted(slotId, bidder.getName(), "", "", "", "");
            // onLoaded fires as soon as the view is added, because load has already fetched the
            // ad.
            listener.onLoaded();
        } catch (Exception e) {
            String message = "FBBanner: ShowBanner: failed with: " + e.getMessage();
            GSLogger.error(message);
            // The listener hears about the failure here and is then cleared.
            listener.onFailed("FBBanner: cannot start showing: " + e.getMessage());
            listener = null;
        }
        GSLogger.info("FBBanner: ShowBanner: finished");
    }

    @Override
    public void setVisibility(int i) {
        GSLogger.info("FBBanner: SetBannerVisibility: " + i);
        try {
            // This throws and is only logged when no banner has been loaded yet.
            adView.setVisibility(i);
        } catch (Exception e) {
            GSLogger.error("FBBanner: SetBannerVisibility: failed with: " + e.getMessage());
        }
    }

    @Override
    public void load(final String slot, final BannerInstanceListener bannerInstanceListener) {
        GSLogger.info("FBBanner: LoadBanner: started");
        try {
            // Reloading discards the previous AdView: it is detached from any parent and destroyed
            // before a new one replaces it.
            if (adView != null) {
                ViewGroup oldParent = (ViewGroup) adView.getParent();
                if (oldParent != null) {
                    oldParent.removeView(adView);
                }
                adView.destroy();
            }
            adView = new AdView(activity, placementId, adSize);
            slotId = slot;
            // This is captured so the anonymous listener can pass this wrapper, rather than
            // itself, to onReady.
            final FacebookBanner banner = this;

            AdListener adListener = new AdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    GSLogger.info("FBBanner: onAdClicked");
                    // Clicks go to the analytics service instead of the stats object, as a
                    // banner.click event with slot and bidder attributes.
                    gsAds.GetServices().getAnalytics().track(new StatsEvent("banner.click").addAttribute("gameslot", slot).addAttribute("bidder", bidder.getName()));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    GSLogger.info("FBBanner: onAdLoaded");
                    gsAds.GetStats().onRequestVideoCompleted(slot, bidder.getName(), "", "", AdsRequestPersonalizedEnum.UNKNOWN);
                    // Readiness is signalled only from this callback, and the view stays detached
                    // until attach is called.
                    bannerInstanceListener.onReady(banner);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    GSLogger.info("FBBanner: onError " + adError);
                    gsAds.GetStats().onRequestVideoFailed(slot, bidder.getName(), adError.getErrorMessage(), "", "", AdsRequestPersonalizedEnum.UNKNOWN);
                    bannerInstanceListener.onError("FB's error code " + adError);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    GSLogger.info("FBBanner: onLoggingImpression");
                }
            };

            AdView.AdViewLoadConfigBuilder buildLoadAdConfig = adView.buildLoadAdConfig();
            AdView.AdViewLoadConfig build = buildLoadAdConfig.withAdListener(adListener).build();
            adView.loadAd(build);
            // The request is recorded after loadAd returns, so if loadAd throws, no request is
            // counted.
            gsAds.GetStats().onRequestVideo(slot, bidder.getName(), AdsRequestPersonalizedEnum.UNKNOWN);
        } catch (Exception e) {
            GSLogger.error("FBBanner: LoadBanner: failed with: " + e.getMessage());
            // Clearing the view makes getVisibility return 0 and makes the log below print null.
            adView = null;
            bannerInstanceListener.onError("FBBanner cannot start loading: " + e.getMessage());
        }

        String message;
        StringBuilder sb = new StringBuilder();
        sb.append("FBBanner: LoadBanner: finished, adview: ");
        // This local copy of the field is null when loading failed.
        AdView adView = this.adView;
        sb.append(adView != null ? adView.getPlacementId() : "null");
        message = sb.toString();
        GSLogger.info(message);
    }

    @Override
    public int getVisibility() {
        // 0 is View.VISIBLE, so a banner that was never loaded reports as visible.
        return adView != null ? adView.getVisibility() : 0;
    }

    /**
     * Names map to SDK sizes, for example BANNER_SMART_BIG to BANNER_HEIGHT_90. Unrecognized names
     * fall back to BANNER_HEIGHT_50, the same as the small sizes, and a null name throws.
     */
    public AdSize toAdSize(String size) {
        if (size.equals("BANNER_SMALL") || size.equals("BANNER_SMART_SMALL")) {
            return AdSize.BANNER_HEIGHT_50;
        }
        if (size.equals("BANNER_BIG") || size.equals("BANNER_SMART_BIG")) {
            return AdSize.BANNER_HEIGHT_90;
        }
        if (size.equals("BANNER_RECTANGLE")) {
            return AdSize.RECTANGLE_HEIGHT_250;
        }
        return AdSize.BANNER_HEIGHT_50;
    }
}
