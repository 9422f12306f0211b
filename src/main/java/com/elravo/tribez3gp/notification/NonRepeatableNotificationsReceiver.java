/*
 * Supplies the handler for received notifications: each call logs the receipt, then builds a
 * notifier from the given context with a scheduler keyed to this receiver's runtime class.
 */
package com.elravo.tribez3gp.notification;

import android.content.Context;

import com.elravo.tribez3gp.Log2;

import app.notify.DefaultNotificationScheduler;
import app.notify.NotificationHandler;
import app.notify.NotificationReceiver;
import app.notify2.AndroidLocalNotifications;

public class NonRepeatableNotificationsReceiver extends NotificationReceiver {

    @Override
    public NotificationHandler getHandler(Context context) {
        Log2.info("NonRepeatableNotificationsReceiver", "Notification received");
        return AndroidLocalNotifications.createNotifier(context, new DefaultNotificationScheduler(getClass()));
    }
}
