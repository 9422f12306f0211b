/*
 * Turns a broadcast intent carrying serialized NotificationData into a posted system notification.
 * handleIntent decodes the byte array and returns early without icon ids or data. Otherwise it
 * calls showNotification and, for repeating data, schedules the same data again. showNotification
 * picks a channel builder when description is set, adds sound and vibration on pre-O devices when
 * ongoing is 0, fills the builder through buildNotification and posts it under the notification
 * id. Icons come from the injected name-to-resource map, and a missing icon stops the post.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;

import androidx.core.app.NotificationCompat;

import com.elravo.tribez3gp.Log2;
import app.storage.ParcelCodec;

import com.renrolin.javaengine.GameCoreActivity;
import com.renrolin.javaengine.notifications.NotificationData;

import java.util.Map;

public class LocalNotificationsImpl implements NotificationHandler {
    /**
     * Maps icon names to drawable resource ids; with a null map both icon lookups return 0, so
     * nothing is shown.
     */
    private Map<String, Integer> iconIds;
    private NotificationScheduler scheduler;
    private NotificationConfig config;

    public LocalNotificationsImpl(NotificationScheduler scheduler, NotificationConfig builder, Map<String, Integer> iconIds) {
        this.scheduler = scheduler;
        this.config = builder;
        this.iconIds = iconIds;
    }

    /**
     * Returns null instead of throwing when the class is missing, so callers must handle a null
     * result.
     */
    private Class<?> loadClass(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when either icon can't be resolved, and showNotification then posts nothing;
     * otherwise it returns the same builder, filled in.
     */
    private NotificationCompat.Builder buildNotification(Context context, NotificationCompat.Builder builder, NotificationData scheduledNotification)
    {
        if(scheduledNotification.body != null)
            builder.setContentTitle(scheduledNotification.body);

        if(scheduledNotification.title != null)
            builder.setContentText(scheduledNotification.title);

        // The intent carries the fixed request code; its PendingIntent is keyed by the
        // notification's own id, so one build does not overwrite another's extras.
        PendingIntent contentIntent = createActivityIntent(context, config.activityClass, 4239  , scheduledNotification);
        Bundle bundle = new Bundle();
        bundle.putString("id", scheduledNotification.name);
        builder.setExtras(bundle );

        long when = System.currentTimeMillis();/* when the event occurred (in milliseconds since Jan 1, 1970 00:00:00 GMT) */


        int largeIconResId = getLargeIconId(context, scheduledNotification);
        if (largeIconResId == 0)
        {
            return null;
        }

        int smallIconResId = getSmallIconId(context, scheduledNotification);
        if (smallIconResId == 0)
        {
            return null;
        }

        builder.setSmallIcon(smallIconResId).
                setContentText(scheduledNotification.title).
                setAutoCancel(true).
                setContentIntent(contentIntent).
                setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResId)).
                setWhen(when);

        // BigTextStyle lets the text expand beyond one line when the notification is opened; it is
        // applied only from Jelly Bean on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(scheduledNotification.title));


        return builder;
    }

    /**
     * The large icon key is the data's subtitle; 0 means the context, the map or the key is
     * missing.
     */
    private int getLargeIconId(Context context, NotificationData scheduledNotification)
    {
        if(context == null || iconIds == null) return 0;

        Integer imageId = iconIds.get(scheduledNotification.subtitle);
        Log2.info("LocalNotificationsImpl", scheduledNotification.subtitle + " largeIconId + " + imageId);

        if (imageId != null) return imageId;

        return 0;
    }

    /**
     * The small icon is looked up by name, which the scheduler stores in the action field. 0 means
     * the context, the map or the key is missing.
     */
    private int getSmallIconId(Context context, NotificationData scheduledNotification)
    {
        if(context == null || iconIds == null) return 0;

        Integer imageSmallId = iconIds.get(scheduledNotification.action);
        Log2.info("LocalNotificationsImpl", scheduledNotification.action + " smallIconId + " + imageSmallId);

        if (imageSmallId != null) return imageSmallId;

        return 0;
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        try
        {
            // A null context or intent ends handling silently; every exception below is caught and
            // only printed, so the receiver never sees a failure.
            if (context == null || intent == null)
            {
                return;
            }
            // Decoding errors are caught, so a corrupt payload leaves the data null and the method
            // returns below.
            byte[] bb = intent.getByteArrayExtra("paramNotificationData");
            NotificationData scheduledNotificationObj = null;
            if(bb != null) {
                try {
                    Parcel parcel = ParcelCodec.fromBytes(bb);
                    scheduledNotificationObj = new NotificationData(parcel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(iconIds == null) return;
            if(scheduledNotificationObj == null) return;
            try {
                Class.forName(scheduledNotificationObj.targetClassName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            showNotification(context, scheduledNotificationObj);

            // When the repeat flag is 1, the notification is shown and the same data
            // is scheduled again, so it fires again later.
            if(scheduler != null && scheduledNotificationObj.repeat == 1) scheduler.schedule(context, scheduledNotificationObj);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the tap intent for the configured activity. The full data is attached only when its
     * extras map is non-empty; otherwise the activity gets just the request code. SINGLE_TOP
     * delivers the intent to an existing top instance instead of stacking a new one.
     */
    PendingIntent createActivityIntent(Context context, Class<? extends GameCoreActivity> activityClass, int requestCode, NotificationData scheduledNotification)
    {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("EXTRA_REQUEST_CODE", requestCode);
        if (!scheduledNotification.extras.isEmpty()) {
            intent.putExtra("paramNotificationData", ParcelCodec.toBytes(scheduledNotification));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity( context, scheduledNotification.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void showNotification(Context context, NotificationData scheduledNotification)
    {
        try
        {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

            Class<?> activityClass = loadClass(scheduledNotification.targetClassName);

            // When the target class can't be loaded, an empty intent is used instead.
            Intent notificationIntent = activityClass != null ? new Intent(context, activityClass) : new Intent();
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent.getActivity(context, scheduledNotification.notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder;

            // A non-null description serves as the channel id for the builder; otherwise the
            // channel-less constructor is used.
            if (scheduledNotification.description != null)
            {

                Log2.info("LocalNotificationsImpl", "Create channeled notification is silent: " + scheduledNotification.ongoing);
                builder = new NotificationCompat.Builder(context, scheduledNotification.description);
            }
            else
            {
                Log2.info("LocalNotificationsImpl", "Create non channeled notification is silent:" + scheduledNotification.ongoing);
                builder = new NotificationCompat.Builder(context);
            }

            // On Android O and later, sound comes from the channel. The explicit sound and
            // vibration therefore apply only before O, and only when ongoing is 0.
            boolean fixSoundPattern = scheduledNotification.ongoing == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O;

            if (fixSoundPattern)
            {
                builder.setSound(config.soundUri);
            }

            builder = buildNotification(context, builder, scheduledNotification);

            if (builder == null)
            {
                return;
            }

            Notification notif = builder.build();
            if (fixSoundPattern)
            {
                // The vibration default is or-ed in after build because it is a field of the built
                // Notification.
                notif.defaults |= Notification.DEFAULT_VIBRATE;
            }

            // FLAG_AUTO_CANCEL is set on the built notification too, so tapping it dismisses it.
            notif.flags |= Notification.FLAG_AUTO_CANCEL;
            Log2.info("LocalNotificationsImpl", "Notif sent with id = " + scheduledNotification.notificationId);
            // Posting under the notification id means a later notification with the same id
            // replaces this one.
            mNotificationManager.notify(scheduledNotification.notificationId, notif);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
