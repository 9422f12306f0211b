/*
 * Coordinates an Android app's add-on modules (ads, consent, gameplay, attribution,
 * device-to-device and store payments) from one object that is built with the Application and then
 * bound to an Activity by init, which also registers it as the static instance. Optional modules
 * are loaded by class name through reflection and started through their Init method. They are kept
 * in a locked list, and lifecycle calls, user properties and server messages are broadcast to
 * every module in it. Remote settings move through a load state: events sent before settings load
 * are queued and replayed in onSettingsUpdated, and integration, preroll and incentive messages
 * are recorded so that modules created later receive them. Hashes of data already sent to the
 * server, the install time and a device id persist in shared preferences.
 */
package com.jalnolix.gsservices;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import services.AttributionCallback;
import services.AttributionData;
import services.UserData;

import schedule.Scheduler;

import com.jalnolix.gsservices.utils.GSDownloadQueue;
import com.jalnolix.gsservices.utils.GSLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.pay.EventTracker;
import app.pay.PaymentsBase;

import ads.settings.AdsSettings;
import ads.settings.SettingsCache;
import ads.settings.SettingsListener;
import ads.settings.SettingsLoader;

import app.analytics.StatsEvent;
import app.analytics.StatsTracker;

import app.support.AdvertisingIdProvider;
import app.support.AdvertisingInfoListener;
import app.support.Codec;
import app.support.ConnectivityChecker;
import app.support.ConnectivityReceiver;
import app.support.HttpCallback;
import app.support.HttpRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AdvertisingInfoListener so the provider built in the constructor reports the
 * advertising id back through onAdvertisingInfo, which forwards successful results to sendAdvid.
 */
public class GSServices implements AdvertisingInfoListener {
    /**
     * Set only by init and cleared by onDestroy. The constructor does not set it, so it stays null
     * between construction and init.
     */
    private static GSServices instance = null;

    /**
     * Prefixes stamped onto events by trackEventC, trackEventG and trackEventA before sendEvent
     * routes them.
     */
    public final String channelC = "c";
    public final String channelG = "g";
    public final String channelA = "a";

    /**
     * SS_WAITING from construction until init, SS_LOADING while a load runs, SS_LOADED after
     * onSettingsUpdated and SS_FAILED after onSettingsFailed. Only SS_FAILED lets sendEvent or
     * retryFailedSettings start a new load.
     */
    enum LoadState
    {
        SS_WAITING,
        SS_LOADED,
        SS_FAILED,
        SS_LOADING
    }
    /**
     * Created in init; every settings load, whether a retry or updateSettings, goes through this
     * loader.
     */
    private SettingsLoader settingsLoader;
    /**
     * Set once by createPay; the first store module whose class loads is kept for the life of this
     * object.
     */
    private PaymentsBase nativePay = null;
    private GSDownloadQueue downloadQueue;
    private EventTracker prefsHandler;
    private Scheduler scheduler;
    private UserData serverSettings;
    private StatsTracker analytics;

    private SettingsCache config;

    private ConnectivityChecker connectionMonitor = null;
    private AdvertisingIdProvider advertisingIdProvider = null;

    private ConnectivityReceiver connectivityReceiver;
    private boolean debugMode = false;
    /**
     * Seconds since the epoch at the last onPause. It is zero after init, so the first onResume
     * sees a gap equal to the whole current time and starts a new session unless newSessionTime is
     * larger.
     */
    private long lastPauseTime;
    private Application application = null;
    private Context context;
    private Activity activity = null;
    private String appVersionName, sdkVersion;
    private long appVersionCode;
    private LoadState state;
    private SettingsListener settingsListener;
    /**
     * Events sent before settings load. The list object itself is the lock shared by sendEvent,
     * getDelayedEvents and onSettingsUpdated.
     */
    private List<StatsEvent> delayedEvents;

    private String userId = "";

    private String projectId;

    /**
     * Server time minus local time in seconds, set by setServerTime and added to local time by
     * getServerTime.
     */
    protected long serverTimeDiff = 0;
    // service controlling
    private AttributionCallback attributionListener = null;
    /**
     * The last campaign, conversion and app-open data are cached so setAttributionListener can
     * replay them to a listener registered after they arrived.
     */
    private String campaign = null;
    /**
     * Guards conversionData only; the campaign and attribution fields are written without it.
     */
    private final Object conversionLock = new Object();
    private Map<String, String> conversionData = null;
    private Map<String, String> attributionData = null;


    /**
     * Guarded by its own monitor. Broadcasts read it through getServices, which returns a copy.
     */
    private List<AttributionData> services = new LinkedList<>();
    /**
     * Replay lists read by postConfigureService. They are appended by onIntegrationActive,
     * onPrerollEnabled and onIncentive, and emptied by onReconfigured.
     */
    private List<Pair<String, JSONObject>> integrationEvents = new LinkedList<>();
    private List<String> prerollEvents = new LinkedList<>();
    private List<JSONObject> incentiveEvents = new LinkedList<>();
    /**
     * Set by initAds before the module is built and reset by onDestroy. createPay reads it for the
     * Amazon check.
     */
    private boolean adsInitialized = false;

    /**
     * Loads the class by name and calls its public constructor that takes GSServices. A missing
     * module, a missing constructor or a failing constructor is caught and logged, and an object
     * that is not a PaymentsBase is rejected, so the result is either a constructed module or
     * null.
     */
    private PaymentsBase createNativePay(String className, String name)
    {
        GSLogger.info("GSServices: Trying to create native pay " + name);
        PaymentsBase pay = null;
        try {
            Class clazz = Class.forName(className);
            Object payObj = null;
            Constructor constructor = clazz.getConstructor(GSServices.class);
            payObj = constructor.newInstance(this);
            if (payObj instanceof PaymentsBase)
            {
                pay = (PaymentsBase)payObj;
            } else {
                pay = null;
                GSLogger.error("GSServices: Can't create native pay " + name + " - instance isn't a GSPay");
            }
        } catch (Exception e) {
            pay = null;
            GSLogger.info("GSServices: Can't create native pay " + name + " by reflection, exception: " + e.getMessage() + " (" + e.toString() + ")");
        }
        if (pay != null)
        {
            GSLogger.info("GSServices: native pay " + name + " created!");
        }
        return pay;
    }

    /**
     * Returns the field as it is. tryLog only decides whether a null result is logged as an error:
     * getNativePay wants that log and the internal lifecycle checks do not.
     */
    private PaymentsBase findNativePay(boolean tryLog)
    {
        PaymentsBase result = nativePay;
        if (result == null)
        {
            if (tryLog) GSLogger.error("GSServices: GetPay: GSPay is null (have you forgot to call CreatePay()?)");
        }
        return result;
    }

    // main service functionality

