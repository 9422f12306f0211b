/*
 * Keeps the registered banner providers and creates banners from the one whose name matches the
 * provider name in AdsSettings. getBanner selects the provider again on every call, so changing
 * the setting between calls switches provider, and it returns null when no name matches.
 * getBannerView adds a single RelativeLayout holder to the activity's content view the first time,
 * makes it visible and pins it to the top or bottom. The holder is created once per manager and
 * reused after that, even when a later call passes a different activity.
 */
package app.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalnolix.gsads.GSAds;
import com.jalnolix.gsads.banners.AdsBannerEnum;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;

import java.util.LinkedList;
import java.util.List;

public class BannerManager {

    private ViewGroup container;

    private GSAds ads;
    private List<BannerProvider> providers;
    private BannerProvider selectedProvider;


    public BannerManager(GSAds ads) {
        this.ads = ads;
        this.providers = new LinkedList<>();
    }


    /**
     * Scans every provider and keeps the last one whose name equals the setting, so with duplicate
     * names the most recently added provider wins. The field is reset to null first, so an earlier
     * choice does not survive a failed match.
     */
    private void selectProvider() {
        String desiredProvider = AdsSettings.bannerProvider;
        selectedProvider = null;

        for (BannerProvider provider : this.providers) {
            if (desiredProvider.equals(provider.getName())) {
                selectedProvider = provider;
                // do not break
            }
        }
    }

    /**
     * The holder is added hidden and only on the first call, then made visible on every call. It
     * stays in the content view of the activity it was first added to.
     */
    private void showContainer(Activity activity) {

        if (container == null) {
            RelativeLayout bannerHolder = new RelativeLayout(activity);
            bannerHolder.setVisibility(View.GONE);

            ViewGroup.LayoutParams rootParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            activity.addContentView(bannerHolder, rootParams);

            container = bannerHolder;
        }

        container.setVisibility(View.VISIBLE);
    }

    public ViewGroup getBannerView(Activity activity, AdsBannerEnum gravity) {
        showContainer(activity);

        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The holder gets FrameLayout parameters whose gravity is TOP only for AdsBannerEnum.TOP.
        // Every other value, BOTTOM included, gives BOTTOM, and values other than TOP and BOTTOM
        // also log a warning.
        if (gravity == AdsBannerEnum.TOP) {
            bannerLayoutParams.gravity = Gravity.TOP;
        } else if (gravity == AdsBannerEnum.BOTTOM) {
            bannerLayoutParams.gravity = Gravity.BOTTOM;
        } else {
            GSLogger.warning("AdsBannerManager: GetBannerView: unhandled gravity param (would use default bottom): " + gravity);
            bannerLayoutParams.gravity = Gravity.BOTTOM;
        }
        container.setLayoutParams(bannerLayoutParams);

        return container;
    }

    public BannerInstance getBanner(Activity activity) {
        selectProvider();

        if (selectedProvider == null) {
            GSLogger.debug("Failed to find banner provider: " + AdsSettings.bannerProvider);
            return null;
        }

        return selectedProvider.createBanner(activity);
    }

    public void addProvider(BannerProvider provider) {
        providers.add(provider);
        GSLogger.debug("New banner provider: " + provider.getName());
    }

    public GSAds getAds() {
        return ads;
    }

    /**
     * This reflects only the most recent getBanner call, because the provider is chosen there and
     * nowhere else.
     */
    public boolean hasSelectedProvider() {
        return selectedProvider != null;
    }

    public boolean hasProviders() {
        return !providers.isEmpty();
    }
}
