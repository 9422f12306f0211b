package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renrolin.javaengine.GameApplication;

/**
 * The kind of network the device is connected to now. The methods without a context ask through
 * the game's current activity.
 */
public final class NetworkUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * TYPE_NONE when no network is connected; a mobile network gives TYPE_MOBILE and any other
     * (Wi-Fi, Ethernet) TYPE_WIFI.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE : TYPE_WIFI;
    }

    public static boolean isNetworkAvailable() {
        return getNetworkType(GameApplication.getInstance().getActivity()) != TYPE_NONE;
    }

    public static boolean isFastNetworkAvailable() {
        return getNetworkType(GameApplication.getInstance().getActivity()) == TYPE_WIFI;
    }
}
