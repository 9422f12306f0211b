// Stand-in for the Helpshift SDK's support screens (not served here): showing a conversation or
// a FAQ is logged, as there is no support server to talk to; with no agent behind it, no message
// is ever unread, so the notification count answers 0 on the success handler, as { "value": 0 }.
package com.helpshift.support;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class Support {
    private static final String TAG = "Helpshift";

    private Support() {}

    public static void showConversation(Activity activity) {
        showConversation(activity, new ApiConfig.Builder().build());
    }

    public static void showConversation(Activity activity, ApiConfig config) {
        Log.i(TAG, "showConversation " + activity.getClass().getSimpleName() + " " + config);
    }

    public static void showSingleFAQ(Activity activity, String publishId) {
        Log.i(TAG, "showSingleFAQ " + activity.getClass().getSimpleName() + " " + publishId);
    }

    public static void getNotificationCount(Handler success, Handler failure) {
        Bundle count = new Bundle();
        count.putInt("value", 0);
        count.putBoolean("cache", false);
        success.sendMessage(Message.obtain(success, 0, count));
    }
}
