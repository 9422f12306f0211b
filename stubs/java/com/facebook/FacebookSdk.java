// Stand-in for the Facebook SDK's core (not served here): ready from the start of the process, as
// the real SDK initializes itself; the debug and logging switches it is given go to logcat.
package com.facebook;

import android.util.Log;

public final class FacebookSdk {
    private static final String TAG = "FacebookSdk";
    private static volatile String applicationId;
    private static volatile boolean advertiserIdCollectionEnabled = true;

    public static void setIsDebugEnabled(boolean enabled) {
        Log.i(TAG, "debug " + enabled);
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        Log.i(TAG, "logging " + behavior);
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        advertiserIdCollectionEnabled = enabled;
        Log.i(TAG, "advertiser id collection " + enabled);
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static boolean isInitialized() {
        return true;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }
}
