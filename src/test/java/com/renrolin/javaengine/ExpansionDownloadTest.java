/*
 * Launches the game, sends the downloader's alarm broadcast, then builds and runs the service that
 * broadcast started, checking its licence log and the game view's OBB paths. The service is run by
 * hand because Robolectric only records started services.
 */
package com.renrolin.javaengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import app.keys.PublicKeyHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import start.LaunchedGame;

public class ExpansionDownloadTest extends LaunchedGame {
    /**
     * Job 33: the downloader's alarm starts the expansion download, whose licence check with the
     * app's key is refused, while the game's own OBB paths answer as before.
     */
    @Test
    public void theAlarmStartsTheDownloadAndTheLicenceCheckRefusesIt() {
        launch();

        application.sendBroadcast(new Intent(application, SampleAlarmReceiver.class));
        // Idling the main looper delivers the broadcast, so its service has been started before
        // the list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // get() fails the test when no started intent names ExpansionsDownloaderService.
        Intent started = shadowOf(application).getAllStartedServices().stream().filter(intent ->
                ExpansionsDownloaderService.class.getName().equals(intent.getComponent().getClassName())).findFirst().get();
        Robolectric.buildIntentService(ExpansionsDownloaderService.class, started).create().handleIntent();

        // The refusal must be logged together with the default public key.
        assertTrue(ShadowLog.getLogsForTag("DownloaderService").stream().anyMatch(log ->
                log.msg.contains(PublicKeyHolder.getDefaultPublicKey()) && log.msg.contains("not licensed")));
        // The expected directory ends with a slash, so the pack name is appended directly.
        String obbDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + application.getPackageName() + "/";
        assertEquals(obbDir, GameView.getObbPath());
        assertEquals(obbDir + "main.1." + application.getPackageName() + ".obb", GameView.getDefaultDistribPack());
    }
}
