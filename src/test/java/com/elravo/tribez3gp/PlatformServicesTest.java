package com.elravo.tribez3gp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import app.platform.UserIdCache;

import com.elravo.tribez3gp.music.StaticMusicPlayer;
import com.elravo.tribez3gp.swig.AndroidClipboardManager;
import com.elravo.tribez3gp.swig.ApplicationAndroidBase;
import com.elravo.tribez3gp.swig.ApplicationAndroidCreator;
import com.elravo.tribez3gp.swig.CrashHandler;
import com.elravo.tribez3gp.swig.FramerateAdapterImpl;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.GameView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import start.LaunchedGame;

/**
 * Jobs 5 (native application object), 11 (device and build info), 12 (URLs, stores, review), 13
 * (deep links), 14 (clipboard), 15 (frame-rate policy), 16 (safe area), 17 (crash reporting), 18
 * (music), 19 (support id cache), 24 (install referrer) and 34 (permissions), each from the start
 * the manifest gives.
 */
public class PlatformServicesTest extends LaunchedGame {
    private final List<String> calls = ShadowSWIG_gameJNI.calls;

    /**
     * The intro ends and the game view shows. Robolectric gives it no surface, whose first size
     * would hand the work queued meanwhile to the view's thread; a pause and resume does.
     */
    private void showGameView() {
        endIntro();
        game.pause().resume();
    }

    private Uri nextViewedUri() {
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getData();
    }

