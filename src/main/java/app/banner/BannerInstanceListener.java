/*
 * Callback for a banner load: it gets either a ready instance or an error reason.
 */
package app.banner;

public interface BannerInstanceListener {
    void onReady(BannerInstance instance);

    void onError(String reason);
}
