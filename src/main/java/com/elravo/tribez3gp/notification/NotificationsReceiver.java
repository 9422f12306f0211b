/*
 * Gives the base notification receiver its handler: each createHandler call logs that a
 * notification arrived and builds a handler from the factory, using receiver info for this
 * concrete class.
 */
package com.elravo.tribez3gp.notification;

import android.content.Context;

import com.renrolin.javaengine.notification.BaseNotificationReceiver;
import com.renrolin.javaengine.notification.NotificationHandler;
import com.renrolin.javaengine.notification.ReceiverInfo;
import com.elravo.tribez3gp.Logger;

public class NotificationsReceiver extends BaseNotificationReceiver {

	@Override
	public NotificationHandler createHandler(Context context) {
		Logger.log("NotificationsReceiver", "Notification received");
		return NotificationFactory.create(context, new ReceiverInfo(getClass()));
	}
}
