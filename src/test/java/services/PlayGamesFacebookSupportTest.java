package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.VideoView;

import ads.wrapper.GIAdsWrapper;

import app.googleplay.GooglePlayGameService;

import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.games.AchievementsBridge;
import com.elravo.tribez3gp.swig.AndroidGameService;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;

import java.util.ArrayList;
import java.util.List;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import start.GameLauncher;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesFacebookSupportTest {
    private static final int AUTHORIZED_BY_PLAYER = 0;
    private static final int IMPLICIT = 1;

    private TheTribezActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        GameLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        GameLauncher.stopServer();
    }

    @Before
    public void clearCalls() {
        ShadowSWIG_gameJNI.calls.clear();
    }

    @After
    public void stopServices() {
        GIAdsWrapper.getServices().onDestroy();
    }

    /** The device's Play services package, which the Play Games sign-in checks for. */
    private static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    /** Launches the game as Android does and ends the intro, so game-thread work runs. */
    private void startGame() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(TheTribezActivity.class, launch).setup().get();
        shadowOf((VideoView) activity.getRootLayout().findViewWithTag("VideoView")).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the engine has been called with call, the game thread being asynchronous. */
    private static void awaitCall(String call) throws InterruptedException {
        for (int i = 0; i < 500 && !ShadowSWIG_gameJNI.calls.contains(call); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(call + " in " + ShadowSWIG_gameJNI.calls, ShadowSWIG_gameJNI.calls.contains(call));
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The activity the program started for a result, answered with resultCode. */
    private Intent answerStartedActivity(int requestCode, int resultCode) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, resultCode, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        return started.intent;
    }

    /**
     * Job 20: an implicit connect signs the player in through the sign-in screen, the player is
     * connected, achievements up to the user's level are restored and the next level's unlocked,
     * the achievements screen opens, and a disconnect signs out.
     */
    @Test
    public void playGamesSignsInUnlocksLevelAchievementsAndSignsOut() throws Exception {
        installPlayServices();
        GooglePlayGameService.setRejectImplicitRequests(false);
        startGame();
        AndroidGameService games = ShadowSWIG_gameJNI.handed("SetPlatformGameService");
        ShadowSWIG_gameJNI.userLevel = 12;
        SWIG_gameJNI.SwigDirector_StatisticsListener_UserLoaded(AchievementsBridge.getInstance(), 1L);

        SWIG_gameJNI.SwigDirector_AndroidGameService_Connect(games, IMPLICIT);
        answerStartedActivity(20001, Activity.RESULT_OK);
        awaitCall("AndroidGameService_OnConnected");
        assertTrue(SWIG_gameJNI.SwigDirector_AndroidGameService_IsConnected(games));
        assertNotEquals("", SWIG_gameJNI.SwigDirector_AndroidGameService_GetPlayerId(games));
        assertEquals("gpgsid", SWIG_gameJNI.SwigDirector_AndroidGameService_GetPlayerIdType(games));
        assertEquals("Local player", SWIG_gameJNI.SwigDirector_AndroidGameService_GetPlayerName(games));

        SWIG_gameJNI.SwigDirector_StatisticsListener_UserLevelIncreased(AchievementsBridge.getInstance(), 15);
        SWIG_gameJNI.SwigDirector_StatisticsListener_UserLevelIncreased(AchievementsBridge.getInstance(), 16);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("achievement unlocked: level_5", "achievement unlocked: level_10",
                "achievement unlocked: level_15"), logs("PlayGames"));

        SWIG_gameJNI.SwigDirector_AndroidGameService_OpenAchievementsUI(games);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult achievements = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9003, achievements.requestCode);

        SWIG_gameJNI.SwigDirector_AndroidGameService_Disconnect(games);
        awaitCall("AndroidGameService_OnDisconnected");
        assertFalse(SWIG_gameJNI.SwigDirector_AndroidGameService_IsConnected(games));
        assertEquals("", SWIG_gameJNI.SwigDirector_AndroidGameService_GetPlayerId(games));
    }

    /**
     * Without Play services a player's connect shows the error and fails; a cancelled sign-in
     * screen fails and turns implicit connects off.
     */
    @Test
    public void playGamesSignInFailsWithoutPlayServicesOrWhenCancelled() throws Exception {
        GooglePlayGameService.setRejectImplicitRequests(false);
        startGame();
        AndroidGameService games = ShadowSWIG_gameJNI.handed("SetPlatformGameService");

        SWIG_gameJNI.SwigDirector_AndroidGameService_Connect(games, AUTHORIZED_BY_PLAYER);
        awaitCall("AndroidGameService_OnConnectFailed");
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        installPlayServices();
        ShadowSWIG_gameJNI.calls.clear();
        SWIG_gameJNI.SwigDirector_AndroidGameService_Connect(games, AUTHORIZED_BY_PLAYER);
        answerStartedActivity(20001, Activity.RESULT_CANCELED);
        awaitCall("AndroidGameService_OnConnectFailed");
        assertFalse(SWIG_gameJNI.SwigDirector_AndroidGameService_IsConnected(games));

        ShadowSWIG_gameJNI.calls.clear();
        SWIG_gameJNI.SwigDirector_AndroidGameService_Connect(games, IMPLICIT);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of(), ShadowSWIG_gameJNI.calls);
    }
}
