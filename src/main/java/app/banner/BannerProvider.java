package app.banner;

import android.app.Activity;

/**
 * Makes banners for one ad network, selected by the name it returns.
 */
public interface BannerProvider {

    String getName();

    BannerInstance createBanner(Activity activity);
}
