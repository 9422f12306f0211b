// Stand-in for AWS Mobile Analytics' session client (not served here): writes session changes to
// logcat.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.util.Log;

public class SessionClient {
    public void resumeSession() {
        Log.i(MobileAnalyticsManager.TAG, "session resumed");
    }

    public void pauseSession() {
        Log.i(MobileAnalyticsManager.TAG, "session paused");
    }
}
