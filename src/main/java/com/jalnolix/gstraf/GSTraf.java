/*
 * Init checks that the customer user id it is given matches the one already set on GSServices,
 * then registers an AppsFlyer sender and a Facebook sender as early senders on the services'
 * analytics. A Facebook sender that fails to construct or whose SDK is not initialized brings up
 * an alert. On an alternate store, purchase validation is switched off, and
 * GetAppsFlyerPurchaseValidation reads that flag.
 */
package com.jalnolix.gstraf;

import analytics.tracker.AppsFlyerSender;
import analytics.tracker.FacebookSender;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import services.AttributionData;

/**
 * Traffic service: adds the AppsFlyer and Facebook senders to the services' analytics.
 */
public class GSTraf implements AttributionData {

    /**
     * Starts true. Init turns it off on stores where AppsFlyer can't validate purchases.
     */
    private boolean appsFlyerPurchaseValidation = true;
    private final GSServices services;

    public GSTraf(GSServices gss) {
        GSLogger.debug("Created traf service");
        services = gss;
    }

    public boolean GetAppsFlyerPurchaseValidation() { return appsFlyerPurchaseValidation; }
    public GSServices GetServices() { return services; }

    /**
     * userId must not be null, and neither may the analytics' user id. For example, tracker ""
     * with userId "42" only warns, tracker "7" with "42" raises an alert, and both "" pass
     * silently.
     */
    public void Init(String appsFlyer, String userId) {
        GSLogger.debug("Initing traf with AppsFlyerID " + appsFlyer + " / (customer user ID) " + userId);
        String trackerUser = services.getAnalytics().getUserId();
        if (trackerUser.isEmpty() && !userId.isEmpty()) {
            GSLogger.warning("GSTraf: initializing with UserID '" + userId + "' while there was no call to GSServices.setUserId(id)");
        } else if (!trackerUser.equals(userId)) {
            services.showAlert("GSTraf: initializing with UserID '" + userId + "' which differs from main one '" + trackerUser + "' (settled through GSServices.setUserId(id))", "gitraf_check_user_id_differss");
        }

        AppsFlyerSender appsFlyerSender = new AppsFlyerSender(this, appsFlyer, userId);
        services.getAnalytics().withEarlySender(appsFlyerSender);

        // The sender stays null when its constructor throws, so the check below also alerts after
        // a failed construction. An error logged here is also tracked as an error_log event.
        FacebookSender facebookSender = null;
        try {
            facebookSender = new FacebookSender(this);
            services.getAnalytics().withEarlySender(facebookSender);
        } catch (Exception e) {
            GSLogger.error("Initing traf: Can't init FacebookSender: " + e.getMessage() + " (cause: " + (e.getCause() != null ? e.getCause().toString() : "unknown") + ")");
        }
        if (facebookSender == null || !facebookSender.isSdkInitialized()) {
            services.showAlert("GSTraf: FacebookSender wasn't initialized, please recheck ID", "gitraf_fb_check_initialized_error_dialog");
        }

        // The AppsFlyer sender stays registered either way; only the flag changes. Before Init
        // runs, the flag reads true.
        if (appsFlyerSender.isAlternateStore()) {
            GSLogger.debug("GSTraf: purchase validation is forbidden on this platform, so switch it off");
            appsFlyerPurchaseValidation = false;
        }
    }
}
