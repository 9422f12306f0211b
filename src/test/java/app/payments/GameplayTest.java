package app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.wrapper.GIAdsWrapper;

import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.jalnolix.gsgameplay.GSGameplay;
import com.jalnolix.gsgameplay.payments.PaymentState;
import com.jalnolix.gsservices.GSServices;

import gameserver.GameServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import services.AttributionData;

import start.LaunchedGame;

public class GameplayTest extends LaunchedGame {
    private static GameServer server;

    /**
     * The game server's settings, with its time and a prize that ends an hour later at one and a
     * half times the prizes. This server and stopServer take the place of the base's.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        File folder = Files.createTempDirectory("server").toFile();
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/config")), StandardCharsets.UTF_8);
        Files.write(new File(folder, "config").toPath(), config.replaceFirst("\\{",
                "{\"time\": 1700000000, \"prize_end\": 1700003600, \"prize_scale\": 150,").getBytes(StandardCharsets.UTF_8));
        Files.copy(Paths.get("stubs/server/purchase"), new File(folder, "purchase").toPath());
        server = GameServer.start(folder.getPath());
        System.setProperty("gs.server.url", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean tracked(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer")) {
            if (item.msg.startsWith("logEvent " + event + " ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Job 32: the gameplay service GIAdsWrapper starts gives the prize scale and time left from
     * the server's settings; an incoming bonus opens its token once, and is tracked granted, given
     * or failed; the payment queue holds a payment until the engine signs the user in, sends it,
     * and drops it as the answer can't be read (the payload codec's keys are blank in this copy);
     * a payment the server can't be reached for waits for a retry, which a pause drops and a
     * resume sends again.
     */
    @Test
    public void prizesBonusesAndThePaymentQueueRunAsTheGameplayServiceDrivesThem() throws Exception {
        launch();
        GSServices services = GIAdsWrapper.getServices();
        waitFor(services::isSettingsLoaded);
        GSGameplay gameplay = null;
        for (AttributionData service : services.getServices()) {
            if (service instanceof GSGameplay) {
                gameplay = (GSGameplay) service;
            }
        }

        assertEquals(1.5f, gameplay.GetPrizeScale(), 0f);
        assertTrue(gameplay.GetPrizeLeftTime() > 3500 && gameplay.GetPrizeLeftTime() <= 3600);

        services.onIncomingBonus("bonus_coins", "tribez://bonus/coins");
        assertEquals("tribez://bonus/coins", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(tracked("bonus.granted"));
        gameplay.OnBonusGiven("tribez://bonus/coins#1");
        assertTrue(tracked("bonus.success"));
        services.onIncomingBonus("bonus_coins", "tribez://bonus/coins");
        assertNull(shadowOf(activity).getNextStartedActivity());
        services.onIncomingBonus("bonus_wood", "tribez://bonus/wood");
        gameplay.OnBonusWontGive("tribez://bonus/wood");
        assertTrue(tracked("bonus.failed"));

        PaymentQueue queue = gameplay.GetPaymentManager();
        queue.enqueuePayment("{\"orderId\":\"GPA.1\"}", "signature", "19.99", "USD");
        assertEquals(1, queue.pending.size());
        assertEquals(PaymentState.None, queue.paymentState);
        for (StatisticsListener listener : ShadowSWIG_gameJNI.statisticsListeners) {
            SWIG_gameJNI.SwigDirector_StatisticsListener_UserAuth(listener, "user-1", false);
        }
        waitFor(() -> queue.pending.isEmpty() && queue.paymentState == PaymentState.None);

        GameServer gone = GameServer.start();
        GSServices.setServerUrl(gone.getUrl());
        gone.stop();
        try {
            queue.enqueuePayment("{\"orderId\":\"GPA.2\"}", "signature", "4.99", "EUR");
            waitFor(() -> queue.retryQueued);
            assertEquals(60, queue.retryDelaySeconds);
            game.pause();
            waitFor(() -> !queue.retryQueued);
            game.resume();
            waitFor(() -> queue.retryQueued && queue.retryDelaySeconds == 120);
            assertEquals(1, queue.pending.size());
            game.pause();
            waitFor(() -> !queue.retryQueued);
        } finally {
            GSServices.setServerUrl(server.getUrl());
        }
    }
}
