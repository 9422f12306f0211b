package tracking;

import com.appsflyer.AppsFlyerLib;
import com.elravo.tribez3gp.TheTribezApplication;

public class AppsflyerHelper {
    /**
     * The install's AppsFlyer id, as the services' AppsFlyer sender reports it.
     */
    public static String getAppsflyerId() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(TheTribezApplication.getInstance());
    }
}
