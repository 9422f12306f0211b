/*
 * Connects the game's SWIG local-notification interface to Android. Once registerActivityListener
 * has added the lifecycle listener, each activity creation makes a new singleton and registers it
 * with SWIG_game. Any notification payload in the launching or new intent is then forwarded to the
 * game. The game's calls check whether notifications can show, cancel them, list the displayed
 * ones, schedule them and create channels. The scheduler and channel work is posted to the
 * activity's UI thread. onNotificationReceived decodes a Parcel byte payload and passes its name
 * and extras back through ReceivedNotificationResponse.
 */
package app.notify2;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;
import android.util.SparseArray;

import androidx.core.app.NotificationManagerCompat;

import com.renrolin.javaengine.notifications.NotificationData;
import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.R;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.notification.NonRepeatableNotificationsReceiver;
import com.elravo.tribez3gp.notification.NotificationConstants;
import com.elravo.tribez3gp.swig.LocalNotificationsAndroid;
import com.elravo.tribez3gp.swig.NotifChannel;
import com.elravo.tribez3gp.swig.NotifChannelVector;
import com.elravo.tribez3gp.swig.NotifPayload;
import com.elravo.tribez3gp.swig.NotifPayloadVector;
import com.elravo.tribez3gp.swig.SWIG_game;
import com.elravo.tribez3gp.swig.StringVector;
import com.elravo.tribez3gp.swig.TimeSpan;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.notify.ChannelData;
import app.notify.DefaultNotificationScheduler;
import app.notify.LocalNotificationsImpl;
import app.notify.NotificationChannelManager;
import app.notify.NotificationConfig;
import app.notify.NotificationHandler;
import app.notify.NotificationScheduler;

