// Stand-in for Firebase Crashlytics (not served here): keeps the custom keys and user id in
// memory and writes everything it is given to logcat; nothing is uploaded.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final Map<String, Object> customKeys = new LinkedHashMap<>();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    public void setCustomKey(String key, String value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, int value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, float value) {
        putKey(key, value);
    }

    public void setCustomKey(String key, double value) {
        putKey(key, value);
    }

    public synchronized void setUserId(String id) {
        userId = id;
        Log.i(TAG, "user id " + id);
    }

    private synchronized void putKey(String key, Object value) {
        customKeys.put(key, value);
        Log.i(TAG, key + " = " + value);
    }
}
