package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

public class ConnectivityChecker {

    // link to context first
    private Context context;

    // link to services
    private GSServices services;

    public ConnectivityChecker(Context context, GSServices services) {

        // just save the reference
        this.context = context;
        this.services = services;
    }

    public int getConnectionType() {

        // no connectivity at all
        int ret = 0;

        // do we have ANY connection?
        if (isConnected()) { ret = 1; }

        // is it wifi?
        if (isWifiConnected()) { ret = 2; }

        // return result
        return ret;
    }

    public boolean isConnected() {

        // lower than M is checked by connected or connecting
        boolean ret = false;
        try {

            // API23+ uses new approach while lower API levels has old methods like connecting or disconnecting
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {

                // call another method for checking if we have internet
                ret = isInternetConnected();

            } else {

                // just fetch active network info
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                // no network info?
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) { ret = false; }
                else { ret = true; }
            }

        } catch (Exception ignored) {
            // ret is false in these cases
        }

        // return result
        return ret;
    }

    public boolean isInternetConnected() {

        // lower than M is checked by connected or connecting
        boolean ret = true;
        try {

            // API23+ uses new approach while lower API levels has old methods like connecting or disconnecting
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {

                // wrap the active network into a list
                Network[] activeNetworks = new Network[]{ connMgr.getActiveNetwork() };
                for (Network net: activeNetworks) {

                    // active network may be null
                    if (net != null) {

                        // get which transports are available on this network
                        NetworkCapabilities networkCaps = connMgr.getNetworkCapabilities(net);
                        if (networkCaps != null) {
                            if (networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) { ret = true; break; }
                            if (networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) { ret = true; break; }
                            if (networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) { ret = true; break; }
                        }
                    }

                    // we checked everything - nothing found, we have no access
                    ret = false; break;
                }

            } else {

                // just fetch active network info
                boolean gotResult = false;
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                // no network info?
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) { ret = false; gotResult = true; }

                if (!gotResult) {

                    // check for members of the list
                    int type = networkInfo.getType();

                    // it has to be any of these ones
                    if (type == ConnectivityManager.TYPE_MOBILE) { ret = true; gotResult = true; }
                    else if (type == ConnectivityManager.TYPE_WIFI) { ret = true; gotResult = true; }
                    else if (type == ConnectivityManager.TYPE_ETHERNET) { ret = true; gotResult = true; }
                    else { ret = false; gotResult = true; }
                }
            }

        } catch (Exception e) {

            // log message description
            GSLogger.error("GSConnectivity: IsInternetConnected: exception: " + e.getMessage());

            // return false
            ret = false;
        }

        // return result
        return ret;
    }

    public boolean isWifiConnected() {

        // lower than M is checked by connected or connecting
        boolean ret = false;
        try {

            // API23+ uses new approach while lower API levels has old methods like connecting or disconnecting
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {

                // wrap the active network into a list
                Network[] activeNetworks = new Network[]{ connMgr.getActiveNetwork() };

                // actually iterate through networks to find anything known
                for (Network net: activeNetworks) {

                    // active network may be null
                    if (net == null) continue;
                    else {

                        // get which transports are available on this network
                        NetworkCapabilities networkCaps = connMgr.getNetworkCapabilities(net);

                        // only wifi transport
                        if (networkCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) { ret = true; break; }
                    }

                    // no wifi transport on this network
                    ret = false; break;
                }

            } else {

                // get default network info
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                // no network info?
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) { ret = false; }

                else {

                    // what type of connection we have?
                    int type = networkInfo.getType();
                    if (type != ConnectivityManager.TYPE_WIFI) { ret = false; }
                    else { ret = true; }
                }
            }

        } catch (Exception ignored) {
            // ret is false if exception
        }

        // return result
        return ret;
    }
}
