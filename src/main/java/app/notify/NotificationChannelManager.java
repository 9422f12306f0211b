/*
 * Collects channel descriptions and registers them with the system in one batch. addChannel queues
 * ChannelData in pendingChannels. createChannels turns each entry into a NotificationChannel with
 * default importance and green lights, moves it to createdChannels, clears the queue and submits
 * all channels in one call. Callers must invoke createChannels only on Android O or later, because
 * NotificationChannel does not exist before.
 */
package app.notify;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.elravo.tribez3gp.Log2;

import java.util.ArrayList;
import java.util.List;

public class NotificationChannelManager
{
    public List<ChannelData> pendingChannels = new ArrayList<>();
    public List<ChannelData> createdChannels = new ArrayList<>();
    private Uri soundUri;
    private NotificationManager notificationManager;
    public NotificationChannelManager(Uri soundUri, NotificationManager notificationManager)
    {
        this.notificationManager = notificationManager;
        this.soundUri = soundUri;
    }
    public void addChannel(ChannelData data)
    {
        pendingChannels.add(data);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createChannels()
    {
        ArrayList<NotificationChannel> androidChannels = new ArrayList<>();

        for (ChannelData pendingChannel : pendingChannels)
        {
            android.app.NotificationChannel androidChannel = new android.app.NotificationChannel(pendingChannel.id, pendingChannel.name, android.app.NotificationManager.IMPORTANCE_DEFAULT);

            androidChannel.setDescription(pendingChannel.description);
            androidChannel.enableLights(true);
            androidChannel.setLightColor(Color.GREEN);
            // Non-silent channels get the shared sound URI and a vibration pattern; silent ones
            // clear the sound and disable vibration. These settings are fixed once the system
            // creates the channel.
            if(!pendingChannel.silent)
            {
                AudioAttributes attr = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();

                androidChannel.setSound(soundUri, attr);
                androidChannel.enableVibration(true);
                androidChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            }
            else
            {
                androidChannel.setSound(null,null);
                androidChannel.enableVibration(false);
            }
            androidChannels.add(androidChannel);
            createdChannels.add(pendingChannel);
        }

        // Clearing the queue keeps a second call from recreating the same channels; an empty queue
        // still makes the system call, with an empty list.
        pendingChannels.clear();
        Log2.info("NotificationsChannelManager", "Create channels"+ androidChannels.size());
        notificationManager.createNotificationChannels(androidChannels);
    }
}
