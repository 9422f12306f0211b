package com.jalnolix.gsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import ads.settings.AdsSettings;
import ads.settings.SettingsCache;
import ads.wrapper.GIAdsWrapper;

import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.elravo.tribez3gp.swig.StatisticsListener;

import gameserver.GameServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import nativeengine.ShadowSWIG_gameJNI;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import start.LaunchedGame;

/**
 * Job 31: the services hub that GIAdsWrapper creates, with its settings from the game server's
 * stand-in. The server answers from a copy of stubs/server whose settings make a session end after
 * one second away and keep the Facebook sender from level-ups; it and stopServer take the place of
 * the base's.
 */
public class ServicesHubTest extends LaunchedGame {
    private static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        Path folder = Files.createTempDirectory("server");
        for (File file : new File("stubs/server").listFiles()) {
            Files.copy(file.toPath(), folder.resolve(file.getName()));
        }
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/config")), "UTF-8"));
        config.put("NEW_SESSION_TIME", 1);
        config.put("fb_filter", new JSONObject("{allowed_events: ['*'], forbidden_events: ['Levelup']}"));
        Files.write(folder.resolve("config"), config.toString().getBytes("UTF-8"));
        server = GameServer.start(folder.toString());
        System.setProperty("gs.server.url", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The launcher activity as Android starts it, once the settings from the game's server are in.
     */
    private void start() throws InterruptedException {
        launch();
        await("settings loaded", () -> GIAdsWrapper.getServices().isSettingsLoaded());
    }

    /**
     * What a stand-in SDK wrote under its tag, the lines that start with the given text.
     */
    private static List<String> logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(msg -> msg.startsWith(start))
                .collect(Collectors.toList());
    }

    private static SharedPreferences traf() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SettingsCache.trafFile, 0);
    }

    /**
     * The engine reports an event to every statistics listener it was given.
     */
    private static void play(Consumer<StatisticsListener> event) {
        synchronized (ShadowSWIG_gameJNI.statisticsListeners) {
            ShadowSWIG_gameJNI.statisticsListeners.forEach(event);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theServersSettingsTurnOnTheSendersAndTheIdsGoUpToTheServer() throws Exception {
        start();

        assertEquals("aws-identity-pool", AdsSettings.awsIdentityPoolId);
        // The server's settings give no time, so the device's clock stands.
        assertTrue(Math.abs(GIAdsWrapper.getServices().getServerTime() - System.currentTimeMillis() / 1000) < 60);
        assertTrue(logged("MobileAnalytics", "record init ").get(0).contains("sdk_version=2.0.3"));
        // Install and launch were tracked with the application, before any sender was on.
        assertEquals(1, logged("MobileAnalytics", "record a_Install ").size());
        assertEquals(1, logged("FirebaseAnalytics", "logEvent a_App_launch ").size());
        // AppsFlyer's conversion data goes up at once; the advertising id once the user is known.
        await("the conversion data sent", () -> traf().contains("conversion_hash"));
        assertFalse(traf().contains("advid_hash"));
        play(listener -> SWIG_gameJNI.SwigDirector_StatisticsListener_UserAuth(listener, "user-7", false));
        await("the advertising id sent", () -> traf().contains("advid_hash"));

        game.pause();
        assertEquals(1, logged("MobileAnalytics", "session paused").size());
        game.resume();
        assertEquals(1, logged("MobileAnalytics", "session resumed").size());
    }

    /**
     * The Facebook sender starts with its asset's filter (every event); the server's replaces it.
     */
    @Test
    public void theServersFilterReplacesTheSendersOwn() throws Exception {
        start();
        play(listener -> SWIG_gameJNI.SwigDirector_StatisticsListener_UserLevelIncreased(listener, 3));

        assertEquals(1, logged("AppsFlyer", "logEvent Levelup ").size());
        assertEquals(0, logged("AppEventsLogger", "logEvent Levelup ").size());
    }

    /**
     * A resume within the configured time goes on with the session; a later one starts a new
     * session, which loads the settings again.
     */
    @Test
    public void aResumeAfterTheConfiguredTimeStartsANewSession() throws Exception {
        start();
        int loads = logged("MobileAnalytics", "record init ").size();

        game.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loads, logged("MobileAnalytics", "record init ").size());

        game.pause();
        Thread.sleep(2100);
        game.resume();
        await("a new session", () -> logged("MobileAnalytics", "record init ").size() == loads + 1);
    }

    /**
     * An alert is tracked either way; it is shown only while debug logging is on.
     */
    @Test
    public void anAlertIsShownOnlyWithDebugLogging() throws Exception {
        start();
        GSServices services = GIAdsWrapper.getServices();
        services.showAlert("first alert", "services_test_check");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        GSServices.setLogging(true);
        try {
            services.showAlert("second alert", "services_test_check");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            GSServices.setLogging(false);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("second alert", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        List<String> alerts = logged("MobileAnalytics", "record a_error_alert ");
        assertEquals(2, alerts.size());
        assertTrue(alerts.get(0).contains("a_dialog_show_called=false"));
        assertTrue(alerts.get(1).contains("a_dialog_show_called=true"));
    }
}
