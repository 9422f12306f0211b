package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

public class ConnectivityReceiver extends BroadcastReceiver
{
    private boolean registered;
    private GSServices services;

    public ConnectivityReceiver(GSServices parent) {

        // save links
        services = parent;

        // unregistered by default
        registered = false;

        // register right away to receive network changes
        register(parent.getContext());
    }

    public void onPause(Context context)
    {
        // unregister receiver
        if (registered) { unregister(context); }
    }

    public void onResume(Context context)
    {
        // register receiver
        if (!registered) { register(context); }
    }

    public void register(Context c) {

        // start receiver
        GSLogger.debug("Registering internet receiver");

        try {

            // register receiver to notify us on network change
            c.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;

        } catch (Exception e) {

            // failed to register receiver
            GSLogger.debug("Failed to register receiver: " + e.getMessage());
        }
    }

    public void unregister(Context c) {

        // stop receiver
        GSLogger.debug("Unregistering internet receiver");

        // for sure unregistered
        registered = false;

        try {

            // stop receiving network changes
            c.unregisterReceiver(this);

        } catch (Exception e) {

            // failed to unregister receiver
            GSLogger.debug("Failed to unregister receiver: " + e.getMessage());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // log the received intent
        GSLogger.debug("GSInternetReceiver got intent " + intent.getAction());

        // notify only when connectivity is present
        boolean notConnected = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE);
        if (!notConnected) {

            // connection is back
            GSLogger.debug("Internet available");
            services.onInternetAvailable();
        }
    }
}