    public GSServices(Application parent, String projId) throws Exception
    {
        // Construction is refused only once init has registered an instance. Order matters below:
        // context must be set before readAssetFile and the preference access in
        // initInstallTimestamp, and analytics must exist before checkCrashOnPreviousLaunch can
        // track an event.
        if (instance != null)
        {
            GSLogger.info("GSSERVICES already inited");
            throw (new Exception("Already inited"));
        }
        GSLogger.info("Creating GSSERVICES");
        GSLogger.service = this;
        application = parent;
        context = parent.getApplicationContext();
        serverSettings = new UserData(this);
        delayedEvents = new LinkedList<>();
        this.projectId = projId;
        settingsListener = null;
        advertisingIdProvider = new AdvertisingIdProvider(this);
        advertisingIdProvider.addCallback(this);
        config = new SettingsCache(this);
        analytics = new StatsTracker(this);
        prefsHandler = null;
        // Holds an empty string when the asset cannot be read, because readAssetFile returns
        // whatever it collected before failing.
        sdkVersion = readAssetFile("gsgs/v.json");
        state = LoadState.SS_WAITING;
        scheduler = new Scheduler(this);
        initInstallTimestamp();
        // state is already SS_WAITING here, so a crashed event lands in delayedEvents and is
        // replayed once settings load.
        checkCrashOnPreviousLaunch();
        // Runs last, after every field above has been assigned.
        serverSettings.init();
    }

    /**
     * Resolves the name inside the app cache directory. A name with a folder part, such as
     * a/b.txt, needs that folder to exist already, or opening the file for writing fails.
     */
    private File getCacheFile(String resFile)
    {
        File baseDirectory = (context.getCacheDir());
        String fileName = baseDirectory.getAbsolutePath();
        File resultFile = new File(fileName, resFile);
        return resultFile;
    }

    // Crashlytics is queried by reflection for a crash in the previous run
    private void checkCrashOnPreviousLaunch()
    {
        // Looks up a method named getInstance and invokes it as static, then searches the returned
        // object for didCrashOnPreviousExecution. found stops both loops after the first match.
        // Any exception, including Crashlytics not being set up, is only logged, and result stays
        // false.
        boolean result = false;
        Exception finalE = null;
        try {
            Method[] flist = FirebaseCrashlytics.class.getMethods();
            boolean found = false;
            for (Method m : flist)
            {
                if (m.getName().equals("getInstance"))
                {
                    Object instance = m.invoke(null);
                    GSLogger.info("GSServices: CheckCrashOnPreviousLaunch: crashlytics instance found");
                    for (Method sm : instance.getClass().getMethods())
                    {
                        if (sm.getName().equals("didCrashOnPreviousExecution")) {
                            result = (boolean) sm.invoke(instance);
                            GSLogger.info("GSServices: CheckCrashOnPreviousLaunch: result with reflected operations: " + result);
                            found = true;
                            break;
                        }
                    }
                }
                if (found) break;
            }
        } catch (Exception ex)
        {
            finalE = ex;
        }
        if (finalE != null)
        {
            GSLogger.warning("GSServices: CheckCrashOnPreviousLaunch: exception: " + finalE.getMessage());
        }

        // A crash in the previous run yields a single crashed event on channel a.
        if (result) trackEventA(new StatsEvent("crashed"));
    }

    /**
     * Null is ignored, and an uninitialised service is still added after a warning. Uniqueness is
     * by exact runtime class: a second instance of the same class is refused, while a subclass of
     * a listed class would be accepted.
     */
    private void addService(AttributionData service)
    {
        GSLogger.info("GSServices: AddService: " + ((service != null) ? service.toString() : null));
        if (service != null)
        {
            if (!service.IsInitialized()) {
                GSLogger.warning("GSServices: AddService: service we are trying to add isn't initialized, some problems may occur lately");
            }
            // The duplicate scan and the add share one lock, so two threads cannot both add the
            // same class.
            synchronized (services) {
                Class sClass = service.getClass();
                for (AttributionData item : services)
                {
                    Class oClass = item.getClass();
                    if (oClass.equals(sClass)) {
                        GSLogger.error("GSServices: AddService: service of type '" + oClass.toString() + "' already exists");
                        return;
                    }
                }
                services.add(service);
                GSLogger.info("GSServices: AddService: success");
            }
        }
    }

    private void sendEvent(String prefix, StatsEvent event) {
        // The prefix is set before any branch, so queued events keep their channel when replayed.
        event.setPrefix(prefix);
        if (state != LoadState.SS_LOADED) {
            synchronized (delayedEvents) {
                // Checked again inside the lock. onSettingsUpdated sets SS_LOADED before draining
                // under this same lock, so an event is either queued before the drain and
                // replayed, or not queued at all.
                if (state != LoadState.SS_LOADED) {
                    GSLogger.info("Added delayed event to send later: " + event.name);
                    delayedEvents.add(event);
                }
            }
            // Any event retries a failed load. State moves to SS_LOADING first, so later events
            // don't start another load while this one runs.
            if (state == LoadState.SS_FAILED) {
                state = LoadState.SS_LOADING;
                settingsLoader.load(false, null);
            }
        }
        // Whatever the state, the event also goes straight to the tracker and to every service;
        // queuing only adds a later sendQueued replay.
        StatsTracker tracker = getAnalytics();
        if (tracker != null) tracker.track(event);

        for (AttributionData item : getServices()) {
            item.IncomingEvent(event);
        }
    }

    private long getInstallTimestamp()
    {
        return initInstallTimestamp();
    }

    /**
     * A server setting named after the class plus _disabled with the value 1 skips creation. For
     * example, com.jalnolix.gsads.GSAds_disabled = 1 makes initAds receive null. The
     * do-while(false) lets that check break out to the shared logging at the end. Otherwise the
     * class is built like createNativePay and must be an AttributionData.
     */
    private AttributionData createService(String className, String name)
    {
        GSLogger.info("GSServices: Trying to create " + name);

        AttributionData result = null;
        do {
            try {
                int skip = config.getSettingInt(className + "_disabled", 0);
                if (skip == 1) {
                    GSLogger.warning("GSServices: service '" + className + "' is disabled with server flag");
                    break;
                }
                Class clazz = Class.forName(className);
                Object serviceObj = null;
                Constructor constructor = clazz.getConstructor(GSServices.class);
                serviceObj = constructor.newInstance(this);
                if (serviceObj instanceof AttributionData) {
                    result = (AttributionData) serviceObj;
                } else {
                    result = null;
                    GSLogger.error("GSServices: Can't create " + name + " - instance isn't a GI service");
                }
            } catch (Exception e) {
                result = null;
                GSLogger.error("GSServices: Can't create " + name + " by reflection: " + e.getMessage());
            }
        } while (false);
        if (result != null)
        {
            GSLogger.info("GSServices: " + name + " created!");
        }
        return result;
    }

    /**
     * Returns the first public method named Init in getMethods, whose order the platform does not
     * specify, so a module should expose a single Init. Returns null for a null service. Each
     * caller invokes it with its own argument list.
     */
    private Method findInitMethod(AttributionData service)
    {
        Method result = null;
        do {
            if (service == null) {
                result = null;
                break;
            }
            Method[] flist = service.getClass().getMethods();
            for (Method m : flist)
            {
                if (m.getName().equals("Init"))
                {
                    result = m; break;
                }
            }
        } while (false);
        return result;
    }

