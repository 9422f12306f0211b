/*
 * Unlocks Google Play Games level achievements in response to game statistics events. register()
 * hooks the activity lifecycle so each activity creation builds a new shared instance subscribed
 * to Statistics, and destruction unsubscribes it. UserLevelIncreased unlocks the one achievement
 * for a newly reached level, while UserLoaded stores the player's level and starts
 * restoreAchievements, which loads the player's achievements from Google and unlocks each mapped
 * one at or below that level that is not yet unlocked. Unlocks run on the UI thread and need a
 * signed-in Google account.
 */
package com.elravo.tribez3gp.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.R;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.elravo.tribez3gp.swig.User;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class AchievementsBridge extends StatisticsListener {

	private static AchievementsBridge instance;
	/**
	 * Weak so the bridge does not keep a destroyed activity alive; methods return early when it
	 * has been cleared.
	 */
	private WeakReference<TheTribezActivity> activityRef;
	/**
	 * Player level from the last UserLoaded call; -1 means no user has loaded yet and makes
	 * restoreAchievements return without doing anything.
	 */
	private int userLevel = -1;

	/**
	 * Maps a player level to the string resource holding the achievement id; the TreeMap keeps
	 * keys ascending, so restoreAchievements walks them from level 5 upward.
	 */
	public static final Map<Integer, Integer> levelAchievements = Collections.unmodifiableMap(
		new TreeMap<Integer, Integer>() {{
			put(5, R.string.Level5);
			put(10, R.string.Level10);
			put(15, R.string.Level15);
			put(20, R.string.Level20);
			put(25, R.string.Level25);
		}}
	);

	public static AchievementsBridge getInstance() {
		return instance;
	}

	public static void register() {

		TheTribezActivity.addLifecycleListener(new TheTribezActivityListener(){

			public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState){
				// Each activity creation replaces the shared instance, and the constructor
				// subscribes the new object to Statistics events.
				instance = new AchievementsBridge(activity);
			};

			public void onTheTribezActivityDestroy(TheTribezActivity activity){
				Statistics.GetInstance().RemoveListener(instance);
			};
		});

	}

	private AchievementsBridge(TheTribezActivity activity) {
		this.activityRef = new WeakReference<TheTribezActivity>(activity);
		Statistics.GetInstance().AddListener(this);
	}

	private void unlockAchievement(final String achievementId, final TheTribezActivity activity) {
		Log2.info("AndroidGooglePlayGameService", "unlock achievement: " + achievementId);

		// Runs on the UI thread because popups are attached to the activity's root layout; the
		// account is looked up again inside the runnable, so a sign-out before it runs skips the
		// unlock.
		activity.runOnUiThread(new Runnable() {
			public void run() {

				GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);

				if(account != null) {
					AchievementsClient client = Games.getAchievementsClient(activity, account);
					Games.getGamesClient(activity, account).setViewForPopups(activity.getRootLayout() );
					client.unlock(achievementId);
				}
			}
		});
	}

	@Override
	public void UserLevelIncreased(int level) {
		Log2.info("AndroidGooglePlayGameService", "UserLevelIncreased");
		if (null == this.activityRef || null == this.activityRef.get())
			return;
		TheTribezActivity activity = this.activityRef.get();
		activity.getSharedPreferences("achieves", Context.MODE_PRIVATE);
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);

		Log2.info("AndroidGooglePlayGameService", "Activity not null");
		// Only an exact key match unlocks: reaching level 15 unlocks the Level15 achievement,
		// while 14 or 16 unlocks nothing; skipped levels are only caught up when
		// restoreAchievements runs.
		if(levelAchievements.containsKey(level)) {
			final String achievementId = activity.getString(levelAchievements.get(level));
			if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS &&
					account != null) {
				Log2.info("AndroidGooglePlayGameService", "Play service available");
				unlockAchievement(achievementId, activity);
			}
		}
	}

	@Override
	public void UserLoaded(final User user) {
		if(activityRef == null || this.activityRef.get() == null || user == null)
			return;

		final int level = user.GetLevel();

		// The level is stored and the restore started on the UI thread, on the shared instance
		// from getInstance(); any exception is printed and sent to Crashlytics instead of
		// escaping.
		this.activityRef.get().runOnUiThread(new Runnable() {
			public void run() {
				try {
					userLevel = level;
					getInstance().restoreAchievements();
				} catch (Exception e) {
					e.printStackTrace();
					FirebaseCrashlytics.getInstance().recordException(e);
				}
			}
		});
	}

	public void showAchievements(GoogleSignInAccount account, final TheTribezActivity activity) {
		AchievementsClient client = Games.getAchievementsClient(activity, account);
		client.getAchievementsIntent().addOnCompleteListener(activity, new OnCompleteListener<Intent>() {
			@Override
			public void onComplete(@NonNull Task<Intent> task) {
				// The achievements screen opens only if fetching its intent succeeded; a failed
				// task is ignored.
				if (task.isSuccessful()) {
					Intent intent = task.getResult();
					activity.startActivityForResult(intent, 9003);
				}
			}
		});
	}

	public void restoreAchievements() {
		Log2.info("AndroidGooglePlayGameService", "tryRestoreAchieves");
		final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this.activityRef.get());
		if(userLevel == -1 || account == null || activityRef.get() == null)
			return;
		AchievementsClient client = Games.getAchievementsClient(activityRef.get(), account );

		// Passing true forces a reload from Google Play Games rather than using cached data.
		Task<AnnotatedData<AchievementBuffer>> achievements = client.load(true);
		achievements.addOnCompleteListener(new OnCompleteListener<AnnotatedData<AchievementBuffer>>() {
			@Override
			public void onComplete(@NonNull Task<AnnotatedData<AchievementBuffer>> task) {
				if(task.isSuccessful()) {
					Log2.info("AndroidGooglePlayGameService", "Achieves received from google");
					AchievementBuffer achievments = task.getResult().get();
					final TheTribezActivity activity = activityRef.get();
					// The buffer is released even on this early return, since an AchievementBuffer
					// must be released after use.
					if (activity == null) {
						achievments.release();
						return;
					}

					for (Map.Entry<Integer, Integer> entry : levelAchievements.entrySet()) {
						boolean needUnlock = true;
						final String achievementId = activity.getString(entry.getValue());
						// Example: with userLevel 12, the Level5 and Level10 entries are checked
						// and unlocked unless Google already reports them unlocked, and Level15
						// through Level25 are skipped.
						if (userLevel >= entry.getKey()) {
							for (int i = 0; i < achievments.getCount(); i++) {
								Achievement achieve = achievments.get(i);
								// State 0 means the achievement is already unlocked on Google's side
								if (achievementId.equals(achieve.getAchievementId()) && achieve.getState() == 0) {
									needUnlock = false;
									Log2.info("AndroidGooglePlayGameService", "Dont need to unlock " + achievementId);
									break;
								}
							}

							if (needUnlock) {
								unlockAchievement(achievementId, activity);
							}
						}
					}
					achievments.release();
				}
			}
		});
	}
}
