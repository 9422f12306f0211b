package app.platform;

import android.content.Context;
import android.content.SharedPreferences;

import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.elravo.tribez3gp.swig.User;

/**
 * Persists the user's support id so it can be read on later launches before the user loads.
 */
public class UserIdCache {
    private static UserIdCache instance;

    public static UserIdCache getInstance() {
        // Lazy creation without synchronization.
        if (instance == null) {
            instance = new UserIdCache();
        }
        return instance;
    }

    private StatisticsListener statsListener = new StatisticsListener() {
        @Override
        public void UserLoaded(User user) {
            if (context != null) {
                SharedPreferences prefs = context.getSharedPreferences("user_id_prefs", Context.MODE_PRIVATE);
                String value = user.GetSupportId();
                // apply writes asynchronously, but later reads in this process see the new value.
                prefs.edit().putString("userId", value).apply();

                Log2.info("UserIdCache", "User id cached " + value);
            }
        }
    };

    private Context context;

    private static TheTribezApplicationListener appListener = new TheTribezApplicationListener() {
        @Override
        public void onTheTribezApplicationCreate(TheTribezApplication application) {
            getInstance().context = application;
            Statistics.GetInstance().AddListener(getInstance().statsListener);

            // instance is non-null here, because getInstance above created it.
            Log2.info("UserIdCache", "Cached user id = " + instance.getCachedUserId());
        }
    };

    public static void register() {
        TheTribezApplication.addModuleListener(appListener);
    }

    /**
     * Returns "" before application create has set the context, or when nothing has been cached
     * yet.
     */
    public String getCachedUserId() {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("user_id_prefs", Context.MODE_PRIVATE);
            if (prefs != null) {
                return prefs.getString("userId", "");
            }
        }

        return "";
    }
}
