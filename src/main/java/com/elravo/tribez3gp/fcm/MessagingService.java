/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to Helpshift: each new device
 * token is registered with Helpshift, and data messages whose origin field is "helpshift" go to
 * Helpshift's push handler while all others are only logged.
 */
package com.elravo.tribez3gp.fcm;

import androidx.annotation.NonNull;

import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.TheTribezApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.Core;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    private final static String TAG = "MessagingService";

    @Override
    public void onNewToken(@NonNull String token) {
        Log2.info(TAG,"FirebaseInstanceId: " + token);

        registerHelpshiftToken(token);

    }

    private void registerHelpshiftToken(String token) {
        Log2.info(TAG, "helpshift registerDeviceToken "+token);
        // An ExceptionInInitializerError from the Helpshift call is printed and swallowed, so a
        // token refresh does not crash the service.
        try {
            Core.registerDeviceToken(TheTribezApplication.getInstance(), token);
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Log2.info(TAG,"onMessageReceived, data: " + data);

        String origin = data.get("origin");

        // The null check comes first because a message without an origin key yields null from the
        // map.
        if (origin != null && origin.equals("helpshift")) {
            Core.handlePush(TheTribezApplication.getInstance(), data);
        }
    }
}
