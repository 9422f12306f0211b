package services;

import java.util.Map;

/**
 * The app's listener for attribution results and for modules that the server turned on
 * (GSServices.setAttributionListener).
 */
public interface AttributionCallback {
    void attachService(AttributionData service);

    void onCampaign(String campaign);

    void onConversion(Map<String, String> data);

    void onConversionFailed(String error);

    void onAppOpenAttribution(Map<String, String> data);
}