    /**
     * Job 12: a URL, the three stores, a review and a store login each start the matching view
     * intent. The URL goes through the event service, played here as Android would run it.
     */
    @Test
    public void urlsAndStorePagesOpen() throws Exception {
        launch();
        String store = "market://details?id=" + application.getPackageName();

        GameApplication.getInstance().setGameState(GameApplication.GLGameState.Running);
        GameView.openUrl("https://forum.example/news");
        await("the url opened", () -> shadowOf(application).peekNextStartedActivity() != null);
        assertEquals("https://forum.example/news", nextViewedUri().toString());

        GameView.showInAmazonStore();
        assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + application.getPackageName(), nextViewedUri().toString());
        GameView.showInSamsungStore();
        assertEquals("http://www.samsungapps.com/appquery/appDetail.as?appId=" + application.getPackageName(), nextViewedUri().toString());
        GameView.showInYandexStore();
        assertEquals(store, nextViewedUri().toString());
        SWIG_gameJNI.SwigDirector_AndroidReviewRequester_RequestReview(ShadowSWIG_gameJNI.handed("AndroidReviewRequester_director_connect"));
        assertEquals(store, nextViewedUri().toString());
        SWIG_gameJNI.SwigDirector_BillingService_LoginInStore(ShadowSWIG_gameJNI.handed("SetBillingService"));
        assertEquals(store, nextViewedUri().toString());
    }

    /**
     * Job 13: the links of the launch and of a new intent wait for the game to run, then reach the
     * engine in their order.
     */
    @Test
    public void deepLinksReachTheEngineOnceTheGameRuns() throws Exception {
        calls.clear();
        ActivityController<TheTribezActivity> controller = launch(launchIntent().setData(Uri.parse("tribez://offer/7")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tribez://event/spring")));
        assertFalse(calls.toString().contains("AndroidDeepLinking_SetUrl"));

        showGameView();
        await("links handed", () -> calls.contains("AndroidDeepLinking_SetUrl tribez://event/spring"));
        int launched = calls.indexOf("AndroidDeepLinking_SetUrl tribez://offer/7");
        assertTrue(launched >= 0 && launched < calls.indexOf("AndroidDeepLinking_SetUrl tribez://event/spring"));
    }

    /**
     * Job 14: the engine copies to the system clipboard and reads it back; an empty clipboard
     * reads as "" and is reported.
     */
    @Test
    public void theClipboardKeepsWhatTheEngineCopies() {
        launch();
        AndroidClipboardManager clipboard = ShadowSWIG_gameJNI.handed("AndroidClipboardManager_director_connect");
        assertEquals("", SWIG_gameJNI.SwigDirector_AndroidClipboardManager_GetData(clipboard));
        assertTrue(crashLog().get(crashLog().size() - 1).startsWith("non-fatal"));

        SWIG_gameJNI.SwigDirector_AndroidClipboardManager_Copy(clipboard, "gift 42");
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager system = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift 42", system.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("gift 42", SWIG_gameJNI.SwigDirector_AndroidClipboardManager_GetData(clipboard));
    }

    /**
     * Job 15: the frame-rate policy follows the display, the memory and the battery.
     */
    @Test
    public void theFrameRatePolicyFollowsTheDevice() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        launch();
        FramerateAdapterImpl framerate = ShadowSWIG_gameJNI.handed("FramerateAdapterImpl_director_connect");
        assertEquals((int) ShadowDisplay.getDefaultDisplay().getRefreshRate(), SWIG_gameJNI.SwigDirector_FramerateAdapterImpl_GetMaximumFramesPerSecond(framerate));
        assertTrue(SWIG_gameJNI.SwigDirector_FramerateAdapterImpl_IsFastDevice(framerate));

        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertFalse(SWIG_gameJNI.SwigDirector_FramerateAdapterImpl_IsLowBatteryLevel(framerate));
        assertFalse(SWIG_gameJNI.SwigDirector_FramerateAdapterImpl_IsPowerCablePlugged(framerate));
        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 20)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertTrue(SWIG_gameJNI.SwigDirector_FramerateAdapterImpl_IsLowBatteryLevel(framerate));
        assertTrue(SWIG_gameJNI.SwigDirector_FramerateAdapterImpl_IsPowerCablePlugged(framerate));
    }

    /**
     * Job 16: the safe area reaches the engine once the game runs: none without a cutout, the
     * cutout's insets with one.
     */
    @Test
    public void theSafeAreaReachesTheEngine() throws Exception {
        calls.clear();
        ActivityController<TheTribezActivity> controller = launch();
        showGameView();
        await("the safe area without a cutout", () -> calls.contains("AndroidScreenSafeAreaService_SetScreenSafeArea"));
        assertTrue(calls.contains("Margin_Top_set 0"));

        calls.clear();
        controller.get().getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, null, null, null)).build());
        await("the safe area of a cutout", () -> calls.contains("AndroidScreenSafeAreaService_SetScreenSafeArea"));
        assertTrue(calls.contains("Margin_Top_set 80"));
    }

    /**
     * Crashlytics' log lines, each with its exception's message if it has one.
     */
    private static List<String> crashLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            lines.add(item.throwable == null ? item.msg : item.msg + " " + item.throwable.getMessage());
        }
        return lines;
    }

    /**
     * Job 17: values, errors and the user reach the crash reporter from the Java side and from the
     * engine's crash handler.
     */
    @Test
    public void valuesAndErrorsReachTheCrashReporter() {
        FabricWrapper.log("Net", "timeout");
        FabricWrapper.set("level", 12);
        FabricWrapper.logException(new IllegalStateException("bad state"));
        Env.error("no gold");
        for (StatisticsListener listener : new ArrayList<>(ShadowSWIG_gameJNI.statisticsListeners)) {
            if (listener.getClass().getName().startsWith(FabricWrapper.class.getName())) {
                SWIG_gameJNI.SwigDirector_StatisticsListener_UserAuth(listener, "player-7", false);
            }
        }
        CrashHandler handler = ShadowSWIG_gameJNI.handed("CrashHandler_SetInstance");
        SWIG_gameJNI.SwigDirector_CrashHandler_LogInfo(handler, "engine ready");
        SWIG_gameJNI.SwigDirector_CrashHandler_SetIntParameter(handler, "gold", 5);
        SWIG_gameJNI.SwigDirector_CrashHandler_SetStringParameter(handler, "server", "eu");

        List<String> log = crashLog();
        for (String line : new String[] {"D/Net: timeout", "level = 12", "non-fatal bad state", "non-fatal PlatformServicesTest.java: no gold",
                "user id player-7", "engine ready", "gold = 5", "server = eu"}) {
            assertTrue(line + " in " + log, log.contains(line));
        }
    }

    /**
     * Job 18: the engine's music plays looping after a cross-fade, follows the volume, pauses, and
     * a track asked for while paused (with no fade) plays looping on resume.
     */
    @Test
    public void musicPlaysLoopingPausesAndResumes() throws Exception {
        launch();
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        StaticMusicPlayer.resumeMusic();
        StaticMusicPlayer.playMusic(track(activity, "village.ogg"), 0.2f);
        await("the village track playing", () -> players.size() == 1 && players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
        StaticMusicPlayer.setMusicVolume(0.5f);
        await("half the volume once faded in", () -> Math.abs(shadowOf(players.get(0)).getLeftVolume() - 0.5f) < 0.01f);

        StaticMusicPlayer.pauseMusic();
        assertFalse(players.get(0).isPlaying());
        StaticMusicPlayer.playMusic(track(activity, "battle.ogg"), 0);
        await("the battle track ready", () -> players.size() == 2);
        StaticMusicPlayer.resumeMusic();
        assertTrue(players.get(1).isPlaying());
        assertTrue(players.get(1).isLooping());
    }

    private static String track(Context context, String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        return file.getAbsolutePath();
    }

    /**
     * Job 5: the engine creates the application object through the creator handed over at start
     * and asks it for directories, the language, the device data and exit.
     */
    @Test
    public void theNativeApplicationObjectAnswersTheEngine() {
        launch();
        ApplicationAndroidCreator creator = ShadowSWIG_gameJNI.handed("ApplicationAndroidCreator_SetCreator");
        ApplicationAndroidBase app = (ApplicationAndroidBase) creator.Create();
        assertSame(app, creator.Create());

        String storage = AppStorage.resolveStorageDir().getAbsolutePath() + "/";
        assertEquals(activity.getFilesDir().getAbsolutePath() + "/", SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetApplicationDirectory(app));
        assertEquals(storage, SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetStorageDirectory(app));
        assertEquals(storage + "downloads/", SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetDownloadsDirectory(app));
        assertEquals(storage + "temp/", SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetTemporaryDirectory(app));
        assertEquals(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry(),
                SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetSystemLanguageCode(app));

        ShadowSWIG_gameJNI.calls.clear();
        SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_GetDeviceDataForAuth(app);
        Map<String, String> deviceData = jsonMembers();
        assertEquals(Build.MODEL, deviceData.get("model"));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        assertEquals(String.valueOf(memory.totalMem), deviceData.get("memory_total"));

        assertTrue(SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_IsExitSupported(app));
        SWIG_gameJNI.SwigDirector_ApplicationAndroidBase_Exit(app);
        assertTrue(activity.isFinishing());
    }

    /**
     * The members of the JSON object built since the calls were cleared, as text.
     */
    private static Map<String, String> jsonMembers() {
        Map<String, String> members = new HashMap<>();
        for (String call : new ArrayList<>(ShadowSWIG_gameJNI.calls)) {
            if (call.startsWith("JsonValue ")) {
                String[] memberAndText = call.substring("JsonValue ".length()).split(" ", 2);
                members.put(memberAndText[0], memberAndText[1]);
            }
        }
        return members;
    }

    /**
     * A restart gives up the application object; the engine's Delete of it then finds none.
     */
    @Test
    public void deleteAfterARestartFindsTheObjectGone() {
        launch();
        ApplicationAndroidCreator creator = ShadowSWIG_gameJNI.handed("ApplicationAndroidCreator_SetCreator");
        ApplicationAndroidBase before = (ApplicationAndroidBase) creator.Create();
        Robolectric.buildActivity(TheTribezActivity.class, launchIntent()).setup(new Bundle());

        SWIG_gameJNI.SwigDirector_ApplicationAndroidCreator_Delete(creator, 0);
        assertNotSame(before, creator.Create());
    }

    /**
     * Job 11: the statics and providers the engine reads give the device's and the build's values.
     */
    @Test
    public void deviceAndBuildInfoAreTheDevicesValues() throws Exception {
        launch();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Build.MODEL, GameView.getDeviceName());
        assertEquals(Build.VERSION.RELEASE, GameView.getVersionOS());
        assertEquals(density, GameView.getDensityScale(), 0);
        assertEquals(density, ScreenParametersWatcher.getScreenScaleFactor(), 0);
        assertEquals(activity.getCacheDir().getAbsolutePath() + "/", GameView.getPlayerProfilesDir());
        assertTrue(GameView.getCurrentDate().matches("\\d+;\\d+;\\d+;\\d"));

        PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        assertEquals(info.versionCode, BuildDataProvider.getVersionCode());
        assertEquals(info.versionName, BuildDataProvider.getVersionName());
        assertTrue(GameView.getDefaultDistribPack().endsWith("/main." + info.versionCode + "." + application.getPackageName() + ".obb"));
        application.getPackageManager().setInstallerPackageName(application.getPackageName(), "com.android.vending");
        assertEquals("com.android.vending", BuildDataProvider.getInstallerPackageName());

        assertEquals(Build.MANUFACTURER, DeviceDataProvider.getManufacturer());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        assertEquals(memory.totalMem, SystemStatsProvider.getPhysicalMemorySize());
        assertSame(application.getAssets(), AssetManagerProvider.getAssetManager());
    }

    /**
     * Job 34: the IMSI and IMEI getters ask for the phone permission while the ids are unknown; a
     * refusal leaves them empty, a grant reads them.
     */
    @Test
    public void phoneIdsAskForThePermissionAndAreReadOnceGranted() {
        launch();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("35ABC");
        shadowOf(telephony).setSubscriberId("31026XYZ");

        assertEquals("", GameView.getDeviceIMSI());
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, answerPermissionRequest(PackageManager.PERMISSION_DENIED));
        assertEquals("", GameView.getDeviceIMEI());
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        assertEquals("31026xyz", GameView.getDeviceIMSI());
        assertEquals("35abc", GameView.getDeviceIMEI());
    }

    /**
     * Plays the system's permission screen: it answers the activity's last request with the
     * result for each permission asked for, and returns them.
     */
    private String[] answerPermissionRequest(int result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(application).grantPermissions(permissions);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return permissions;
    }

    /**
     * Job 34: the activity requests the permissions it lacks, and a request with none missing
     * answers the listeners at once.
     */
    @Test
    public void missingPermissionsAreRequestedAndTheResultReachesTheListeners() {
        launch();
        final List<Integer> results = new ArrayList<>();
        TheTribezActivity.addLifecycleListener(new TheTribezActivityListener() {
            @Override
            public void onTheTriebzActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                results.add(requestCode);
            }
        });
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.requestMissingPermissions(storage);
        assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(245, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(application).grantPermissions(storage);
        activity.requestMissingPermissions(storage);
        assertEquals(Arrays.asList(245), results);
    }

    /**
     * Job 19: when the engine reports the user loaded, the support id is kept in preferences.
     */
    @Test
    public void aLoadedUsersSupportIdIsKept() {
        for (StatisticsListener listener : new ArrayList<>(ShadowSWIG_gameJNI.statisticsListeners)) {
            if (listener.getClass().getName().startsWith(UserIdCache.class.getName())) {
                SWIG_gameJNI.SwigDirector_StatisticsListener_UserLoaded(listener, 42);
            }
        }
        assertEquals("support-42", application.getSharedPreferences("user_id_prefs", Context.MODE_PRIVATE).getString("userId", null));
        assertEquals("support-42", UserIdCache.getInstance().getCachedUserId());
    }

    /**
     * Job 24: the store's install-referrer broadcast reaches the manifest's receiver and its
     * listeners.
     */
    @Test
    public void theInstallReferrerReachesItsListeners() {
        final List<String> referrers = new ArrayList<>();
        TheTribezInstallReferrerReceiver.addListener(new TheTribezInstallReferrerReceiver.ReferrerListener() {
            @Override
            public void onInstallReferrer(Context context, Intent intent) {
                referrers.add(intent.getStringExtra("referrer"));
            }
        });
        application.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(application.getPackageName()).putExtra("referrer", "utm_source=store"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("utm_source=store"), referrers);
    }
}
