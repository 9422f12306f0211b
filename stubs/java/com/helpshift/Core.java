// Stand-in for the Helpshift SDK's Core (not served here): keeps the push token and the pushes handed to it, and logs them.
package com.helpshift;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Core {
    private static final String TAG = "Helpshift";
    private static final List<Map<String, String>> pushes = new ArrayList<>();
    private static String deviceToken;

    private Core() {}

    public static synchronized void registerDeviceToken(Context context, String token) {
        deviceToken = token;
        Log.i(TAG, "device token " + token);
    }

    public static synchronized void handlePush(Context context, Map<String, String> data) {
        pushes.add(new HashMap<>(data));
        Log.i(TAG, "push " + data);
    }
}
