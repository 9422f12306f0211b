package app.tracking;

/**
 * AppsFlyer start hook. AppsFlyer itself is started with the services' traffic module
 * (GSServices.initTraf, run by GIAdsWrapper), so there is nothing to register here.
 */
public class AppsFlyerSetup {
    public static void register() {
    }
}
