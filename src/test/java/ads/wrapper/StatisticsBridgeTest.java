package ads.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.keys.BillingLibraryService;

import com.elravo.tribez3gp.swig.GIAdsImpl;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.elravo.tribez3gp.swig.StatisticsListener;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import start.LaunchedGame;

/**
 * Job 30: the engine's statistics, through StatisticsBridge and the services' tracker, reach the
 * analytics senders that the game server's settings turn on (AWS and Firebase) and those the
 * traffic module adds (AppsFlyer and Facebook). Each stand-in SDK writes what it gets to logcat.
 */
public class StatisticsBridgeTest extends LaunchedGame {
    /**
     * The launcher activity as Android starts it, once the settings from the game's server are in.
     */
    private void start() throws InterruptedException {
        launch();
        await("settings loaded", () -> GIAdsWrapper.getServices().isSettingsLoaded());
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

    /**
     * What a stand-in SDK wrote under its tag, the lines that start with the given text.
     */
    private static List<String> logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(msg -> msg.startsWith(start))
                .collect(Collectors.toList());
    }

    private static void assertLogged(String tag, String start, String... parts) {
        for (String line : logged(tag, start)) {
            boolean all = true;
            for (String part : parts) {
                all &= line.contains(part);
            }
            if (all) {
                return;
            }
        }
        fail(tag + " has no '" + start + "' with " + String.join(", ", parts) + ": " + logged(tag, ""));
    }

    @Test
    public void theEnginesStatisticsReachEachSenderUnderItsOwnNames() throws Exception {
        start();
        play(listener -> SWIG_gameJNI.SwigDirector_StatisticsListener_UserLevelIncreased(listener, 5));
        play(listener -> SWIG_gameJNI.SwigDirector_StatisticsListener_IntroStarted(listener));

        // Tracker events ("a") and the game's own ("c", special prefixes on AWS).
        assertLogged("MobileAnalytics", "record a_Levelup ", "a_level=5.0");
        assertLogged("MobileAnalytics", "record c_Intro ", "dsa_type=started");
        assertLogged("FirebaseAnalytics", "logEvent a_Levelup ", "a_level=5.0");
        assertLogged("FirebaseAnalytics", "logEvent c_Intro ", "c_type=started");
        assertLogged("AppsFlyer", "logEvent Levelup ", "level=5.0");
        assertLogged("AppEventsLogger", "logEvent Levelup ", "level=5.0");
        // The SDKs that started with the application were reported before any sender was on: the
        // events waited for the settings.
        assertLogged("MobileAnalytics", "record c_SDK_Init ", "dsa_name=FacebookSdk", "dsa_app_version=1.0");
        assertLogged("FirebaseAnalytics", "logEvent c_SDK_Init ", "c_name=FirebaseCrashlytics");
        // The traffic module's senders were on before the settings, and got those events once.
        assertEquals(1, logged("AppsFlyer", "logEvent gspay_init ").size());
        assertEquals(1, logged("AppEventsLogger", "logEvent gspay_init ").size());
    }

    /**
     * The purchase the billing service keeps by order id is found when the engine reports the
     * payment validated; only the first purchase is a first buy, and an unknown order sends nothing.
     */
    @Test
    public void aValidatedPaymentIsReportedWithThePurchaseTheBillingServiceKept() throws Exception {
        start();
        BillingLibraryService billing = BillingLibraryService.getInstance();
        billing.onPurchased("coins_small", 1, "GPA.1", "p1", "request-1",
                "{signature: 'signature-1', originalJSON: '{\"orderId\":\"GPA.1\"}'}");
        play(listener -> SWIG_gameJNI.SwigDirector_StatisticsListener_PaymentValidated(listener, "GPA.1", "coins_small", 0.99f, "USD"));
        billing.onPurchased("coins_large", 1, "GPA.2", "p2", "request-2",
                "{signature: 'signature-2', originalJSON: '{\"orderId\":\"GPA.2\"}'}");
        play(listener -> SWIG_gameJNI.SwigDirector_StatisticsListener_PaymentValidated(listener, "GPA.2", "coins_large", 19.99f, "USD"));
        play(listener -> SWIG_gameJNI.SwigDirector_StatisticsListener_PaymentValidated(listener, "GPA.9", "coins_small", 0.99f, "USD"));

        assertLogged("MobileAnalytics", "record _monetization.purchase ", "_product_id=coins_small", "_item_price_formatted=USD0.99");
        assertLogged("AppsFlyer", "purchase 0.99 USD {\"orderId\":\"GPA.1\"}");
        assertLogged("AppEventsLogger", "logPurchase 0.99 USD null");
        assertEquals(2, logged("MobileAnalytics", "record a_Purchase ").size());
        assertEquals(1, logged("AppsFlyer", "logEvent af_firstbuy ").size());
    }

    /**
     * Ads start reporting once the senders are on: the ads' start, then an ad request's auction.
     */
    @Test
    public void theAdsMediationReportsToAws() throws Exception {
        start();
        assertLogged("MobileAnalytics", "record init_ads ");

        GIAdsImpl ads = ShadowSWIG_gameJNI.handed("GIAdsImpl_SetAndroidInstance");
        ads.RequestVideo();
        for (int i = 0; i < 200 && logged("MobileAnalytics", "record auction.start ").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertLogged("MobileAnalytics", "record auction.start ", "a_type=rew");
    }
}
