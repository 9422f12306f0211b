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

import app.googleplay.GooglePlayGameService;

import com.elravo.tribez3gp.fb.Facebook;
import com.elravo.tribez3gp.fb.MyGraphUser;
import com.elravo.tribez3gp.fcm.MessagingService;
import com.elravo.tribez3gp.games.AchievementsBridge;
import com.elravo.tribez3gp.swig.AndroidGameService;
import com.elravo.tribez3gp.swig.HelpshiftSupportService;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.facebook.GraphRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import nativeengine.ShadowFacebookAsyncRequest;
import nativeengine.ShadowSWIG_gameJNI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import start.LaunchedGame;

public class PlayGamesFacebookSupportTest extends LaunchedGame {
    private static final int AUTHORIZED_BY_PLAYER = 0;
    private static final int IMPLICIT = 1;

    /** The device's Play services package, which the Play Games sign-in checks for. */
    private static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    /**
     * Launches the game as Android does and ends the intro, so game-thread work runs; the engine's
     * record then starts empty.
     */
    private void startGame() {
        launch();
        endIntro();
        ShadowSWIG_gameJNI.calls.clear();
        ShadowFacebookAsyncRequest.results.clear();
    }

    /** The engine's calls of this job, without the game's own (Activated…) that the game thread makes meanwhile. */
    private static List<String> calls(String prefix) {
        return ShadowSWIG_gameJNI.calls.stream().filter(call -> call.startsWith(prefix)).collect(Collectors.toList());
    }

    /** Runs the main looper until the engine has been called with call, the game thread being asynchronous. */
    private static void awaitCall(String call) throws InterruptedException {
        await(call, () -> ShadowSWIG_gameJNI.calls.contains(call));
    }

