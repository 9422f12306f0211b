/*
 * Plays one looping audio file at a time from a file path, keeping the last path, the clamped
 * volume and a paused flag across calls. play swaps in a new MediaPlayer only when the path
 * changes, and it starts the player only when it is not paused. Because paused begins as true,
 * resume must be called before any sound is heard.
 */
package media;

import android.media.MediaPlayer;

import com.elravo.tribez3gp.Log2;

import java.io.FileInputStream;

public class SoundPlayer {
    private final static String TAG = "a";
    private MediaPlayer mediaPlayer;
    private String currentPath;
    private float volume = 1.0f;
    private boolean paused = true;

    private MediaPlayer createMediaPlayer(String path) {
        MediaPlayer mp = new MediaPlayer();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            mp.setDataSource(fis.getFD());
            fis.close();
            mp.prepare();
            mp.setVolume(volume, volume);
        } catch (Exception e) {
            Log2.logException(TAG, "createMediaplayer: exception occured", e);
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
            mp.release();
            // On any failure the player is released and null is returned, which play checks before
            // using it.
            mp = null;
        }
        return mp;
    }

    public void pause() {
        Log2.info(TAG, "mediaPlayer pause");
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        paused = true;
    }

    public void play(String path) {
        Log2.info(TAG, "mediaPlayer try play 1" + path);
        // A repeated path keeps the current player running. An empty path is still recorded and
        // releases the old player, but nothing is played.
        if (path == null || path.equals(currentPath)) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Log2.info(TAG, "mediaPlayer try play 2" + path);
        currentPath = path;
        if (path.isEmpty()) {
            return;
        }
        mediaPlayer = createMediaPlayer(path);
        if (mediaPlayer == null) {
            Log2.verbose(TAG, "play: mediaPlayer is null");
            return;
        }
        try {
            mediaPlayer.setLooping(true);
            // While paused, the new track is loaded and rewound but not started, and paused stays
            // true until resume.
            if (paused) {
                mediaPlayer.seekTo(0);
                Log2.info(TAG, "mediaPlayer was paused: playing aborted");
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(0);
            } else {
                mediaPlayer.start();
            }
            paused = false;
        } catch (Exception e) {
            Log2.logException(TAG, "play: exception occured" + e.getMessage(), e);
        }
    }

    public void resume() {
        if (mediaPlayer != null && paused) {
            mediaPlayer.start();
        }
        paused = false;
    }

    public void setVolume(float value) {
        Log2.info(TAG, "setVolume");
        // Clamps the value to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0. The value is
        // also kept for players created later.
        if (value < 0) {
            volume = 0;
        } else if (value > 1) {
            volume = 1;
        } else {
            volume = value;
        }
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
