/*
 * Schedules local notifications as one-shot AlarmManager broadcasts to a given receiver class and
 * can cancel them later. scheduleNotification records the id and the tag's hash code in the
 * "notifs" SharedPreferences set, builds a NotificationData and calls schedule. schedule
 * serializes that data into the intent and sets a wake-up alarm. cancelAll rebuilds a matching
 * PendingIntent for every recorded number, cancels it, and then drops the stored set.
 */
package app.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elravo.tribez3gp.Log2;
import app.storage.ParcelCodec;

import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.notifications.NotificationData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DefaultNotificationScheduler implements NotificationScheduler {


    /**
     * Every alarm intent targets this receiver, and cancelAll needs the same class so its
     * PendingIntents match the scheduled ones.
     */
    private final Class<? extends BroadcastReceiver>  receiverClass;

    public DefaultNotificationScheduler(Class<? extends BroadcastReceiver>  receiverClass) {
        this.receiverClass = receiverClass;
    }

    @Override
    public void schedule(Context context, NotificationData scheduledNotificationObj) {

        Intent alarmIntent = new Intent(context, receiverClass);
        // The data travels as a byte array under "paramNotificationData", the key the receiving
        // handler reads back.
        alarmIntent.putExtra("paramNotificationData", ParcelCodec.toBytes(scheduledNotificationObj));

        // The notification id is the request code, so scheduling again with the same id replaces
        // the earlier alarm and its extras instead of adding a second one.
        PendingIntent pi=PendingIntent.getBroadcast(context,scheduledNotificationObj.notificationId,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);


        AlarmManager am= (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        // The long multiply widens delaySeconds before scaling, so 90 seconds becomes now plus
        // 90000 ms with no int overflow.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (scheduledNotificationObj.delaySeconds*1000L), pi);
        Log2.info("DefaultNotificationsScheduler", "scheduleNotification " + scheduledNotificationObj.notificationId + ", icon " + scheduledNotificationObj.subtitle);
    }

    @Override
    public void scheduleNotification(Context context, String tag, String channelId, String contentTitle, String contentText, String largeIconFile, int delaySeconds, boolean autoCancel, int notificationId, final String smallIconName, HashMap<String, String> bundle, boolean silent)
    {
        {
            SharedPreferences prefs = context.getSharedPreferences("notifs",0);
            // The set returned by getStringSet must not be modified, so its entries are copied
            // into a new set before adding.
            Set<String> setNotifs = prefs.getStringSet("notifs",null);
            Set<String> copy = new HashSet<String>();
            if (setNotifs != null)
            {
                copy.addAll(setNotifs);
            }
            copy.add(String.valueOf(notificationId));
            // The tag's hash code is stored as well, so cancelAll also cancels any alarm whose
            // request code equals that number.
            copy.add(String.valueOf(tag.hashCode()));
            Log2.info("DefaultNotificationsScheduler" ,"notifs " +copy.size());
            prefs.edit().putStringSet("notifs",copy).apply();
        }
        NotificationData scheduledNotification = new NotificationData(tag, channelId, 0, delaySeconds, contentText, contentTitle, largeIconFile, GameApplication.getInstance().getClass(), autoCancel, notificationId, smallIconName, bundle, silent);
        schedule(context, scheduledNotification);
    }

    @Override
    public void cancelAll(Context context) {

        try
        {
            SharedPreferences prefs = context.getSharedPreferences("notifs",0);

            Set<String> setNotifs = prefs.getStringSet("notifs",null);
            if (setNotifs!= null)
            {
                Log2.info("DefaultNotificationsScheduler" ,"notifs " +setNotifs.size());
                for (String notif : setNotifs)
                {
                    try {
                        Intent alarmIntent = new Intent(context, receiverClass);

                        // Integer.parseInt turns each stored string back into a request code; a
                        // non-numeric entry throws and is only logged by the inner catch.
                        PendingIntent pi=PendingIntent.getBroadcast(context,Integer.parseInt(notif),alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);

                        AlarmManager am= (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                        am.cancel(pi);
                        pi.cancel();
                        Log2.info("DefaultNotificationsScheduler" , "cancel " + notif);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        Log2.info("DefaultNotificationsScheduler" ,"Fail to cancel " +notif);
                    }

                }
                // The set is removed only after every entry was tried, including entries that
                // failed to cancel.
                prefs.edit().remove("notifs").apply();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }
}
