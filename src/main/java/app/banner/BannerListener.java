/*
 * Callback for a shown banner's lifecycle: loaded, failed with a reason, or closed.
 */
package app.banner;

public interface BannerListener {

    void onLoaded();

    void onFailed(String reason);

    void onClosed();
}