    /**
     * Compares against Class.toString, which puts "class " before the name, so callers must pass a
     * string such as "class com.jalnolix.gsconsent.GSConsent".
     */
    private boolean hasService(String className)
    {
        boolean result = false;
        for (AttributionData item : getServices()) {
            if (item.getClass().toString().compareTo(className) == 0)
            {
                result = true; break;
            }
        }
        return result;
    }

    /**
     * Zero means nothing is stored yet. The first call saves the current time in seconds, and
     * every later call returns that saved value until the preferences are cleared.
     */
    private long initInstallTimestamp()
    {
        long ts = getSettingLong("install_timestamp", 0);
        if (ts == 0) {
            ts = (System.currentTimeMillis() / 1000);
            setSettingLong("install_timestamp", ts);
        }
        return ts;
    }
    
    /**
     * The advid is always stored in serverSettings first. Sending waits for a user id; setUserId
     * and onInternetAvailable send it later through isAdvidChanged.
     */
    private GSServices sendAdvid(String data)
    {
        do {
            GSLogger.info("With ADVID internal: " + data);
            serverSettings.setAdvid(data);
            if (serverSettings.getUserId() == null || serverSettings.getUserId().isEmpty()) {
                GSLogger.info("Not sending advid now: no user id");
                break;
            }
            // Only the hash of the encoded payload is kept, and -1 is the default that means
            // nothing has been sent yet. The hash is stored in onSuccess only, so a failed request
            // is retried on the next trigger.
            String payload = Codec.encodePayload(data);
            final long hash = payload.hashCode();
            if (hash == getSettingLong("advid_hash", -1))
            {
                GSLogger.info("No need to send advid - is the same as it was");
                break;
            }
            // The advid travels as the encoded payload, next to the project and the user id from
            // serverSettings.
            String url = AdsSettings.advidUrl + "&app=" + projectId + "&user_id=" + serverSettings.getUserId() + "&advid=" + payload;
            HttpRequest request = new HttpRequest(url);
            request.send(true, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    GSLogger.info("Advid saved: " + response);
                    setSettingLong("advid_hash", hash);
                }

                @Override
                public void onError(String error) {
                    GSLogger.info("Advid save error: " + error);
                }
            });
        } while (false);
        return this;
    }

    /**
     * Brings a newly created service up to date by replaying the recorded integration, preroll and
     * incentive messages, then settings-updated. Before settings load nothing is replayed: the
     * messages arrive through the normal broadcasts instead, and onSettingsUpdated reaches the
     * service through the services list.
     */
    private void postConfigureService(AttributionData service)
    {
        GSLogger.info("GSServices: PostConfigureService: try service: " + service.toString());
        do {
            if (!isSettingsLoaded()) {
                break;
            }
            GSLogger.info("GSServices: PostConfigureService: already inited (settings loaded), so let's post configure");
            for (Pair<String, JSONObject> item : integrationEvents)
            {
                service.OnIntegrationActive(item.first, item.second);
            }
            for (String item : prerollEvents)
            {
                service.OnPrerollEnabled(item);
            }
            for (JSONObject item : incentiveEvents)
            {
                service.OnInsentive(item);
            }
            if (state == LoadState.SS_LOADED)
            {
                service.OnSettingsUpdated();
            }
        } while (false);
    }

    /**
     * Hands a service created by onServiceActive to the attribution listener. It is called on the
     * UI thread and only when a listener exists.
     */
    private void attachService(AttributionData item)
    {
        attributionListener.attachService(item);
    }

    /**
     * Reached through showAlert on the UI thread. Failure to build or show the dialog, for example
     * with a null activity, is logged instead of thrown.
     */
    private void showErrorDialog(String text)
    {
        try {
            new AlertDialog.Builder(activity).setTitle("Error").setMessage(text).setCancelable(true).show();
        } catch (Exception e)
        {
            GSLogger.error("GSServices: AlertError: Cannot show alert dialog, exception: " + e.getMessage());
        }
    }

    // basic service functionality

    public static GSServices getInstance() { return instance; }

    /**
     * This static flag also gates the dialogs in showAlert.
     */
    public static void setLogging(boolean mode)
    {
        GSLogger.info("SetLogging: " + SettingsCache.loggingEnabled + " -> " + mode);
        SettingsCache.loggingEnabled = mode;
    }

    /**
     * Changes the base url and rebuilds the derived urls through resetUrls, so requests made after
     * this call use the new server.
     */
    public static void setServerUrl(String url)
    {
        AdsSettings.baseUrl = url;
        AdsSettings.resetUrls();
        GSLogger.info("SetServer: base url: " + url);
    }

    /**
     * Copies the list under its lock so broadcasts can call into services without holding the
     * lock, and services added meanwhile don't disturb an ongoing loop.
     */
    public List<AttributionData> getServices()
    {
        List<AttributionData> result = new LinkedList<>();
        synchronized (services) {
            for (AttributionData item : services) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Example: a raw time of 1000 while local time is 990 gives a diff of 10, so getServerTime
     * returns local time plus 10.
     */
    public void setServerTime(long rawTime)
    {
        long localTime = System.currentTimeMillis() / 1000;
        serverTimeDiff = rawTime - localTime;
        GSLogger.info("Got server time diff: " + serverTimeDiff + " " + serverTimeDiff + "/" + localTime);
    }

    /**
     * The getSetting and setSetting helpers all use the SettingsCache.trafFile preferences in
     * private mode and turn any failure into a warning; getters then return the default.
     */
    public boolean getSettingBoolean(String key, boolean defValue)
    {
        boolean result = defValue;
        try {
            SharedPreferences prefs = context.getSharedPreferences(SettingsCache.trafFile, 0);
            result = prefs.getBoolean(key, defValue);
        }
        catch (Exception e)
        {
            GSLogger.warning("GetSettingBoolean '" + key + "' (default '" + defValue + "') failed: " + e.getMessage());
        }
        return result;
    }

    public void setSettingLong(String key, long value)
    {
        try {
            SharedPreferences prefs = context.getSharedPreferences(SettingsCache.trafFile, 0);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putLong(key, value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read that follows sees the new value.
            ed.apply();
        }
        catch (Exception e)
        {
            GSLogger.warning("SetSetting '" + key + "' = '" + value + "' failed: " + e.getMessage());
        }
    }

    public long getSettingLong(String key, long defValue)
    {
        long result = defValue;
        try {
            SharedPreferences prefs = context.getSharedPreferences(SettingsCache.trafFile, 0);
            result = prefs.getLong(key, defValue);
        }
        catch (Exception e)
        {
            GSLogger.warning("GetSettingLong '" + key + "' (default '" + defValue + "') failed: " + e.getMessage());
        }
        return result;
    }

    public void setSettingString(String key, String value)
    {
        try {
            SharedPreferences prefs = context.getSharedPreferences(SettingsCache.trafFile, 0);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString(key, value);
            ed.apply();
        }
        catch (Exception e)
        {
            GSLogger.warning("SetSetting '" + key + "' = '" + value + "' failed: " + e.getMessage());
        }
    }

    public SettingsCache getConfig() { return config; }

    public void setSettingBoolean(String key, boolean value)
    {
        try {
            SharedPreferences prefs = context.getSharedPreferences(SettingsCache.trafFile, 0);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean(key, value);
            ed.apply();
        }
        catch (Exception e)
        {
            GSLogger.warning("SetSetting '" + key + "' = '" + value + "' failed: " + e.getMessage());
        }
    }

    public StatsTracker getAnalytics() { return analytics; }

    /**
     * Only a failed load is retried. The state moves to SS_LOADING first, so repeated triggers
     * don't start parallel loads.
     */
    public void retryFailedSettings()
    {
        if  (state == LoadState.SS_FAILED)
        {
            state = LoadState.SS_LOADING;
            settingsLoader.load(false, null);
        }
    }

    public UserData getServerSettings() { return serverSettings; }

    /**
     * Session clock is stored in milliseconds, unlike the second-based timestamps elsewhere in
     * this class.
     */
    public void updateSessionClock()
    {
        serverSettings.setSessionClock(System.currentTimeMillis());
    }

    /**
     * Binds the activity, registers this object as instance and starts SS_LOADING with a new
     * SettingsLoader. A second call throws. A null activity raises an alert (logged and tracked,
     * with no dialog since activity is still null) and throws before instance is set.
     */
    public GSServices init(Activity ctx) throws Exception
    {
        GSLogger.info("Initing GSSERVICES");
        if (instance != null)
        {
            GSLogger.info("GSSERVICES already inited");
            throw (new Exception("Already inited"));
        }
        do {
            if (ctx == null) {
                showAlert("GSServices: Init: Trying to init services with null activity", "services_init_check_activity");
                throw (new Exception("null activity passed"));
            }
            instance = this;
            activity = ctx;
            // context switches to the activity's application context, replacing the one set by the
            // constructor.
            context = activity.getApplicationContext();
            connectionMonitor = new ConnectivityChecker(ctx.getApplicationContext(), this);
            connectivityReceiver = new ConnectivityReceiver(this);
            // debugMode comes from the scheduler built in the constructor and is passed on to the
            // SettingsLoader.
            debugMode = scheduler.isDebugMode();
            downloadQueue = new GSDownloadQueue();
            state = LoadState.SS_LOADING;
            settingsLoader = new SettingsLoader(this, projectId, debugMode);
            lastPauseTime = 0;
            try {
                // A failed version lookup is kept as a descriptive name with code 0 instead of
                // aborting init.
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersionName = pInfo.versionName;
                appVersionCode = pInfo.versionCode;
            } catch (Exception ex) {
                appVersionName = "cannot get (exception: " + ex.getMessage() + ")";
                appVersionCode = 0;
            }
            GSLogger.info("GSSERVICES inited, app version name: " + appVersionName + ", app version code: " + appVersionCode + ", project ID: "  + projectId + ", SDKVersion: " + getSdkVersion());
        } while (false);
        return this;
    }

    /**
     * Unlike the retry paths, this reloads in any state and passes settingsListener to the loader.
     */
    public void updateSettings() {
        GSLogger.info("Update settings");
        settingsLoader.load(true, settingsListener);
    }

    /**
     * adsInitialized is set before the module is built, so any second call throws even if this one
     * could not create the module. On the Amazon store module the alert is raised but init
     * continues.
     */
    public AttributionData initAds(Activity ctx) throws Exception
    {
        do {
            if (adsInitialized) throw (new Exception("Ads already inited"));
            if (isPlatform("Amazon"))
            {
                showAlert("GSServices: InitAds: trying to init Ads while they are closed for Amazon platform for now",
                        "services_check_ads_init_amazon");
            }
            adsInitialized = true;
        } while (false);
        // When the module class is absent or disabled, service and initMethod are null. The invoke
        // below then throws, the catch logs it, and null is returned.
        AttributionData service = createService("com.jalnolix.gsads.GSAds", "GSAds");
        Method initMethod = findInitMethod(service);

        try {
            // Init receives (activity, projectId). Replay and listing happen only if Init returns
            // without throwing.
            initMethod.invoke(service, ctx, projectId);
            postConfigureService(service);
            addService(service);
        }
        catch (Exception e)
        {
            GSLogger.error("GSServices: Can't init GSAds: " + e.getMessage());
        }

        return service;
    }

    /**
     * Forwards the id to analytics, serverSettings and every listed service. Services created
     * later do not get it from here.
     */
    public GSServices setAfid(String data)
    {
        GSLogger.info("With AFID: " + data);
        do {
            getAnalytics().setAfId(data);
            serverSettings.setAfid(data);
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.SetAFID(data);
            }
        } while (false);
        return this;
    }

    /**
     * Init receives (url, key). The log includes the cause because Method.invoke wraps an
     * exception thrown by Init in an InvocationTargetException.
     */
    public AttributionData initD2DService(String url, String key)
    {
        AttributionData service = createService("com.jalnolix.gsd2d.GSD2DService", "GSD2DService");
        Method initMethod = findInitMethod(service);

        try {
            initMethod.invoke(service, url, key);
            postConfigureService(service);
            addService(service);
        }
        catch (Exception e)
        {
            GSLogger.error("GSServices: Can't init GSD2DService: " +(e.getCause() != null ? e.getCause().getMessage() : "null cause") +", message: " + e.getMessage());
        }

        return service;
    }

    public GSServices setBigIap(boolean data)
    {
        GSLogger.info("With big iap: " + data);
        do {
            serverSettings.setBigIap(data);
        } while (false);
        return this;
    }

    /**
     * Unlike the other init methods, the service joins the list only when IsInitialized reports
     * true after Init(settings). It is returned either way, so onServiceActive may attach a
     * service that is not listed.
     */
    public AttributionData initConsent(Activity ctx, JSONObject settings)
    {
        AttributionData service = createService("com.jalnolix.gsconsent.GSConsent", "GSConsent");
        Method initMethod = findInitMethod(service);

        try {
            initMethod.invoke(service, settings);
            postConfigureService(service);
            if (service.IsInitialized()) addService(service);
        }
        catch (Exception e)
        {
            GSLogger.error("GSServices: Can't init GSConsent: " + e.getMessage());
        }

        return service;
    }

    /**
     * The campaign comes from "campaign", then "fb_campaign_name", and is empty otherwise. The try
     * blocks turn a null map into that empty campaign.
     */
    public GSServices setConversion(Map<String, String> data)
    {
        do {
            String cmp = null;
            try { cmp = data.get("campaign"); } catch (Exception e) {}
            if (cmp == null) try { cmp = data.get("fb_campaign_name"); } catch (Exception e) {}
            if (cmp == null) cmp = "";

            campaign = cmp;
            if (attributionListener != null) { attributionListener.onCampaign(cmp); }

            // A null map is stored as an empty map, so setAttributionListener always has something
            // to replay after this call. Listeners and services still receive the raw argument.
            synchronized (conversionLock) {
                conversionData = data;
                if (conversionData == null) conversionData = new HashMap<>();
            }
            if (attributionListener != null) { attributionListener.onConversion(data); }

            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnConversionLoaded(data);
            }

            // Only non-null data is sent to the server, and only when its payload hash differs
            // from conversion_hash. onSuccess stores that hash, so after a failed request the next
            // identical call sends again.
            if (data == null) break;

            GSLogger.info("With WithConversion: " + data.size());
            JSONObject jsonData = new JSONObject(data);
            GSLogger.info("JSON: " + jsonData);
            String payload = Codec.encodePayload(jsonData.toString());
            final long convHash = payload.hashCode();
            if (convHash == getSettingLong("conversion_hash", -1))
            {
                GSLogger.info("No need to send conversion - is the same as it was");
                break;
            }
            String url = AdsSettings.conversionUrl + "&app=" + projectId + "&afid=" + serverSettings.getAfid() + "&c=" + payload;
            HttpRequest request = new HttpRequest(url);
            request.send(true, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    GSLogger.info("Conversion saved: " + response);
                    setSettingLong("conversion_hash", convHash);
                }

                @Override
                public void onError(String error) {
                    GSLogger.info("Conversion save error: " + error);
                }
            });
        } while (false);
        return this;
    }

    /**
     * Init receives (projectId, activity), the reverse of the argument order used by initAds.
     */
    public AttributionData initGameplay(Activity ctx) {
        AttributionData service = createService("com.jalnolix.gsgameplay.GSGameplay", "GSGameplay");
        Method initMethod = findInitMethod(service);

        try {
            initMethod.invoke(service, projectId, ctx);
            postConfigureService(service);
            addService(service);
        }
        catch (Exception e)
        {
            GSLogger.error("GSServices: Can't init GSGameplay: " + e.getMessage());
        }

        return service;
    }

    /**
     * Stores an empty map, so a listener registered later gets onConversion with empty data rather
     * than the failure.
     */
    public GSServices setConversionFailed(String error)
    {
        do {
            synchronized (conversionLock) {
                conversionData = new HashMap<>();
            }
            if (attributionListener != null) { attributionListener.onConversionFailed(error); }
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnConversionFailed(error);
            }
        } while (false);
        return this;
    }

    /**
     * Init receives (appsFlyerKey, customerUserId); the log reports the cause of any exception
     * wrapped by invoke.
     */
    public AttributionData initTraf(String appsFlyerKey, String customerUserId) {
        AttributionData service = createService("com.jalnolix.gstraf.GSTraf", "GSTraf");
        Method initMethod = findInitMethod(service);

        try {
            initMethod.invoke(service, appsFlyerKey, customerUserId);
            postConfigureService(service);
            addService(service);
        }
        catch (Exception e)
        {
            GSLogger.error("GSServices: Can't init GSTraf: " + e.getMessage() + ", cause: " + (e.getCause() != null ? e.getCause().toString() : "null"));
        }

        return service;
    }

    public GSServices setCountry(String data)
    {
        GSLogger.info("With country: " + data);
        do {
            serverSettings.setCountry(data);
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.SetUserCountry(data);
            }
        } while (false);
        return this;
    }

    /**
     * A missing or empty advid counts as unchanged. Otherwise the result is true only when the
     * encoded advid's hash differs from advid_hash, the value saved after the last successful
     * send.
     */
    public boolean isAdvidChanged()
    {
        boolean result = false;
        do {
            String advid = serverSettings.getAdvid();
            if (advid == null || advid.isEmpty()) { result = false; break; }
            String payload = Codec.encodePayload(advid);
            long hash = payload.hashCode();
            if (hash == getSettingLong("advid_hash", -1)) return false;
            result = true;
        } while (false);
        return result;
    }

    public GSServices setCustomProperty(String key, int value)
    {
        GSLogger.info("With custom property: " + key + " / " + value);
        do {
            serverSettings.setCustomProperty(key, value);
        } while (false);
        return this;
    }

    /**
     * Returns null rather than false when the mode service is missing or throws, so callers must
     * handle three results.
     */
    public Boolean isAndroidTV()
    {
        Boolean result = null;
        do {
            try {
                UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                if (uiModeManager != null) {
                    result = (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION);
                    break;
                }
            } catch (Exception ex)
            {
                GSLogger.warning("IsAndroidTV: exception: " + ex.getMessage());
            }
        } while (false);
        return result;
    }

    public GSServices setDaysSinceInstall(int data)
    {
        GSLogger.info("With days since install: " + data);
        do {
            serverSettings.setDaysSinceInstall(data);
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.SetDaysSinceInstall(data);
            }
        } while (false);
        return this;
    }

    /**
     * Example: installed at 1000 and now 1500 with maxSeconds 600 gives delta 500, which is under
     * 600, so true. A clock at or before the install time gives false.
     */
    public boolean isRecentInstall(long maxSeconds)
    {
        boolean result = false;
        do {
            long installTs = getInstallTimestamp();
            long currentTs = System.currentTimeMillis() / 1000;
            if (currentTs <= installTs) break;
            long delta = (currentTs - installTs);
            if (delta >= maxSeconds) break;
            result = true;
        } while (false);
        return result;
    }

    public GSServices setDaysSincePayment(int data)
    {
        GSLogger.info("With days since payment: " + data);
        do {
            serverSettings.setDaysSincePayment(data);
        } while (false);
        return this;
    }

    public boolean isSettingsLoaded() { return (state == LoadState.SS_LOADED); }

    public GSServices setIap(boolean data)
    {
        GSLogger.info("With iap: " + data);
        do {
            serverSettings.setIap(data);
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.SetUserIap(data);
            }
        } while (false);
        return this;
    }

    /**
     * False before init, because connectionMonitor is created there.
     */
    public boolean isConnected()
    {
        boolean result = false;
        if (connectionMonitor != null) { result = connectionMonitor.isInternetConnected(); }
        return result;
    }

    public GSServices setOrganic(boolean data)
    {
        GSLogger.info("With organic: " + data);
        do {
            serverSettings.setOrganic(data);
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.SetUserOrganic(data);
            }
        } while (false);
        return this;
    }

    /**
     * Presence check in the same preferences file as the getSetting helpers.
     */
    public boolean hasSetting(String key) { return hasLocalSetting(SettingsCache.trafFile, "default", key); }

    public GSServices setServerData(String country, String conversion)
    {
        do {
            GSLogger.info("Loaded server data, country: " + country + " and conversion: " + conversion);
            // Only an exact "ORGANIC" conversion marks the user organic; conversion must not be null.
            serverSettings.setServerData(country, conversion.equals("ORGANIC"));

        } while (false);
        return this;
    }

    /**
     * Reports whether the key exists, whatever type its value has.
     */
    public boolean hasLocalSetting(String fileName, String prefix, String key)
    {
        boolean result = false;
        try {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(fileName, 0);
            result = prefs.contains(key);
        }
        catch (Exception e)
        {
            GSLogger.warning("IsSettingPresent '" + key + "' failed: " + e.getMessage());
        }
        return result;
    }

    public GSServices setSession(int data)
    {
        GSLogger.info("With session: " + data);
        do {
            serverSettings.setSession(data);
        } while (false);
        return this;
    }

    /**
     * Compares against the store module's GetName. It is false when no module exists, so before
     * createPay every platform check fails.
     */
    public boolean isPlatform(String name)
    {
        boolean result = false;
        do {
            PaymentsBase pay = findNativePay(false);
            if (pay == null) {
                result = false;
                break;
            }
            String curName = pay.GetName();
            result = curName.equals(name);
        } while (false);
        return result;
    }

    /**
     * The advid may have arrived before any user id existed, when sendAdvid skipped the request;
     * the check at the end sends it now that an id is known.
     */
    public GSServices setUserId(String data)
    {
        GSLogger.info("With user: " + data);
        do {
            userId = data;
            serverSettings.setUserId(data);
            getAnalytics().setUserId(data);
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.SetUserID(data);
            }
            if (isAdvidChanged()) sendAdvid(serverSettings.getAdvid());
        } while (false);
        return this;
    }

    public String readEncodedFile(String resFile) { return readFile(resFile, false); }

    public GSServices setLevel(int data)
    {
        GSLogger.info("With level: " + data);
        do {
            serverSettings.setLevel(data);

        } while (false);
        return this;
    }

    /**
     * Reads a cache file whole, joining lines with no separator, then decodes with the url-safe
     * codec when useSave is set or with the payload codec otherwise. Any failure, including a
     * missing file, yields an empty string. The flag must match the one given to writeFile.
     */
    public String readFile(String resFile, boolean useSave)
    {
        String result = "";
        try {

            File resultFile = getCacheFile(resFile);
            BufferedReader br = new BufferedReader(new FileReader(resultFile));
            String line = "";

            while ((line = br.readLine()) != null) {
                result += line;
            }
            br.close();
            result = (useSave ? Codec.decodeUrlSafe(result) : Codec.decodePayload(result));
        } catch (Exception ex)
        {
            GSLogger.info("Failed to load encoded file: " + ex.getMessage());
            result = "";
        }
        return result;
    }

    /**
     * Joins lines with newline and no trailing newline. If open fails the reader stays null, and
     * the close in finally throws into an empty catch.
     */
    public String readAssetFile(String fileName) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader( new InputStreamReader(context.getAssets().open(fileName)));
            String line;
            while ((line = reader.readLine()) != null)
            {
                if (sb.length() != 0) { sb.append("\n"); }
                sb.append(line);
            }
        } catch (Exception ex)
        {
            GSLogger.info("Failed to load file: " + ex.getMessage());
            ex.printStackTrace();
        }
        finally {
            try { reader.close(); } catch (Exception ex) {};
        }
        return sb.toString();
    }

    /**
     * Services go first, each call guarded so one failure doesn't stop the rest. The store module
     * gets the result last, and an exception it throws reaches the caller.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        do {
            // first services
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                try {
                    service.OnActivityResult(requestCode, resultCode, data);
                } catch (Exception ex) {
                    GSLogger.error("OnActivityResult failed: " + ex.getMessage());
                }
            }
            // after that pay
            PaymentsBase pay = findNativePay(false);
            if (pay == null) {
                break;
            }
            pay.OnActivityResult(requestCode, resultCode, data);
        } while (false);
    }

    /**
     * Activates the matching analytics sender. The AWS path needs "app" and "key" in params, and
     * getString throws JSONException when either is missing. Other ids are ignored.
     */
    public void handleEvent(String serviceId, JSONObject params) throws JSONException
    {
        if (serviceId.equals(StatsTracker.AMA_SENDER)) {
            getAnalytics().activateAwsSender(context.getApplicationContext(), params.getString("app"), params.getString("key"), false);
        } else if (serviceId.equals(StatsTracker.FIREBASE_SENDER)) {
            getAnalytics().activateFirebaseSender(false);
        }
    }

    /**
     * A null map is stored as an empty one for later replay, while the current listener receives
     * the raw argument.
     */
    public void onAppOpenAttribution(Map<String, String> data)
    {
        do {
            attributionData = data;
            if (attributionData == null) attributionData = new HashMap<>();
            if (attributionListener != null) { attributionListener.onAppOpenAttribution(data); }
            GSLogger.info("GSServices: OnAppOpenAttribution: size: " + ((data != null) ? data.size() : 0));
        } while (false);
    }

    /**
     * Only a successful lookup reaches sendAdvid. The limit-ad-tracking flag is logged but does
     * not change what is sent.
     */
    @Override
    public void onAdvertisingInfo(boolean success, boolean isLat, String advid)
    {
        GSLogger.info("OnInfoReceived ADVID: result = " + success + ", LAT: " + isLat + ", advertising ID = " + advid);
        do {
            if (success) {
                sendAdvid(advid);
            }
        } while (false);
    }

    public void onCreate() {
        GSLogger.info("GSServices: OnCreate");
        do {
            analytics.onAppStart();
        } while (false);
    }

    /**
     * Clearing instance lets a later init succeed. context becomes null, so the preference helpers
     * then fail into their catch blocks and return defaults.
     */
    public void onDestroy()
    {
        GSLogger.info("GSServices: OnDestroy");
        do {
            PaymentsBase pay = findNativePay(false);
            if (pay != null) pay.OnDestroy();

            synchronized (services) { services.clear(); }
            context = null;
            adsInitialized = false;
            GSServices.instance = null;
        } while (false);
    }

    /**
     * Broadcast only; unlike incentives, bonuses are not recorded for services created later.
     */
    public void onIncomingBonus(String bonus, String data)
    {
        do {
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnIncomingBonus(bonus, data);
            }
        } while (false);
    }

    public void showAlert(String text, String flag)
    {
        boolean gui_called = false;
        GSLogger.warning(text);
        do {
            // The dialog is shown only when loggingEnabled is on and the server flag (default 1)
            // equals 1. The error_alert event is tracked either way and records whether the dialog
            // was requested.
            if (!SettingsCache.loggingEnabled || getConfig().getSettingInt(flag, 1) != 1) break;

            if (activity != null) {
                try {
                    final String fText = text;
                    activity.runOnUiThread(() -> { showErrorDialog(fText); });
                    gui_called = true;
                } catch (Exception exc)
                {
                    GSLogger.error("GSServices: AlertError: Cannot run ui thread to show alert dialog, exception: " + exc.getMessage());
                }
            } else {
                GSLogger.error("GSServices: AlertError: Cannot show alert dialog as mActivity is null, call GSServices.Init() earlier before initializing subsystem");
            }
        } while (false);

        StatsEvent evt = new StatsEvent("error_alert");
        evt.addAttribute("error", text);
        evt.addAttribute("flag", flag);
        evt.addBooleanAttribute("dialog_show_called", gui_called);

        trackEventA(evt);
    }

    /**
     * Broadcast to the current services, then recorded so postConfigureService replays it to
     * services created after this call.
     */
    public void onIncentive(JSONObject data)
    {
        do {
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnInsentive(data);
            }
            incentiveEvents.add(data);
        } while (false);
    }

    /**
     * The first call generates a random UUID and stores it under devid; later calls return that
     * stored value until the preferences are cleared.
     */
    public String getDeviceId()
    {
        String result = getSetting("devid", null);
        do {
            if (result != null && !result.isEmpty()) break;
            result = UUID.randomUUID().toString();
            setSettingString("devid", result);
        } while (false);
        return result;
    }

    public void onIntegrationActive(String id, JSONObject data)
    {
        do {
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnIntegrationActive(id, data);
            }
            integrationEvents.add(new Pair<>(id, data));
        } while (false);
    }

    /**
     * Tries store modules in a fixed order (Amazon, Samsung, Huawei, Google, Facebook, Cloud) and
     * keeps the first that loads. Repeat calls return the existing module.
     */
    public PaymentsBase createPay( )
    {
        do {
            if (nativePay != null) {
                GSLogger.warning("GSServices: CreatePay: GSPay is already created, will return it");
                break;
            }
            nativePay = createNativePay("com.jalnolix.gspayamazon.GSPayAmazon", "GSPayAmazon");
            if (nativePay == null) nativePay = createNativePay("com.jalnolix.gspaysamsung.GSPaySamsung", "GSPaySamsung");
            if (nativePay == null) nativePay = createNativePay("com.jalnolix.gspayhuawei.GSPayHuawei", "GSPayHuawei");
            if (nativePay == null) nativePay = createNativePay("com.jalnolix.gspaygoogle.GSPayGoogle", "GSPayGoogle");
            if (nativePay == null) nativePay = createNativePay("com.jalnolix.gspayfacebook.GSPayFacebook", "GSPayFacebook");
            if (nativePay == null) nativePay = createNativePay("com.jalnolix.gspaycloud.GSPayCloud", "GSPayCloud");
        } while (false);
        if (nativePay == null)
        {
            GSLogger.error("GSServices: CreatePay: GSPay wasn't created (have you forgot to add native pay module in gradle?)");
        } else {

            // A new module is told at once that settings are updated; onSettingsUpdated repeats
            // this after each later load.
            nativePay.OnSettingsUpdated();
            if (nativePay.GetName().equals("Amazon")) {
                if (adsInitialized) showAlert("GSServices: CreatePay: GSPay implementation created on Amazon platform while GSAds is also activated (shouldn't be)", "services_check_ads_init_amazon");
            }
        }
        return nativePay;
    }

    /**
     * Besides notifying services, regained connectivity retries a failed settings load and sends
     * an advid that has not been sent yet.
     */
    public void onInternetAvailable()
    {
        do {
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnInternetAvailable();
            }
            retryFailedSettings();
            if (isAdvidChanged()) sendAdvid(serverSettings.getAdvid());
        } while (false);
    }

    public Scheduler getScheduler() { return scheduler; }

    /**
     * The failed-settings retry runs before the services hear of the new session.
     */
    public void onNewSession()
    {
        do {
            retryFailedSettings();
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnNewSession();
            }
        } while (false);
    }

    public Activity getActivity() { return activity; }

    /**
     * The pause time is stored in seconds; onResume compares it against
     * AdsSettings.newSessionTime.
     */
    public void onPause(Activity ctx)
    {
        GSLogger.info("GSServices: OnPause");
        do {
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnPause(ctx);
            }
            connectivityReceiver.onPause(ctx);
            analytics.onPause();
            lastPauseTime = (System.currentTimeMillis() / 1000);
            PaymentsBase pay = findNativePay(false);
            if (pay != null) pay.OnPause();
            advertisingIdProvider.onPause();
        } while (false);
    }

    public AdvertisingIdProvider getAdvertisingIdProvider() { return advertisingIdProvider; }

    /**
     * Broadcast to the current services, then recorded for postConfigureService replay.
     */
    public void onPrerollEnabled(String preroll)
    {
        do {
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnPrerollEnabled(preroll);
            }
            prerollEvents.add(preroll);
        } while (false);
    }

    public String getAppVersionName() { return appVersionName; }

    /**
     * Empties all three replay lists, so services created afterwards only see messages that arrive
     * after this call.
     */
    public void onReconfigured()
    {
        GSLogger.info("GSServices: OnReconfigured");
        do {
            integrationEvents.clear();
            prerollEvents.clear();
            incentiveEvents.clear();
        } while (false);
    }

    public Application getApplication() { return application; }

    /**
     * Example: paused at 1000 and resumed at 1000 + newSessionTime + 1 starts a new session.
     * Settings then reload unless the server setting reload_settings is set to something other
     * than 1.
     */
    public void onResume(Activity ctx)
    {
        GSLogger.info("GSServices: OnResume");
        do {
            List<AttributionData> cache = getServices();
            for (AttributionData service : cache) {
                service.OnResume(ctx);
            }
            connectivityReceiver.onResume(ctx);
            analytics.onResume();
            long curTime = (System.currentTimeMillis() / 1000);
            if ((curTime - lastPauseTime) > AdsSettings.newSessionTime) {
                onNewSession();
                if (config.getSettingInt("reload_settings", 1) == 1) updateSettings();

            }
            PaymentsBase pay = findNativePay(false);
            if (pay != null) pay.OnResume();
            advertisingIdProvider.onResume();
        } while (false);
    }

    /**
     * Returns -1 when the lookup fails, including before init, when connectionMonitor is still
     * null.
     */
    public int getConnectionState( )
    {
        int result = -1;
        try
        {
            result = connectionMonitor.getConnectionType();
        } catch (Exception e)
        {
            GSLogger.error("GSServices: GetConnectionState failed with exception: " + e.getMessage());
        }
        return result;
    }

    /**
     * Only the CONSENT id creates anything; any other id logs and returns. The class string
     * includes "class " to match hasService. Attaching to the listener is posted to the activity's
     * UI thread, and with no listener the service is created but not attached.
     */
    public void onServiceActive(String id, JSONObject params)
    {
        AttributionData service = null;
        do {
            if (id.compareTo("CONSENT") == 0) {
                if (!hasService("class com.jalnolix.gsconsent.GSConsent")) {
                    service = initConsent(activity, params);
                } else {
                    GSLogger.info("GSServices: OnServiceActive: for ID '" + id + "', service is already presented, skip creation");
                    break;
                }
            }
        } while (false);
        GSLogger.info("GSServices: OnServiceActive: for ID '" + id + "' with data '" + params.toString() + "' service created is: " + service);
        if (service == null) return;

        if (attributionListener != null) {
            final AttributionData fSvc = service;
            activity.runOnUiThread(() -> attachService(fSvc));
        }
    }

    public Context getContext() { return context; }

    /**
     * Setting SS_FAILED lets the next event, resume-driven retry or regained connectivity start
     * another load.
     */
    public void onSettingsFailed(String error)
    {
        state = LoadState.SS_FAILED;
        List<AttributionData> cache = getServices();
        for (AttributionData service : cache) {
            service.OnSettingsFailed(error);
        }

        if (settingsListener != null) { settingsListener.OnSettingsFailed(error); }
    }

    /**
     * Returns a copy taken under the queue lock, so callers can iterate while events are added or
     * drained.
     */
    public List<StatsEvent> getDelayedEvents()
    {
        List<StatsEvent> result = null;
        synchronized (delayedEvents) { result = new LinkedList<>(delayedEvents); }
        return result;
    }

    public void onSettingsUpdated() {
        // State becomes SS_LOADED before the callbacks, so events sent from inside them skip the
        // queue.
        state = LoadState.SS_LOADED;
        List<AttributionData> cache = getServices();

        for (AttributionData service : cache) {
            service.OnSettingsUpdated();
        }
        getAnalytics().onInit();
        getAnalytics().onSettingsUpdated();
        // Events queued before settings loaded are replayed only after the tracker has been
        // initialised and updated. The queue is then emptied under the same lock that sendEvent
        // uses to append.
        synchronized (delayedEvents) {
            for (StatsEvent evt : delayedEvents) {
                getAnalytics().sendQueued(evt);
            }
            delayedEvents.clear();
        }

        if (settingsListener != null)  { settingsListener.OnSettingsUpdated(); }

        // Server time setting in seconds; 0 means the server gave none, and serverTimeDiff keeps
        // its previous value.
        int serverTime = config.getSettingInt("time", 0);
        if (serverTime != 0) {
            setServerTime(serverTime);
        }

        if (nativePay != null) {
            nativePay.OnSettingsUpdated();
        }

        // The scheduler is told last, after services, analytics, the listener and the store module
        // have been updated.
        scheduler.onSettingsLoaded();
    }

    public GSDownloadQueue getDownloadQueue() { return downloadQueue; }

    public void onUserUpdated()
    {
        List<AttributionData> cache = getServices();

        for (AttributionData service : cache) {
            service.OnUserUpdated();
        }
    }

    /**
     * Each trackEvent variant differs only in the channel prefix it passes to sendEvent.
     */
    public void trackEventC(StatsEvent evt) { sendEvent(channelC, evt); }

    public String getUserId() { return userId; }

    public void trackEventG(StatsEvent evt) { sendEvent(channelG, evt); }

    /**
     * Reads from any preferences file and logs the value it got under the caller's prefix. On
     * failure it returns defValue.
     */
    public long getLocalLong(String fileName, String prefix, String key, long defValue)
    {
        long result = defValue;
        try {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(fileName, 0);
            result = prefs.getLong(key, defValue);
            GSLogger.info(prefix + ": GetLocalSettingLong (" + fileName + "): success: " + key + " = '" + result + "'");
        }
        catch (Exception e)
        {
            GSLogger.info(prefix + ": GetLocalSettingLong (" + fileName + "): exception: " + e.getMessage());
        }
        return result;
    }

    public void trackEventA(StatsEvent evt)
    {
        sendEvent(channelA, evt);
    }

    public String getSetting(String key, String defValue) { return getLocalString(SettingsCache.trafFile, "default", key, defValue); }

    /**
     * Returns true only when the key existed and was removed; a missing key or an exception gives
     * false.
     */
    public boolean removeLocalSetting(String fileName, String prefix, String key)
    {
        boolean result = false;
        try {
            if (hasLocalSetting(fileName, prefix, key)) {
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(fileName, 0);
                SharedPreferences.Editor ed = prefs.edit();
                ed.remove(key);
                ed.apply();
                GSLogger.info(prefix + ": RemoveLocalSetting (" + fileName + "): success: " + key);
                result = true;
            } else {
                GSLogger.info(prefix + ": RemoveLocalSetting (" + fileName + "): key isn't present: " + key);
            }
        }
        catch (Exception e)
        {
            GSLogger.info(prefix + ": RemoveLocalSetting (" + fileName + "): exception: " + e.getMessage());
        }
        return result;
    }

    /**
     * Reads from any preferences file and logs the value under the caller's prefix. On failure it
     * returns defValue.
     */
    public String getLocalString(String fileName, String prefix, String key, String defValue)
    {
        String result = defValue;
        try {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(fileName, 0);
            result = prefs.getString(key, defValue);
            GSLogger.info(prefix + ": GetLocalSettingString (" + fileName + "): success: " + key + " = '" + result + "'");
        }
        catch (Exception e)
        {
            GSLogger.info(prefix + ": GetLocalSettingString (" + fileName + "): exception: " + e.getMessage());
        }
        return result;
    }

    /**
     * Payload-codec counterpart of readEncodedFile.
     */
    public void writeEncodedFile(String resFile, String data) { writeFile(resFile, data, false); }

    /**
     * Returns ORIENTATION_UNDEFINED when no activity is bound yet.
     */
    public int getOrientation()
    {
        int result = Configuration.ORIENTATION_UNDEFINED;
        do {
            if (activity != null) { result = activity.getResources().getConfiguration().orientation; break; }

        } while (false);
        return result;
    }

    /**
     * Overwrites the cache file (append is false) with the encoded text followed by a newline,
     * which readLine drops when readFile reads it back.
     */
    public void writeFile(String resFile, String data, boolean useSave)
    {
        do {
            try {

                File resultFile = getCacheFile(resFile);
                PrintWriter printer = new PrintWriter(new FileOutputStream(resultFile, false));
                data = (useSave ? Codec.encodeUrlSafe(data) : Codec.encodePayload(data));
                printer.println(data);
                printer.close();
            } catch (Exception ex)
            {
                GSLogger.info("Failed to save encoded file: " + ex.getMessage());
            }
        } while (false);
    }

    /**
     * Logs an error when createPay has not produced a module.
     */
    public PaymentsBase getNativePay() { return findNativePay(true); }

    public void saveLocalLong(String fileName, String prefix, String key, long value)
    {
        try {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(fileName, 0);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putLong(key, value);
            ed.apply();
            GSLogger.info(prefix + ": SaveLocalSetting (" + fileName + "): success: " + key + " = " + value);
        }
        catch (Exception e)
        {
            GSLogger.info(prefix + ": SaveLocalSetting (" + fileName + "): exception: " + e.getMessage());
        }
    }

    public String getProjectId() { return projectId; }

    /**
     * Like saveLocalLong, failures are logged at info level under the caller's prefix and are not
     * reported to the caller.
     */
    public void saveLocalString(String fileName, String prefix, String key, String value)
    {
        try {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(fileName, 0);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString(key, value);
            ed.apply();
            GSLogger.info(prefix + ": SaveLocalSetting (" + fileName + "): success: " + key + " = " + value);
        }
        catch (Exception e)
        {
            GSLogger.info(prefix + ": SaveLocalSetting (" + fileName + "): exception: " + e.getMessage());
        }
    }

    public String getSdkVersion() { return sdkVersion; }

    /**
     * Replays the cached campaign, conversion and app-open data so a listener registered late
     * catches up. The conversion map is read under conversionLock.
     */
    public void setAttributionListener(AttributionCallback callback)
    {
        attributionListener = callback;
        if (campaign != null)
        {
            attributionListener.onCampaign(campaign);
        }
        Map<String, String> data = null;
        synchronized (conversionLock) {
            data = conversionData;
        }
        if (data != null) {
            attributionListener.onConversion(data);
        }
        if (attributionData != null)
        {
            attributionListener.onAppOpenAttribution(attributionData);
        }
    }

    /**
     * Local seconds corrected by the offset from the last setServerTime.
     */
    public long getServerTime() { return (System.currentTimeMillis() / 1000) + serverTimeDiff; }

    public long getServerTimeDiff() { return serverTimeDiff; }

}
