/*
 * Drives the notification object the launched activity hands to the engine, calling its director
 * methods directly as native code would, then checks what Android's alarm and notification
 * services hold. Helpers build SWIG vectors and pass their native pointers, `schedule` arms an
 * alarm, and `fire` delivers it so a notification is posted. A tap goes back through
 * `game.newIntent`, and `ShadowSWIG_gameJNI.calls` shows what reached the engine. Each test sets
 * categories before scheduling, so the channel a notification names exists when it is posted.
 */
package app.notify2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.elravo.tribez3gp.R;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.swig.LocalNotificationsAndroid;
import com.elravo.tribez3gp.swig.NotifChannel;
import com.elravo.tribez3gp.swig.NotifChannelVector;
import com.elravo.tribez3gp.swig.NotifPayload;
import com.elravo.tribez3gp.swig.NotifPayloadVector;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.elravo.tribez3gp.swig.TimeSpan;

import java.util.Arrays;
import java.util.List;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import start.LaunchedGame;

/**
 * Job 23 from the start: the engine plays the notifications the launcher activity hands it.
 */
public class LocalNotificationsTest extends LaunchedGame {
    private LocalNotificationsAndroid notifications;

    @Before
    public void startActivity() {
        launch();
        // The object the activity passed to the native `SetLocalNotificationsImpl` during launch;
        // every director call below takes it as the receiver.
        notifications = ShadowSWIG_gameJNI.handed("SetLocalNotificationsImpl");
        // Drops the calls recorded during launch, so tests that compare the whole `calls` list see
        // only what they cause themselves.
        ShadowSWIG_gameJNI.calls.clear();
    }

    private static long pointer(Object proxy) {
        // SWIG proxies keep their native address in `swigCPtr`; the director entry points take
        // these raw pointers rather than the proxy objects.
        return ReflectionHelpers.<Long>getField(proxy, "swigCPtr");
    }

    private void setCategories(NotifChannel... channels) {
        NotifChannelVector vector = new NotifChannelVector();
        vector.addAll(Arrays.asList(channels));
        // The categories become the channels that notifications are later posted on.
        SWIG_gameJNI.SwigDirector_LocalNotificationsAndroid_SetCategories(notifications, pointer(vector));
    }

    private static NotifChannel channel(String id, boolean silent) {
        NotifChannel channel = new NotifChannel();
        channel.setId(id);
        // The name and description are derived from the id, so the channel test can assert them as
        // "events name" and "events description".
        channel.setName(id + " name");
        channel.setDescription(id + " description");
        channel.setIsSilent(silent);
        return channel;
    }

    /**
     * The engine's ScheduleNotificationWithId(text, icon, id, delay, showWhenRunning, payload,
     * category, silent), the payload given as key, value, key, value ….
     */
    private void schedule(String text, String icon, String id, int seconds, String category, String... payload) {
        NotifPayloadVector pairs = new NotifPayloadVector();
        // Steps through the payload two entries at a time, so "reward", "chest" becomes the pair
        // reward=chest; an odd count would fail at `payload[i + 1]` with
        // `ArrayIndexOutOfBoundsException`.
        for (int i = 0; i < payload.length; i += 2) {
            NotifPayload pair = new NotifPayload();
            pair.setFirst(payload[i]);
            pair.setSecond(payload[i + 1]);
            pairs.add(pair);
        }
        // The two false arguments are showWhenRunning and silent; the delay passes as a TimeSpan
        // pointer built from the seconds.
        SWIG_gameJNI.SwigDirector_LocalNotificationsAndroid_ScheduleNotificationWithId(notifications, text, icon, id,
                pointer(TimeSpan.FromSeconds(seconds)), false, pointer(pairs), category, false);
    }

