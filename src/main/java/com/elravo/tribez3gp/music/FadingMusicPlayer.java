/*
 * Switches background music tracks with a fade: playTrack fades the current volume to zero,
 * onFadeFinished then starts the new track and fades back up to full, and a request made while a
 * fade runs is held and replayed once the fade up ends. The volume sent to the SoundPlayer is the
 * fade level times the music volume, e.g. 0.5 times 0.4 gives 0.2. State changes run as runnables
 * on the game activity's UI thread, and each public method does nothing when no application or
 * activity exists.
 */
package com.elravo.tribez3gp.music;

import android.app.Activity;
import android.util.Pair;

import com.renrolin.javaengine.GameApplication;
import com.elravo.tribez3gp.Log2;

import media.SoundPlayer;

class FadingMusicPlayer
implements VolumeFader.FadeListener
{

	private final static String TAG = "FadingMusicPlayer";

	private enum FadingStatus {

		NONE,
		FADING_DOWN,
		FADING_UP;
	}

	private String currentTrack;
	private float fadeLevel = 1.f;
	private final VolumeFader fader;
	/**
	 * Tells onFadeFinished which half of a track switch just ended; it is read and changed only
	 * inside UI-thread runnables, so its changes are ordered with playTrack.
	 */
	private FadingStatus fadeStatus = FadingStatus.NONE;
	private float musicVolume = 1.f;
	/**
	 * Only the latest request made during a fade is kept; a later one overwrites it.
	 */
	private Pair<String, Float> pendingTrack;
	private final SoundPlayer player = new SoundPlayer();
	private float fadeSeconds;

	public FadingMusicPlayer() {
		final VolumeFader.FadeTarget target = new VolumeFader.FadeTarget() {

			@Override
			public void setValue(float level) {
				// The fader calls this from its own executor thread, so fadeLevel and musicVolume
				// are read and written under this object's monitor, which setMusicVolume also
				// holds.
				synchronized (FadingMusicPlayer.this) {
					FadingMusicPlayer.this.fadeLevel = level;
					FadingMusicPlayer.this.player.setVolume(FadingMusicPlayer.this.fadeLevel * FadingMusicPlayer.this.musicVolume);
				}
			}

			@Override
			public float getValue() {
				synchronized (FadingMusicPlayer.this) {
					return FadingMusicPlayer.this.fadeLevel;
				}
			}
		};
		fader = new VolumeFader(target);
		fader.setListener(this);
	}

	@Override
	public void onFadeFinished() {
		if (GameApplication.getInstance() == null) {
			return;
		}
		Activity activity = GameApplication.getInstance().getActivity();
		if (activity == null) {
			return;
		}
		// The fader notifies from its executor thread, so the track switch is posted to the UI
		// thread like the other player calls.
		activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					switch (FadingMusicPlayer.this.fadeStatus) {
					case FADING_DOWN:
						FadingMusicPlayer.this.fadeStatus = FadingStatus.FADING_UP;
						FadingMusicPlayer.this.player.play(FadingMusicPlayer.this.currentTrack);
						FadingMusicPlayer.this.fader.startFade(FadingMusicPlayer.this.fadeSeconds, 1.f);
						break;

					case FADING_UP:
						FadingMusicPlayer.this.fadeStatus = FadingStatus.NONE;
						if (FadingMusicPlayer.this.pendingTrack != null) {
							// Replays the held request through playTrack, which fades the
							// just-started track down again before switching.
							playTrack(FadingMusicPlayer.this.pendingTrack.first, FadingMusicPlayer.this.pendingTrack.second);
							FadingMusicPlayer.this.pendingTrack = null;
						}
						break;

					default:
						Log2.verbose(TAG, "onFadeFinished: unhandled instance of " + FadingMusicPlayer.this.fadeStatus.getClass().getCanonicalName());
					}
				}
		});
	}

	public float getMusicVolume() {
		return this.musicVolume;
	}

	public void pauseTrack() {
		if (GameApplication.getInstance() == null) {
			return;
		}
		Activity activity = GameApplication.getInstance().getActivity();
		if (activity == null) {
			return;
		}

		activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					player.pause();
				}

		});
	}

	public void playTrack(final String file, final float fadeSeconds) {
		if (GameApplication.getInstance() == null) {
			return;
		}
		Activity activity = GameApplication.getInstance().getActivity();
		if (activity == null) {
			return;
		}

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				if (FadingMusicPlayer.this.fader.isRunning()) {
					String msg = "VillageMusic music started playing to early " + file;
					Log2.info(FadingMusicPlayer.TAG, msg);
					FadingMusicPlayer.this.pendingTrack = new Pair<String, Float>(file, fadeSeconds);
				} else {
					FadingMusicPlayer.this.currentTrack = file;
					FadingMusicPlayer.this.fadeSeconds = fadeSeconds;
					// fadeStatus can be set after startFade because onFadeFinished's runnable runs
					// on this same UI thread and only after this one returns.
					FadingMusicPlayer.this.fader.startFade(fadeSeconds, 0.f);
					FadingMusicPlayer.this.fadeStatus = FadingStatus.FADING_DOWN;
				}

			}
		});
	}

	public void resumeTrack() {
		if (GameApplication.getInstance() == null) {
			return;
		}
		Activity activity = GameApplication.getInstance().getActivity();
		if (activity == null) {
			return;
		}

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				player.resume();
			}

		});
	}

	public void setMusicVolume(final float volume) {
		if (GameApplication.getInstance() == null) {
			return;
		}
		Activity activity = GameApplication.getInstance().getActivity();
		if (activity == null) {
			return;
		}

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				synchronized (FadingMusicPlayer.this) {
					FadingMusicPlayer.this.musicVolume = volume;
					FadingMusicPlayer.this.player.setVolume(FadingMusicPlayer.this.musicVolume * FadingMusicPlayer.this.fadeLevel);
				}
			}

		});

	}

}
