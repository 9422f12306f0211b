package app.support;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdvertisingIdProvider
{
    // async lock for data
    private final Object lock = new Object();

    /*
        All the fields below are protected by lock
     */
    private boolean result = false;                     // was result successfully extracted or not
    private boolean limitAdTracking = false;            // value of LAT flag
    private String advertisingId = "";                  // Google Advertising ID

    // list of all callbacks - not synchronized
    private final List<AdvertisingInfoListener> callbacks;

    // reference to the provider managing this id provider
    private final GSServices services;

    // flag preventing double loads
    private final AtomicBoolean loading = new AtomicBoolean(false);

    public AdvertisingIdProvider(GSServices pr) {

        // save reference to the service
        services = pr;

        // create internals
        callbacks = new LinkedList<AdvertisingInfoListener>();

        // now load the Advertising info!
        loadAdvertisingInfo();
    }

    private void loadAdvertisingInfo() {

        // show status
        GSLogger.debug("GSAdvertisingIDProvider: LoadAdvertisingInfo...");

        // skip if loading is already active
        if (loading.get() == true) { GSLogger.debug("GSAdvertisingIDProvider: LoadAdvertisingInfo: loading is active so skip new one"); return; }

        // save reference
        final Context context = services.getContext();

        // run in the background
        new BackgroundTask(() -> { fetchAdvertisingInfo(context); });
    }

    private void fetchAdvertisingInfo(Context context) {

        // we really started
        loading.set(true);

        // result
        boolean result = false;
        boolean adTrackingLimited = false;

        // advertising ID found
        String advertisingId = "";

        // method #1: use google libs
        try {

            // fetch the Advertising info using Google libs
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            adTrackingLimited = adInfo.isLimitAdTrackingEnabled();
            advertisingId = adInfo.getId();
            result = true;

        } catch (Exception e) {

            // show status
            GSLogger.warning("GSAdvertisingIDProvider: LoadAdvertisingInfo: something wrong when loading advertising ID through AdvertisingIDClient: " + e.getMessage() + " (" + e + ")");
        }

        // method #2: use secure settings (if failed before)
        if (!result) {

            // use something else for fetching ADID
            try {

                // get device data
                ContentResolver cr = context.getContentResolver();

                // receive LAT
                adTrackingLimited = Settings.Secure.getInt(cr, "limit_ad_tracking") != 0;

                // use this data to get ADID
                advertisingId = Settings.Secure.getString(cr, "advertising_id");
                result = true;

            } catch (Exception e) {

                // show status
                GSLogger.warning("GSAdvertisingIDProvider: LoadAdvertisingInfo: something wrong when loading advertising ID through secure settings: " + e.getMessage() + " (" + e.toString() + ")");
            }
        }

        // store what we fetched
        setAdvertisingInfo(result, adTrackingLimited, advertisingId != null ? advertisingId : "");

        // show status
        GSLogger.debug("GSAdvertisingIDProvider: LoadAdvertisingInfo: advertising ID got: " + result);

        // we finished
        loading.set(false);
    }

    private void setAdvertisingInfo(boolean newResult, boolean newAdTrackingLimited, String newAdvertisingId) {

        // call listeners only if state is changed!
        boolean fireCallbacks = false;

        // sync data acquirement
        synchronized (lock)
        {
            // state upd
            GSLogger.debug("GSAdvertisingIDProvider: SetAdvertisingInfo: current state: result = " + result + ", LAT = " + limitAdTracking + "" + advertisingId);
            GSLogger.debug("GSAdvertisingIDProvider: SetAdvertisingInfo: upcoming state: result = " + newResult + ", LAT = " + newAdTrackingLimited + "" + newAdvertisingId);

            // any changes?
            if (result != newResult || limitAdTracking != newAdTrackingLimited || advertisingId.compareTo(newAdvertisingId) != 0)
            {
                result = newResult;
                limitAdTracking = newAdTrackingLimited;
                advertisingId = newAdvertisingId;

                // callbacks are fired outside the sync section
                fireCallbacks = true;
            }
        }

        // notify listeners
        if (fireCallbacks)
        {
            GSLogger.debug("GSAdvertisingIDProvider: SetAdvertisingInfo: state was updated, let's make callbacks");

            // we need activity for this callbacks - wait until App is Init'ed
            while (services.getActivity() == null) {
                try {

                    // check in 1 sec intervals
                    GSLogger.debug("GSAdvertisingIDProvider: SetAdvertisingInfo: activity isn't set (GSServices.Init() wasn't called), waiting 1 sec...");
                    Thread.sleep(1000);

                } catch (Exception e) {
                    // just show status
                    GSLogger.error("GSAdvertisingIDProvider: SetAdvertisingInfo: exception during sleep: " + e.getMessage() + " (" + e.toString() + ")");
                }
            }

            // click!
            services.getActivity().runOnUiThread(() -> fireCallbacks(newResult, newAdTrackingLimited, newAdvertisingId));
        }
    }

    private void fireCallbacks(boolean newResult, boolean newAdTrackingLimited, String newAdvertisingId) {

        // process callbacks
        try {

            // iterate listeners and fire one-by-one
            List<AdvertisingInfoListener> list = callbacks;

            // actually iterate
            for (int i = 0; i < list.size(); ++i) {

                // notify that new info is available
                list.get(i).onAdvertisingInfo(newResult, newAdTrackingLimited, newAdvertisingId);
            }

        } catch (Exception e) {
            GSLogger.error("GSAdvertisingIDProvider: SetAdvertisingInfo: exception during firing callbacks: " + e.getMessage());
        }
    }

    public String getAdvertisingId() {

        synchronized (lock) {
            return advertisingId;
        }
    }

    public boolean isLimitAdTrackingEnabled() {

        synchronized (lock) {
            return limitAdTracking;
        }
    }

    public boolean isLoaded() {

        synchronized (lock) {
            return result;
        }
    }

    public void addCallback(AdvertisingInfoListener listener) {

        // add listener to the list of callbacks
        this.callbacks.add(listener);
    }

    public void onPause() {

        // show status
        GSLogger.debug("GSAdvertisingIDProvider: OnPause");

        // reset advertising info
        setAdvertisingInfo(false, false, "");
    }

    public void onResume() {

        // show status
        GSLogger.debug("GSAdvertisingIDProvider: OnResume");

        // reload advertising info
        loadAdvertisingInfo();
    }
}
