/*
 * Contract for one banner ad: it loads for a placement, attaches to a view group, changes
 * visibility and is destroyed.
 */
package app.banner;

import android.view.ViewGroup;

public interface BannerInstance {

    int getVisibility();

    void destroy();

    void attach(ViewGroup container, BannerListener listener);

    void setVisibility(int visibility);

    void load(String placement, BannerInstanceListener listener);
}