import app.storage.ParcelCodec;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AndroidLocalNotifications extends LocalNotificationsAndroid {

    /**
     * GetDisplayedNotifications clears and refills this one vector and returns the same object, so
     * a returned result changes on the next call.
     */
    private StringVector displayedIds = new StringVector();
    private Activity activity;
    /**
     * Replaced on every activity creation. onNotificationReceived dereferences it, so it must run
     * only after onTheTribezActivityCreate has set it.
     */
    private static AndroidLocalNotifications instance;
    private NotificationChannelManager channelRegistry;
    private NotificationScheduler scheduler;

    /**
     * The notification sound's resource URI, built from the package name and
     * R.raw.short_tribez_t2. It is shared by the notification config and the channel manager.
     */
    private static Uri buildSoundUri(Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.short_tribez_t2);
    }

    private static NotificationConfig buildNotificationInfo(Context ctx) {
        return new NotificationConfig(R.drawable.small_icon,
                R.mipmap.icon,
                ctx.getString(R.string.app_name),
                buildSoundUri(ctx),
                null,
                TheTribezActivity.class);
    }

    /**
     * Builds a standalone LocalNotificationsImpl from the given scheduler and the same config and
     * icon map. It does not touch the singleton instance.
     */
    public static NotificationHandler createNotifier(Context ctx, NotificationScheduler scheduler) {
        NotificationConfig info = buildNotificationInfo(ctx);
        return new LocalNotificationsImpl(scheduler, info, NotificationConstants.notificationIcons);
    }

    private static final TheTribezActivityListener activityListener = new TheTribezActivityListener() {
        @Override
        public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) {
            // The instance is registered with SWIG before the intent payload is forwarded, so
            // ReceivedNotificationResponse goes through the newly created object.
            instance = new AndroidLocalNotifications(activity);
            SWIG_game.SetLocalNotificationsImpl(instance);

            Intent intent = activity.getIntent();
            // If the intent lacks this extra, bits is null and onNotificationReceived does
            // nothing.
            byte[] bits = intent.getByteArrayExtra("paramNotificationData");
            onNotificationReceived(bits);
        }

        @Override
        public void onTheTribezActivityNewIntent(TheTribezActivity activity, Intent intent) {
            super.onTheTribezActivityNewIntent(activity, intent);
            // Intents delivered to an already running activity carry their notification payload
            // under the same key as launch intents.
            byte[] bits = intent.getByteArrayExtra("paramNotificationData");
            onNotificationReceived(bits);
        }
    };

    /**
     * Until this is called, the listener is not added, so no instance exists and SWIG has no
     * implementation from this class.
     */
    public static void registerActivityListener() {
        TheTribezActivity.addLifecycleListener(activityListener);
    }

    private AndroidLocalNotifications(Activity activity) {
        this.activity = activity;
        this.scheduler = new DefaultNotificationScheduler(NonRepeatableNotificationsReceiver.class);
        this.channelRegistry = new NotificationChannelManager(buildSoundUri(activity), (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Override
    public boolean AreNotificationsEnabled() {
        Log2.info("LocalNotificationsImpl", "AreNotificationsEnabled called");
        if (activity == null) {
            return false;
        }
        boolean result = false;
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity);
            result = notificationManagerCompat.areNotificationsEnabled();
            Log2.info("LocalNotificationsImpl", "Notifications enabled = " + result);

            // On API 26 and later, the app-wide switch is not enough. At least one channel must
            // have an importance other than IMPORTANCE_NONE. Two channels that are both
            // IMPORTANCE_NONE, or no channels at all, give false.
            if (result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log2.info("LocalNotificationsImpl", "SDK greater than 26");
                //Has notification categories and at least one is able to display notifications
                result = false;
                NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    List<NotificationChannel> channels = nm.getNotificationChannels();
                    if(channels != null) {
                        for (NotificationChannel channel : channels) {
                            if (channel == null) {
                                continue;
                            }
                            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                                continue;
                            }
                            result = true;
                            Log2.info("LocalNotificationsImpl", "Has active notification channel: " + channel.getName());
                            break;
                        }
                    }
                }
                Log2.info("LocalNotificationsImpl", "Has active notifications channel = " + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void CancelAllNotifications() {
        if (activity != null) {
            // The work is posted to the UI thread, so the method returns before anything is
            // cancelled. Failures are logged and sent to Crashlytics rather than thrown to the
            // caller.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (nm != null) {
                            // Shown notifications are cleared first, and then the scheduler is
                            // asked to cancel the ones it manages.
                            nm.cancelAll();
                        }
                        scheduler.cancelAll(activity);
                        Log2.info("LocalNotificationsImpl", "CancelAllNotifications");
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });
        }
    }

    @Override
    public StringVector GetDisplayedNotifications() {
        Log2.info("LocalNotificationsImpl", "GetDisplayedNotifications called");
        // Clearing first keeps ids from an earlier call out of the returned vector.
        displayedIds.clear();
        if (activity != null) {
            try {
                NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

                if (nm != null) {
                    // getActiveNotifications needs API 23. Below that, the returned vector is
                    // always empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StatusBarNotification[] svgoin = nm.getActiveNotifications();
                        SparseArray<String> namesById = new SparseArray<>();
                        for (Map.Entry<String, Integer> entry : NotificationConstants.notificationIcons.entrySet()) {
                            namesById.put(entry.getKey().hashCode(), entry.getKey());
                        }

                        if (svgoin != null) {
                            for (StatusBarNotification el : svgoin) {
                                Notification n = el.getNotification();
                                if (n != null && n.extras != null) {
                                    // Ids come from the notification's "id" extra. Notifications
                                    // without it are logged and left out.
                                    String id = n.extras.getString("id");
                                    if (id != null) {
                                        Log2.info("LocalNotificationsImpl", "Has displayed notification = " + id);
                                        displayedIds.add(id);
                                    } else {
                                        Log2.info("LocalNotificationsImpl", "Ignore displayed notification = " + id);
                                    }
                                } else {
                                    Log2.info("LocalNotificationsImpl", "Cant find notification");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // After an exception, the vector holds whatever ids were collected before the
                // failure.
                e.printStackTrace();
            }
        }
        return displayedIds;
    }

    @Override
    public void ScheduleNotificationWithId(final String text, final String icon, final String id,
                                           TimeSpan timeSpan, boolean showWhenRunning,
                                           NotifPayloadVector pairList,
                                           String categoryID, final boolean isSilent) {
        Calendar c = Calendar.getInstance();
        // Multiplying by 1000 happens in long arithmetic, so large second counts do not overflow
        // int. For example, 3600 seconds adds 3,600,000 ms to now. The result only feeds the date
        // text in the log message.
        c.setTimeInMillis(System.currentTimeMillis() + (long) timeSpan.GetSeconds() * 1000);
        String dateString = (String) DateFormat.format("MM/dd/yyyy kk:mm:ss", c.getTime());

        final HashMap<String, String> extras = new HashMap<>();

        // Each payload pair becomes an extra. If a key repeats, the later pair's value overwrites
        // the earlier one.
        for (int i = 0; i < pairList.size(); ++i) {
            extras.put(pairList.get(i).getFirst(), pairList.get(i).getSecond());
        }

        // With no activity, nothing is scheduled and nothing is reported.
        if (activity != null) {
            final int secondsFromNow = timeSpan.GetSeconds();
            // A null or empty icon falls back to "large_icon".
            final String resolvedIcon =
                    (icon == null || icon.equals("")) ? "large_icon" : icon;
            // The numeric id is derived from the string id, so the same id always gives the same
            // uniqueId. Distinct ids can still collide on hashCode.
            final int uniqueId = id.hashCode();
            // The message is built before posting so that the Runnable can attach it to the
            // Crashlytics log if scheduling fails.
            final String message = "Schedule: " + id + ", at: " + dateString + ", from channel: " + categoryID
                    + ", isSilent: " + isSilent + ", uniqueId: " + uniqueId + ", icon: " + resolvedIcon;
            Log2.info("LocalNotificationsImpl", message);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The title is always the app name and the small icon is always
                        // "small_icon". Only text, the resolved icon, the delay, the extras and
                        // the silence flag vary per call.
                        scheduler.scheduleNotification(activity, id, categoryID,
                                activity.getString(R.string.app_name), text, resolvedIcon, secondsFromNow, false,
                                uniqueId, "small_icon", extras, isSilent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        FirebaseCrashlytics.getInstance().log("scheduleNotification failed, notification info: " + message);
                    }
                }
            });
        }
    }

    @Override
    public void SetCategories(NotifChannelVector categoryList) {
        // Notification channels exist only from API 26, so below that the category list is ignored
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log2.info("LocalNotificationsImpl", "SetCategories " + categoryList.size());
            // The SWIG vector is copied into ChannelData objects on the calling thread. The posted
            // Runnable reads only this Java list.
            final ArrayList<ChannelData> channels = new ArrayList<>();
            for (int i = 0; i < categoryList.size(); ++i) {
                NotifChannel element = categoryList.get(i);
                channels.add(new ChannelData(element.getId(),
                        element.getName(),
                        element.getDescription(),
                        element.getIsSilent()));
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (ChannelData channel : channels) {
                            // Every channel is added to the registry first, and then
                            // createChannels runs once for the whole set.
                            channelRegistry.addChannel(channel);
                        }
                        channelRegistry.createChannels();
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });
        }
    }

    public static void onNotificationReceived(byte[] notificationDataBits) {
        // A null payload is ignored. Otherwise the bytes are turned back into a Parcel and read as
        // NotificationData.
        if (notificationDataBits != null) {
            Parcel p = ParcelCodec.fromBytes(notificationDataBits);
            NotificationData notificationData = new NotificationData(p);

            NotifPayloadVector payload = new NotifPayloadVector();
            // Each extra becomes one NotifPayload pair, so the game receives the same key/value
            // set that was stored in the notification.
            for (Map.Entry<String, String> extra : notificationData.extras.entrySet()) {
                NotifPayload pair = new NotifPayload();
                pair.setFirst(extra.getKey());
                pair.setSecond(extra.getValue());
                payload.add(pair);
            }
            // This requires instance to be non-null. The activity listener sets it before its own
            // first call here.
            instance.ReceivedNotificationResponse(notificationData.name, payload);
        }
    }

}