    /** Runs the main looper until the engine has had count answers to Facebook requests. */
    private static void awaitResults(int count) throws InterruptedException {
        for (int i = 0; i < 500 && ShadowFacebookAsyncRequest.results.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The activity the program started for a result, answered with resultCode. */
    private void answerStartedActivity(int requestCode, int resultCode) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, resultCode, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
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
     * Job 20: a player's connect right after a disconnect, before the sign-out has answered,
     * shows the sign-in screen again.
     */
    @Test
    public void aConnectRightAfterADisconnectSignsInAgain() throws Exception {
        installPlayServices();
        GooglePlayGameService.setRejectImplicitRequests(false);
        startGame();
        AndroidGameService games = ShadowSWIG_gameJNI.handed("SetPlatformGameService");
        SWIG_gameJNI.SwigDirector_AndroidGameService_Connect(games, IMPLICIT);
        answerStartedActivity(20001, Activity.RESULT_OK);
        awaitCall("AndroidGameService_OnConnected");

        ShadowSWIG_gameJNI.calls.clear();
        SWIG_gameJNI.SwigDirector_AndroidGameService_Disconnect(games);
        SWIG_gameJNI.SwigDirector_AndroidGameService_Connect(games, AUTHORIZED_BY_PLAYER);
        answerStartedActivity(20001, Activity.RESULT_OK);
        awaitCall("AndroidGameService_OnConnected");
        assertEquals(List.of("AndroidGameService_OnDisconnected", "AndroidGameService_OnConnected"), calls("AndroidGameService"));
        assertTrue(SWIG_gameJNI.SwigDirector_AndroidGameService_IsConnected(games));

        ShadowSWIG_gameJNI.calls.clear();
        SWIG_gameJNI.SwigDirector_AndroidGameService_Disconnect(games);
        awaitCall("AndroidGameService_OnDisconnected");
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
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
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
        assertEquals(List.of(), calls("AndroidGameService"));
    }

    /** The graph server's answer to a friends request: the user has one friend. */
    @Implements(className = "com.facebook.GraphRequest", isInAndroidSdk = false)
    public static class ShadowGraphRequest {
        @RealObject
        private GraphRequest request;

        @Implementation
        protected void executeAsync() throws JSONException {
            GraphRequest.GraphJSONArrayCallback callback = ReflectionHelpers.getField(request, "callback");
            callback.onCompleted(new JSONArray().put(new JSONObject().put("id", "7").put("name", "Ann Bea Cole")
                    .put("first_name", "Ann").put("middle_name", "Bea").put("last_name", "Cole")), null);
        }
    }

    /**
     * Job 21: a login through the login screen reaches the engine, the requests for the user and
     * the friends answer it with their profiles, a logout reaches it, and the game's statistics
     * events are logged as app events.
     */
    @Test
    @Config(shadows = ShadowGraphRequest.class)
    public void facebookLogsInAnswersMeAndFriendsLogsOutAndLogsAppEvents() throws Exception {
        startGame();
        Facebook.login(true);
        answerStartedActivity(30001, Activity.RESULT_OK);
        awaitCall("Facebook_onLoggedIntoFacebook");
        awaitCall("FacebookAsyncRequest_onFinished NONE");
        assertTrue(Facebook.isLoggedIn());

        Facebook.requestForMe();
        awaitCall("FacebookAsyncRequest_onFinished GRAPH_USER");
        MyGraphUser me = (MyGraphUser) ShadowFacebookAsyncRequest.results.get(1);
        assertEquals(Facebook.getUserId(), me.getId());
        assertEquals(List.of("Local", "", "User"), List.of(me.getFirstName(), me.getMiddleName(), me.getLastName()));

        Facebook.requestFriends(true);
        awaitCall("FacebookAsyncRequest_onFinished GRAPH_USER_ARRAY");
        MyGraphUser[] friends = (MyGraphUser[]) ShadowFacebookAsyncRequest.results.get(2);
        assertEquals(1, friends.length);
        assertEquals(List.of("7", "Ann Bea Cole", "Ann", "Bea", "Cole"), List.of(friends[0].getId(),
                friends[0].getName(), friends[0].getFirstName(), friends[0].getMiddleName(), friends[0].getLastName()));

        Facebook.logout(true);
        awaitCall("Facebook_onLoggedOutOfFacebook");
        assertFalse(Facebook.isLoggedIn());
        assertEquals("", Facebook.getUserId());

        assertEquals(List.of("activateApp " + activity.getPackageName(), "logEvent fb_mobile_activate_app null"),
                logs("AppEventsLogger").subList(0, 2));
        ShadowLog.clear();
        for (StatisticsListener listener : new ArrayList<>(ShadowSWIG_gameJNI.statisticsListeners)) {
            if (listener.getClass().getName().startsWith("com.elravo.tribez3gp.fb.FacebookStatsSender")) {
                SWIG_gameJNI.SwigDirector_StatisticsListener_GameStarted(listener);
                SWIG_gameJNI.SwigDirector_StatisticsListener_UserLevelIncreased(listener, 7);
                SWIG_gameJNI.SwigDirector_StatisticsListener_PaymentValidated(listener, "gems_1", "inapp", 2.5f, "USD");
            }
        }
        assertEquals(List.of("logEvent Start_game null", "logEvent fb_mobile_level_achieved Bundle[{fb_level=7}]",
                "logPurchase 2.5 USD Bundle[{fb_content_type=inapp, fb_content_id=gems_1}]"), logs("AppEventsLogger"));
    }

    /**
     * Logged out, the requests for the user and the friends answer the engine with no result, and
     * so does a login whose screen is cancelled; the engine hears of no login.
     */
    @Test
    public void facebookRequestsLoggedOutAndCancelledLoginAnswerNoResult() throws Exception {
        startGame();
        Facebook.requestForMe();
        Facebook.requestFriends(false);
        awaitResults(4);
        Facebook.login(true);
        answerStartedActivity(30001, Activity.RESULT_CANCELED);
        awaitResults(5);
        Thread.sleep(200);
        assertEquals(Collections.nCopies(5, "FacebookAsyncRequest_onFinished NONE"), calls("Facebook"));
        assertEquals(Collections.nCopies(5, null), ShadowFacebookAsyncRequest.results);
        assertFalse(Facebook.isLoggedIn());
        assertEquals("", Facebook.getUserId());
    }

    /**
     * A request for the user made while the login screen is open waits for the login; when the
     * login ends after the requests' 30 s, the request still answers the engine.
     */
    @Test
    public void aRequestWaitingBehindALongLoginAnswersTheEngine() throws Exception {
        startGame();
        Facebook.login(true);
        Facebook.requestForMe();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        answerStartedActivity(30001, Activity.RESULT_OK);
        awaitCall("Facebook_onLoggedIntoFacebook");
        awaitResults(3);
        assertEquals(Collections.nCopies(3, "FacebookAsyncRequest_onFinished NONE"), calls("FacebookAsyncRequest"));

        Facebook.logout(true);
        awaitCall("Facebook_onLoggedOutOfFacebook");
    }

    /** Firebase Messaging starts the manifest's messaging service with intent. */
    private static void deliver(Intent intent) {
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Job 22: a new push token and a support push reach the support SDK, other pushes don't; the
     * engine's support service shows the conversation, with the player's data, a FAQ and the inbox
     * and answers the unread counts.
     */
    @Test
    public void pushReachesTheSupportSdkAndTheSupportServiceShowsScreensAndCounts() throws Exception {
        startGame();
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("origin", "helpshift"));
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("origin", "elsewhere"));
        HelpshiftSupportService support = ShadowSWIG_gameJNI.handed("HelpshiftSupportService_SetAndroidInstance");
        SWIG_gameJNI.SwigDirector_HelpshiftSupportService_ShowSupportUI__SWIG_2(support, 1L);
        SWIG_gameJNI.SwigDirector_HelpshiftSupportService_ShowSupportUI__SWIG_0(support, "faq-12");
        SWIG_gameJNI.SwigDirector_HelpshiftSupportService_ShowInbox(support);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("device token token-1", "push {origin=helpshift}",
                "showConversation TheTribezActivity { gold=[n, 0] gems=[n, 0] paying=[b, false] user_id=[sl, null] level=[n, 0] }",
                "showSingleFAQ TheTribezActivity faq-12", "showInbox TheTribezActivity"), logs("Helpshift"));

        SWIG_gameJNI.SwigDirector_HelpshiftSupportService_RequestUnreadMessagesCount(support);
        SWIG_gameJNI.SwigDirector_HelpshiftSupportService_RequestUnreadInboxCount(support);
        awaitCall("HelpshiftSupportService_UnreadMessagesCountReceived 0");
        awaitCall("HelpshiftSupportService_UnreadInboxCountReceived 0");
    }
}
