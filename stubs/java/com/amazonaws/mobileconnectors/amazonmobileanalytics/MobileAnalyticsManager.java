// Stand-in for AWS Mobile Analytics (not served here): one manager per process whose event client
// keeps recorded events in memory until they are submitted, and writes everything to logcat;
// nothing is uploaded.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.content.Context;
import android.util.Log;

public class MobileAnalyticsManager {
    static final String TAG = "MobileAnalytics";
    private static MobileAnalyticsManager instance;

    private final EventClient eventClient = new EventClient();
    private final SessionClient sessionClient = new SessionClient();

    public static synchronized MobileAnalyticsManager getOrCreateInstance(Context context, String appId, String identityPoolId) {
        if (instance == null) {
            Log.i(TAG, "app " + appId + ", identity pool " + identityPoolId);
            instance = new MobileAnalyticsManager();
        }
        return instance;
    }

    public EventClient getEventClient() {
        return eventClient;
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }
}
