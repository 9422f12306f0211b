/*
 * Starts the test's GameServer and points GSServices at it. It then initializes the services with
 * a Robolectric activity, adds a module that records integration ids, resumes, and waits for the
 * settings. Finally it checks values that reach the config, the AdsSettings fields and the module.
 */
package ads.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.jalnolix.gsservices.GSServices;

import gameserver.GameServer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import services.AttributionData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsLoaderTest {
    @Test
    public void settingsFromTheGameServerReachTheCacheTheAdsSettingsAndTheIntegrations() throws Exception {
        GameServer server = GameServer.start();
        GSServices.setServerUrl(server.getUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GSServices services = new GSServices(activity.getApplication(), "project");
        List<String> integrations = new ArrayList<>();
        AttributionData ads = new AttributionData() {
            @Override
            public void OnIntegrationActive(String id, JSONObject data) {
                integrations.add(id);
            }
        };
        // A module registered as GSServices registers the ads module it creates.
        Method addService = GSServices.class.getDeclaredMethod("addService", AttributionData.class);
        addService.setAccessible(true);
        try {
            // The module joins after init and before onResume, the call from which the test starts
            // waiting for the settings.
            services.init(activity);
            addService.invoke(services, ads);
            services.onResume(activity);
            // The wait is up to 500 rounds of about 10 ms. Robolectric runs work posted to the
            // main thread only when its looper is idled, so each round idles it before sleeping.
            for (int i = 0; i < 500 && !services.isSettingsLoaded(); i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }

            // This fails here, rather than in a later check, if the loop gave up before the
            // settings arrived.
            assertTrue(services.isSettingsLoaded());
            assertEquals(2, services.getConfig().getSettingInt("admob_only", 0));
            assertEquals(1, AdsSettings.testMode);
            // The in-house (GS) wait, and not AdColony's.
            assertEquals(6000, AdsSettings.defaultMaxWait);
            assertEquals(7500, AdsSettings.prepareMaxWaitAdcolony);
            // The list holds ids in the order OnIntegrationActive was called, so this check covers
            // order as well as membership.
            assertEquals(Arrays.asList("FB", "ADMOB", "UNITY", "VUNGLE", "GI"), integrations);
        } finally {
            // This runs even when an assertion fails, so the server and the services do not
            // outlive the test.
            services.onDestroy();
            server.stop();
        }
    }
}
