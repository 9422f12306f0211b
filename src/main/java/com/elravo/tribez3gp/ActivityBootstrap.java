/*
 * Wires startup hooks for the game: initialize adds an activity listener that, on each activity
 * creation, gives the ads wrapper the default public key as its channel, then registers the Play
 * Games and achievements services.
 */
package com.elravo.tribez3gp;

import android.os.Bundle;

import ads.wrapper.GIAdsWrapper;
import app.googleplay.GooglePlayGameService;
import app.keys.PublicKeyHolder;

import com.elravo.tribez3gp.games.AchievementsBridge;

public class ActivityBootstrap {

	public static void initialize() {
		TheTribezActivity.addLifecycleListener(new TheTribezActivityListener() {
			@Override
			public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) {
				GIAdsWrapper.setChannel(PublicKeyHolder.getDefaultPublicKey());
			}
		});
		
		registerServices();
	}

	private static void registerServices() {
		GooglePlayGameService.register();
		AchievementsBridge.register();
	}

}
