/*
 * Exposes one process-wide FadingMusicPlayer through static methods, each forwarding to it.
 */
package com.elravo.tribez3gp.music;

public final class StaticMusicPlayer {

	private static final FadingMusicPlayer musicPlayer = new FadingMusicPlayer();
	
	private StaticMusicPlayer() {
	}

	public static float getMusicVolume() {
		return musicPlayer.getMusicVolume();
	}

	public static void pauseMusic() {
		musicPlayer.pauseTrack();
	}

	/**
	 * Returns true in every case; the track change itself happens later on the UI thread.
	 */
	public static boolean playMusic(String file, float fadeSeconds) {

		musicPlayer.playTrack(file, fadeSeconds);
		return true;
	}

	public static void resumeMusic() {
		musicPlayer.resumeTrack();
	}

	public static void setMusicVolume(float volume) {
		musicPlayer.setMusicVolume(volume);
	}
	
	/**
	 * Has no body; calling it still initializes the class, which creates the shared player.
	 */
	public static void initializeModule() {};
}
