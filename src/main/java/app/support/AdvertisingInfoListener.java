/*
 * Callback through which AdvertisingIdProvider reports each changed advertising ID state, on the
 * UI thread.
 */
package app.support;

public interface AdvertisingInfoListener {

    // callback routine
    void onAdvertisingInfo(boolean result, boolean limitAdTrackingEnabled, String advertisingId);
}
