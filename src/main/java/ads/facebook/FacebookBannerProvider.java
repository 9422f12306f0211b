/*
 * Creates a separate FacebookBanner for each Activity. All of them share this placement id and the
 * BannerManager's GSAds object, and this provider is passed in as the bidder whose name tags their
 * stats.
 */
package ads.facebook;

import android.app.Activity;

import app.ads.facebook.FacebookAdProvider;
import app.banner.BannerManager;
import app.banner.BannerProvider;
import app.banner.BannerInstance;

public class FacebookBannerProvider implements BannerProvider {
    BannerManager ads;
    FacebookAdProvider services;
    String placementId;

    public FacebookBannerProvider(BannerManager bannerManager, FacebookAdProvider services, String placementId) {
        this.ads = bannerManager;
        this.services = services;
        this.placementId = placementId;
    }

    @Override
    public BannerInstance createBanner(Activity activity) {
        return new FacebookBanner(ads.getAds(), this, activity, placementId);
    }

    @Override
    public String getName() {
        // This name labels every stats and click event from the banners.
        return "FB-B";
    }
}
