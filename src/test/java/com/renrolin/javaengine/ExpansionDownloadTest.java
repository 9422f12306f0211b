package com.renrolin.javaengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import ads.wrapper.GIAdsWrapper;

import app.keys.PublicKeyHolder;

import com.elravo.tribez3gp.TheTribezActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExpansionDownloadTest {
    @After
    public void stopServices() {
        GIAdsWrapper.getServices().onDestroy();
    }

    /**
     * Job 33: the downloader's alarm starts the expansion download, whose licence check with the
     * app's key is refused, while the game's own OBB paths answer as before.
     */
    @Test
    public void theAlarmStartsTheDownloadAndTheLicenceCheckRefusesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(TheTribezActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();

        app.sendBroadcast(new Intent(app, SampleAlarmReceiver.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getAllStartedServices().stream().filter(intent ->
                ExpansionsDownloaderService.class.getName().equals(intent.getComponent().getClassName())).findFirst().get();
        Robolectric.buildIntentService(ExpansionsDownloaderService.class, started).create().handleIntent();

        assertTrue(ShadowLog.getLogsForTag("DownloaderService").stream().anyMatch(log ->
                log.msg.contains(PublicKeyHolder.getDefaultPublicKey()) && log.msg.contains("not licensed")));
        String obbDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + app.getPackageName() + "/";
        assertEquals(obbDir, GameView.getObbPath());
        assertEquals(obbDir + "main.1." + app.getPackageName() + ".obb", GameView.getDefaultDistribPack());
    }
}
