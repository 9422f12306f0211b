package app.notify;

import android.net.Uri;

import com.renrolin.javaengine.GameCoreActivity;

/**
 * What every local notification shares: its sound before Android O and the activity a tap opens.
 * The icons and the app name are given too; the notifications take their icons by name from
 * their own data.
 */
public class NotificationConfig {
    public final Uri soundUri;
    public final Class<? extends GameCoreActivity> activityClass;

    public NotificationConfig(int smallIconResId, int largeIconResId, String appName, Uri soundUri,
                              Object extra, Class<? extends GameCoreActivity> activityClass) {
        this.soundUri = soundUri;
        this.activityClass = activityClass;
    }
}
