package com.jalnolix.gsconsent;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import org.json.JSONObject;

import services.AttributionData;

/**
 * The consent module that GSServices creates when the server turns on its CONSENT service. This
 * program has no consent screen, so no consent banner is ever due.
 */
public class GSConsent implements AttributionData {
    public static int DEFAULT_CODE = 0;

    public GSConsent(GSServices services) {
        GSLogger.info("Created consent service");
    }

    public void Init(JSONObject settings) {
        GSLogger.info("Initing consent with " + settings);
    }

    public static Boolean ShouldShowBanner() {
        return false;
    }
}
