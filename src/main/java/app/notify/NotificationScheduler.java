package app.notify;

import android.content.Context;

import com.renrolin.javaengine.notifications.NotificationData;

import java.util.HashMap;

/**
 * Arms and cancels local notification alarms. schedule takes prepared NotificationData, while
 * scheduleNotification builds it from separate fields.
 */
public interface NotificationScheduler {

    void schedule(Context context, NotificationData scheduledNotificationObj);

    void scheduleNotification(Context context, String tag, String message, String subtitle, String title, String largeIconFile, int id, boolean sticky, int timeDelaySeconds, final String localNotificationSound, HashMap<String, String> data, boolean isRemotePush);

    void cancelAll(Context context);
}