    private AlarmManager alarms() {
        return (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Fires the alarm as the system does when it is due: its broadcast reaches the manifest's
     * receiver.
     */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        // The broadcast is queued on the main looper; idling runs the receiver, which posts the
        // notification.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Job 23: scheduled → alarm fires → notification posted with its title, text, icons, sound,
     * channel and tap intent → the tap hands its id and payload to the engine.
     */
    @Test
    public void aScheduledNotificationIsPostedWhenDueAndItsTapReachesTheEngine() throws Exception {
        setCategories(channel("events", false));
        // Taken before scheduling, so the trigger time can be bracketed from both sides below.
        long before = System.currentTimeMillis();
        schedule("The trade chest is back", "NewTradeChest", "trade_chest", 3600, "events", "reward", "chest");

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // With a 3600-second delay, the trigger must lie between before + 3,600,000 ms and now +
        // 3,600,000 ms, since scheduling happened between those two instants.
        assertTrue(alarm.getTriggerAtMs() >= before + 3600_000L && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 3600_000L);
        assertTrue(notificationManager().getActiveNotifications().length == 0);
        fire(alarm);

        // A posted notification is looked up by the hash of its string id.
        Notification notification = shadowOf(notificationManager()).getNotification("trade_chest".hashCode());
        assertEquals(application.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The trade chest is back", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.small_icon, notification.getSmallIcon().getResId());
        // The event's own 48-pixel icon, not the 96-pixel default large icon.
        assertEquals(48, notification.getLargeIcon().loadDrawable(application).getIntrinsicWidth());
        assertEquals("events", notification.getChannelId());
        // The sound is the channel's, not the notification's: a raw-resource URI built from the
        // package name and resource id.
        assertEquals(Uri.parse("android.resource://" + application.getPackageName() + "/" + R.raw.short_tribez_t2),
                notificationManager().getNotificationChannel("events").getSound());
        // The engine's query for shown notifications answers with their ids.
        assertEquals(Arrays.asList("trade_chest"), displayed());

        // The content intent's saved intent is what a tap would deliver to the activity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TheTribezActivity.class.getName(), tap.getComponent().getClassName());
        game.newIntent(tap);
        assertEquals(Arrays.asList("ReceivedNotificationResponse trade_chest [reward=chest]"), ShadowSWIG_gameJNI.calls);
    }

    /**
     * CancelAllNotifications takes back every armed alarm and every shown notification.
     */
    @Test
    public void cancellingTakesBackTheAlarmsAndTheShownNotifications() throws Exception {
        setCategories(channel("events", false));
        schedule("The trade chest is back", "NewTradeChest", "trade_chest", 60, "events");
        schedule("The truck has parked", "TruckParking", "truck", 7200, "events");
        // Fires one of the two alarms and leaves the other armed, so the cancel has both a shown
        // notification and a pending alarm to take back.
        fire(shadowOf(alarms()).getNextScheduledAlarm());
        assertEquals(1, notificationManager().getActiveNotifications().length);

        SWIG_gameJNI.SwigDirector_LocalNotificationsAndroid_CancelAllNotifications(notifications);
        assertEquals(0, notificationManager().getActiveNotifications().length);
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
        // The engine's list of displayed ids empties along with the system's notifications.
        assertTrue(displayed().isEmpty());
    }

    /**
     * A silent category's channel has no sound and no vibration, a loud one the game's sound and
     * a pattern; notifications count as enabled only once a channel can show them.
     */
    @Test
    public void aSilentCategoryMakesAChannelWithoutSoundOrVibration() {
        // No channel exists yet, so notifications count as disabled.
        assertFalse(SWIG_gameJNI.SwigDirector_LocalNotificationsAndroid_AreNotificationsEnabled(notifications));
        setCategories(channel("events", false), channel("quiet", true));

        NotificationChannel loud = notificationManager().getNotificationChannel("events");
        assertEquals("events name", loud.getName().toString());
        assertEquals("events description", loud.getDescription());
        // A loud channel carries a vibration pattern; the silent one has neither sound nor
        // vibration.
        assertTrue(loud.shouldVibrate());
        NotificationChannel quiet = notificationManager().getNotificationChannel("quiet");
        assertNull(quiet.getSound());
        assertFalse(quiet.shouldVibrate());
        assertTrue(SWIG_gameJNI.SwigDirector_LocalNotificationsAndroid_AreNotificationsEnabled(notifications));
    }

    /**
     * Each shown notification's tap hands the engine that notification's own id and pairs, key
     * and value as scheduled; one without pairs carries none to hand on.
     */
    @Test
    public void eachTapHandsTheEngineItsOwnIdAndPayload() throws Exception {
        setCategories(channel("events", false));
        schedule("The trade chest is back", "NewTradeChest", "trade_chest", 60, "events", "reward", "chest", "count", "3");
        schedule("The truck has parked", "TruckParking", "truck", 120, "events", "dock", "north");
        // An empty icon name and no payload pairs; this notification is tapped but adds no call
        // below.
        schedule("Come back", "", "reminder", 180, "events");
        // Fires all three alarms so that every notification is shown.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms()).getScheduledAlarms()) {
            fire(alarm);
        }
        assertEquals(3, notificationManager().getActiveNotifications().length);

        // The taps run in the order trade_chest, reminder, truck; only the two with pairs produce
        // calls, kept in tap order, and each carries its pairs as scheduled.
        for (String id : Arrays.asList("trade_chest", "reminder", "truck")) {
            Notification notification = shadowOf(notificationManager()).getNotification(id.hashCode());
            game.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        }
        assertEquals(Arrays.asList("ReceivedNotificationResponse trade_chest [reward=chest, count=3]",
                "ReceivedNotificationResponse truck [dock=north]"), ShadowSWIG_gameJNI.calls);
    }

    private List<Object> displayed() {
        // Converts the native value the engine's getter returns into a Java list of ids.
        return ShadowSWIG_gameJNI.nativeValue(
                SWIG_gameJNI.SwigDirector_LocalNotificationsAndroid_GetDisplayedNotifications(notifications));
    }
}
