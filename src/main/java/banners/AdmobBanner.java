/*
 * AdMob banner provider for the banner manager. createBanner gives a Banner wrapping one AdView,
 * whose unit id and size are fixed at creation, with the size name from GSAds mapped by toAdSize.
 * load reports the AdMob outcome to the manager's listener. attach adds the view to a container.
 * destroy detaches and frees it.
 */
package banners;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads3.AdmobIntegration;
import app.banner.BannerInstance;
import app.banner.BannerInstanceListener;
import app.banner.BannerListener;
import app.banner.BannerManager;
import app.banner.BannerProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jalnolix.gsservices.utils.GSLogger;

/**
 * The AdMob banner provider ("ADMOB-B", AdsSettings' default), registered by AdmobIntegration:
 * each banner is one AdView of the size GSAds picks for the screen.
 */
public class AdmobBanner implements BannerProvider {
    private final BannerManager manager;
    private final String unitId;

    public AdmobBanner(BannerManager manager, AdmobIntegration integration, String unitId) {
        this.manager = manager;
        this.unitId = unitId;
    }

    @Override
    public String getName() {
        return "ADMOB-B";
    }

    @Override
    public BannerInstance createBanner(Activity activity) {
        return new Banner(activity);
    }

    /**
     * Unknown names give the small banner.
     */
    static AdSize toAdSize(String size) {
        // Maps GSAds size names to AdMob's standard sizes: both big names go to the 728x90
        // leaderboard, "BANNER_RECTANGLE" goes to the 300x250 medium rectangle, and anything else
        // goes to the 320x50 banner.
        if (size.equals("BANNER_BIG") || size.equals("BANNER_SMART_BIG")) {
            return AdSize.LEADERBOARD;
        }
        if (size.equals("BANNER_RECTANGLE")) {
            return AdSize.MEDIUM_RECTANGLE;
        }
        return AdSize.BANNER;
    }

    private class Banner implements BannerInstance {
        private final AdView adView;

        Banner(Activity activity) {
            adView = new AdView(activity);
            adView.setAdUnitId(unitId);
            // The size is read once per banner, so a banner created before the size changes keeps
            // the old one.
            adView.setAdSize(toAdSize(manager.getAds().GetBannerSize()));
        }

        @Override
        public void load(String placement, BannerInstanceListener listener) {
            // Each load sets a new listener, so only the listener of the latest load hears the
            // result.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    GSLogger.info("AdmobBanner: loaded for " + placement);
                    listener.onReady(Banner.this);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    GSLogger.info("AdmobBanner: failed for " + placement + ": " + error);
                    // The AdMob error is passed on as text, so the listener gets a message rather
                    // than an error code.
                    listener.onError("Admob's error " + error);
                }
            });
            adView.loadAd(AdmobIntegration.buildAdRequest());
        }

        @Override
        public void attach(ViewGroup container, BannerListener listener) {
            // The view is added at its own wrapped size; onLoaded follows at once because the ad
            // had already loaded when onReady fired.
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onLoaded();
        }

        @Override
        public void destroy() {
            // Removing the view from its container before destroying it keeps the container from
            // holding a destroyed AdView.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            adView.destroy();
        }

        @Override
        public void setVisibility(int visibility) {
            adView.setVisibility(visibility);
        }

        /**
         * Like FacebookBanner, answers the view's visibility (0 while shown).
         */
        @Override
        public int getVisibility() {
            return adView.getVisibility();
        }
    }
}
