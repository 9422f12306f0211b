/*
 * Forwards the game's user id to the services after sign-in. At application create, a listener is
 * added to the native Statistics object. Its UserAuth callback passes a non-null server id to
 * GSServices.setUserId. Nothing is sent when the services were not created.
 */
package app.tracking;

import ads.wrapper.GIAdsWrapper;

import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.jalnolix.gsservices.GSServices;

/**
 * Hands the signed-in game user to the services, whose AppsFlyer sender tracks it as the customer
 * user id.
 */
public class AppsFlyerTracker {
    private static final StatisticsListener statsListener = new StatisticsListener() {
        @Override
        public void UserAuth(String userServerId, boolean isGuest) {
            GSServices services = GIAdsWrapper.getServices();
            // Skips the call while the services are missing or the id is null, so a failed
            // services start or an anonymous auth leaves the user id untouched.
            if (services != null && userServerId != null) {
                services.setUserId(userServerId);
            }
        }
    };

    private static final TheTribezApplicationListener appListener = new TheTribezApplicationListener() {
        @Override
        public void onTheTribezApplicationCreate(TheTribezApplication application) {
            // Added at application create so that the listener is in place before any sign-in is
            // reported.
            Statistics.GetInstance().AddListener(statsListener);
        }
    };

    public static void register() {
        TheTribezApplication.addModuleListener(appListener);
    }
}
