/*
 * Contract for delayed local notifications: schedule posts prepared data, scheduleNotification
 * builds that data from separate fields, and cancelAll cancels the scheduled ones.
 */
package app.notify;

import android.content.Context;

import com.renrolin.javaengine.notifications.NotificationData;

import java.util.HashMap;

public interface NotificationScheduler {

    void schedule(Context context, NotificationData scheduledNotificationObj);

    void scheduleNotification(Context context, String tag, String channelId, String contentTitle, String contentText, String largeIconFile, int delaySeconds, boolean autoCancel, int notificationId, final String smallIconName, HashMap<String, String> data, boolean silent);

    void cancelAll(Context context);
}
