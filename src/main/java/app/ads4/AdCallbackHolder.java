package app.ads4;

import app.adapter.AdCallback;

/**
 * Holds the callback of an ad load request.
 */
public class AdCallbackHolder {
    protected AdCallback callback;

    /**
     * Each call replaces the previous callback, so only the latest one is kept.
     */
    public void setCallback(AdCallback adCallback){
        callback = adCallback;
    }
}
