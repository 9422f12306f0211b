package udid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's UDID for the game: a random id made on the first start and kept in the app's
 * preferences. It is there once ServiceInitializer has loaded it.
 */
public final class UdidProvider {
    private static volatile String udid;

    public static boolean hasUdid() {
        return udid != null;
    }

    public static String getUdid() {
        return udid;
    }

    public static synchronized void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("udid", Context.MODE_PRIVATE);
        String id = prefs.getString("udid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("udid", id).commit();
        }
        udid = id;
    }
}
