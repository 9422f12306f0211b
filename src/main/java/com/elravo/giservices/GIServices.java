package com.elravo.giservices;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;

import com.elravo.giservices.utils.GIDownloadQueue;
import com.elravo.giservices.utils.GILogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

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

import core.GIService;
import core.UserData;

import core.ExternalListener;
import pay.GIPay;
import pay.StartupTask;

import settings.SettingsLoader;

import events.Event;

import tools.SessionHelper;
import tools.AdvidListener;
import tools.HttpRequest;
import tools.RequestCallback;
import tools.Encoder;
import tools.ConnectionMonitor;
import tools.ActivityTracker;

import d0.d_2;
import iap.IapManager;
import settings.RemoteConfig;
import settings.SettingsListener;
import settings.ServerUrls;
import events.EventManager;

/**
 * General class to work with services
 */
public class GIServices implements AdvidListener {
    /**
     * This is set by init() and cleared by onDestroy(). The constructor and init() both refuse to
     * run while it is set.
     */
    private static GIServices instance=null;
    private Context mContext =null;
    private Activity mActivity =null;
    private long mLastPauseTime;
    private ConnectionMonitor mConnectionMonitor=null;
    private GIPay mPay=null;
    private SessionHelper mSessionHelper=null;
    private String mAppVersionName;
    private long mAppVersionCode;
    private Application mApplication=null;
    private GIDownloadQueue mDownloadQueue;
    private ActivityTracker mActivityTracker;
    private boolean mIsTrackingAllowed=false;
    private UserData mUserData;
    // back-reference for settings load updates
    private SettingsListener mSettingsListener;
    // SDK version data loaded from assets
    private String mSdkVersion;
    private RemoteConfig mRemoteConfig;
    private EventManager mEventManager;
    private String mProjectId;
    /**
     * The state is SS_WAITING after construction and SS_LOADING after init(), then SS_LOADED or
     * SS_FAILED. SS_FAILED goes back to SS_LOADING on retry or when an event is dispatched.
     */
    enum SettingsState {
        SS_WAITING,
        SS_LOADED,
        SS_FAILED,
        SS_LOADING
    }
    private IapManager mIapManager;
    /**
     * This is guarded by its own monitor. Queued events are replayed and cleared in
     * onSettingsLoaded().
     */
    private List<Event> mDelayedEvents;
    /**
     * This is guarded by its own monitor. Iteration goes through the snapshot from getServices().
     */
    private List<GIService> mServices=null;
    // source of events
    public final String sourceTracking="c";
    public final String sourceGame="g";
    public final String sourceSystem="a";
    private ExternalListener mExternalListener=null;
    private boolean mAdsInited=false;
    private String extraData="";
    protected long mServerTimeOffset=0L;
    // settings
    private SettingsState mSettingsState;
    // guards access to conversion data
    private final Object mConversionLock=new Object();
    /**
     * This is replaced whole under mConversionLock. Null means no conversion result has arrived
     * yet.
     */
    private Map<String,String> mConversionDataRO;
    private Map<String,String> mIncomingDeeplinkData;
    private String mCampaignData;
    /**
     * These are replayed to late services by postConfigureService and cleared by onReconfigured().
     */
    private List<d_2<String, JSONObject> > mIntegrations;
    private List<String> mPrerolls;
    private List<JSONObject> mIncentives;
    private SettingsLoader mSettingsLoader;
    private StartupTask mStartupTask;

    /**
     * Generate cache folder
     * @param name        File name inside cache folder
     * @return      File object
     */
    private File cacheFile(String name) {
        File cacheDir=mContext.getCacheDir();
        return new File(cacheDir.getAbsolutePath(),name);
    }

    /**
     * Create native pay instance via reflection
     * @param name            native pay full name or standard GIPay implementation name
     * @param nameAlt            native pay full name or standard GIPay implementation name (for more beautiful output)
     * @return instance created or null
     */
    private GIPay createNativePay(String name,String nameAlt) {
        GILogger.debug("GIServices: Trying to create native pay "+nameAlt);
        GIPay payInstance=null;
        try {
            Class<?> payClass=Class.forName(name);
            // The class must have a public constructor that takes exactly one GIServices.
            Constructor<?> payConstructor=payClass.getConstructor(GIServices.class);
            Object res=payConstructor.newInstance(this);
            if (!(res instanceof GIPay)) {
                GILogger.error("GIServices: Can't create native pay "+nameAlt+ " - instance isn't a GIPay");
            }
            else {
                payInstance=(GIPay)res;
            }
        } catch (Exception ex) {
            // This is logged at debug level because createPay() expects most of the modules it
            // tries to be absent.
            GILogger.debug("GIServices: Can't create native pay "+nameAlt+" by reflection, exception: "+ex.getMessage()+" ("+ex.toString()+")");
        }
        // pay created!
        if (payInstance!=null) {
            GILogger.debug("GIServices: native pay "+nameAlt+" created!");
        }
        return payInstance;
    }

    /**
     * Return GIPay. If it isn't created by operator - will return null and log error (unless silent)
     * @return return GIPay (if isn't created yet - null)
     */
    private GIPay getPay(boolean silent) {
        // silent=true is used by lifecycle calls, where running without a pay module is normal.
        if (mPay==null) {
            if (!silent) {
                GILogger.error("GIServices: GetPay: GIPay is null (have you forgot to call CreatePay()?)");
            }
        }
        return mPay;
    }

    /**
     * Public operator-level getter for pay implementation
     * @return GIPay object or null
     */
    public GIPay getPay() {
        return getPay(false);
    }

    /**
     * Return project ID
     * @return returns current project id string
     */
    public String getProjectId() {
        return mProjectId;
    }

    /**
     * Get SDK version data
     * @return a string loaded from assets
     */
    public String getSdkVersion() {
        return mSdkVersion;
    }

    public String getAppVersionName() {
        return mAppVersionName;
    }

    /**
     * GIServices constructor
     * @param application - link to your application
     * @param projectId - project ID
     */
    public GIServices(Application application, String projectId) {
        mServices=new LinkedList<>();
        mIntegrations=new LinkedList<>();
        mPrerolls=new LinkedList<>();
        mIncentives=new LinkedList<>();
        if (instance!=null) {
            GILogger.debug("GISERVICES already inited");
            // The constructor throws only once init() has stored an instance. Two constructions
            // before init() do not throw here; init() rejects the second one instead. After
            // onDestroy() clears the instance, a new GIServices can be built.
            throw sneakyThrow(new Exception("Already inited"));
        }
        GILogger.debug("Creating GISERVICES");
        GILogger.services=this;
        mApplication=application;
        mContext =application.getApplicationContext();
        mUserData=new UserData(this);

        mDelayedEvents=new LinkedList<>();

        // get project id from param
        mProjectId=projectId;

        mSettingsListener =null;

        // session helper
        mSessionHelper=new SessionHelper(this);
        mSessionHelper.setListener(this);

        // create remote config instance here
        mRemoteConfig=new RemoteConfig(this);
        // create event manager here
        mEventManager=new EventManager(this);
        mStartupTask=null;
        // load SDK version data from assets
        mSdkVersion=readAssetFile("gigs/v.json");
        // mark that we're waiting for loading
        mSettingsState=SettingsState.SS_WAITING;
        // iap manager
        mIapManager=new IapManager(this);
        // check install timestamp & crashes
        loadInstallTimestamp();
        // This must stay after mSettingsState, mDelayedEvents and mEventManager are set. A
        // detected crash sends a system event through dispatchEvent, which needs all three.
        // Because the state is still SS_WAITING, the event is only queued and no settings load is
        // started. This matters because mSettingsLoader does not exist until init().
        checkCrashOnPreviousLaunch();
        mUserData.load();
    }

    /**
     * @return return saved install timestamp of this application (saves current time on first call)
     */
    private long loadInstallTimestamp() {
        long installTimestamp=getSettingLong("install_timestamp",0);
        if (installTimestamp==0) {
            // The value is stored in seconds, not milliseconds, which matches isInstalledWithin().
            installTimestamp=System.currentTimeMillis()/1000;
            setSettingLong("install_timestamp",installTimestamp);
        }
        return installTimestamp;
    }

    /**
     * Get install timestamp previously loaded with current services instance
     * @return unix time when app was insalled
     */
    private long getInstallTimestamp() {
        // This reads the preference on every call and writes the current time if the key is
        // missing.
        return  loadInstallTimestamp();
    }

    /**
     * Get current application context
     * @return return current Activity's application context or null
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Get application object (singleton)
     * @return return Application associated with GIServices
     */
    public Application getApplication() {
        return mApplication;
    }

    /**
     * Returns current activity
     * @return current activity object
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Returns current application orientation (or 0 if can't determine)
     * @return orientation (Configuration.ORIENTATION_* value)
     */
    public int getOrientation() {
        int orientation = 0;
        Activity activity = mActivity;
        if (activity != null) {
            // This is 0 (ORIENTATION_UNDEFINED) when no activity is set.
            orientation = activity.getResources().getConfiguration().orientation;
        }
        return orientation;
    }

    /**
     * Detaching event manager from home activity
     */
    public void onDestroy() {
        GILogger.debug("GIServices: OnDestroy");
        // send native pay destroy
        GIPay pay=getPay(true);
        if (pay!=null) {
            pay.OnDestroy();
        }
        // clear services
        synchronized (mServices) {
            mServices.clear();
        }
        // application context reset needed
        mContext = null;
        // when re-initing - also need to reinit ads
        mAdsInited=false;
        // stop & clear
        instance=null;
    }

    /**
     * This event indicate that user data is initialized and can be fetched
     */
    public void onUserUpdated() {
        // notify services
        for(GIService service:getServices()) {
            service.OnUserUpdated();
        }
    }

    /**
     * This event indicate that there's some bonus to proceed
     * @param item type of bonus
     * @param value value of bonus
     */
    public void onIncomingBonus(String item, String value) {
        for (GIService service:getServices()) {
            service.OnIncomingBonus(item,value);
        }
    }

    /**
     * Setup logging level
     * @param enabled if true - enables debug mode (including error alerts)
     */
    public static void setLogging(boolean enabled) {
        GILogger.debug("SetLogging: "+RemoteConfig.debugEnabled+" -> "+enabled);
        RemoteConfig.debugEnabled=enabled;
    }

    /**
     * Set base URL for server calls
     * @param url - base url for all web calls
     */
    public static void setServerUrl(String url) {
        ServerUrls.baseUrl=url;
        // Derived URLs are rebuilt so that they follow the new base.
        ServerUrls.rebuild();
        GILogger.debug("SetServer: base url: "+url);
    }

    /**
     * Execute event-based alerts (or just log that)
     * @param  msg - error message and debug flag
     * @param  debugFlag - debug flag to control alerts (if both debug mode and remote config value of debugFlag are on, will show alert)
     */
    public void reportError(final String msg, final String debugFlag) {
        GILogger.error(msg);
        boolean localDialogDisplayed=true;
        // An alert is shown only in debug mode and only when the remote flag is 1 or absent, since
        // the default is 1. The error_alert event below is sent in every case.
        if (!RemoteConfig.debugEnabled || getRemoteConfig().getInt(debugFlag,1)!=1) {
            localDialogDisplayed=false;
        } else {
            if (mActivity!=null) {
                try {
                    // Here true means only that the dialog was posted to the UI thread.
                    // showErrorAlert can still fail and only log.
                    mActivity.runOnUiThread(() -> showErrorAlert(msg));
                }
                catch (Exception ex) {
                    GILogger.error("GIServices: AlertError: Cannot run ui thread to show alert dialog, exception: "+ex.getMessage());
                    localDialogDisplayed=false;
                }
            }
            else {
                GILogger.error("GIServices: AlertError: Cannot show alert dialog as mActivity is null, call GIServices.Init() earlier before initializing subsystem");
                localDialogDisplayed=false;
            }
        }
        sendSystemEvent(new Event("error_alert").putString("error",msg).putString("flag",debugFlag).putBoolean("dialog_show_called",localDialogDisplayed));
    }

    /**
     * Display alert about some error
     * @param message - some message to display
     */
    private void showErrorAlert(String message) {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
            dialog.setTitle("Error").setMessage(message).setCancelable(true).show();
        }
        catch (Exception ex) {
            GILogger.error("GIServices: AlertError: Cannot show alert dialog, exception: "+ex.getMessage());
        }
    }

    /**
     * Load setting from local DB
     * @param prefs - DB name
     * @param logTag - log prefix (which method was called)
     * @param value - key to load
     * @param defaultValue - default value
     * @return long value of key or default value
     */
    public long getLocalSettingLong(String prefs, String logTag, String value, long defaultValue) {
        long resValue=defaultValue;
        try {
            // After onDestroy() the context is null. The NullPointerException is caught, so every
            // settings read returns its default and every write does nothing.
            SharedPreferences settings = getContext().getApplicationContext().getSharedPreferences(prefs,Context.MODE_PRIVATE);
            resValue=settings.getLong(value,defaultValue);
            GILogger.debug(logTag+": GetLocalSettingLong ("+prefs+"): success: "+value+" = '"+resValue+"'");
        }
        catch (Exception ex) {
            resValue=defaultValue;
            GILogger.debug(logTag+": GetLocalSettingLong ("+prefs+"): exception: "+ex.getMessage());
        }
        return resValue;
    }
    /**
     * Save setting to local DB
     * @param prefs - DB name
     * @param logTag - log prefix (which method was called)
     * @param value - key to save
     * @param newValue - new value to write
     */
    public void saveLocalSettingLong(String prefs, String logTag, String value, long newValue) {
        try {
            SharedPreferences settings = getContext().getApplicationContext().getSharedPreferences(prefs,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=settings.edit();
            editor.putLong(value,newValue);
            // apply() writes to disk asynchronously. Later reads in this process already see the
            // new value.
            editor.apply();
            GILogger.debug(logTag+": SaveLocalSetting ("+prefs+"): success: "+value+" = "+newValue);
        }
        catch (Exception ex) {
            GILogger.debug(logTag+": SaveLocalSetting ("+prefs+"): exception: "+ex.getMessage());
        }
    }

    /**
     * Remove setting from local DB
     * @param prefs - DB name
     * @param logTag - log prefix (which method was called)
     * @param value - key to remove
     * @return true if key was removed, false otherwise
     */
    public boolean removeLocalSetting(String prefs, String logTag, String value) {
        boolean resValue=false;
        try {
            // A missing key is reported as false, not removed.
            if (isLocalSettingPresent(prefs,logTag,value)) {
                SharedPreferences settings = getContext().getApplicationContext().getSharedPreferences(prefs,Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=settings.edit();
                editor.remove(value);
                editor.apply();
                GILogger.debug(logTag+": RemoveLocalSetting ("+prefs+"): success: "+value);
                resValue=true;
            }
            else {
                GILogger.debug(logTag+": RemoveLocalSetting ("+prefs+"): key isn't present: "+value);
            }
        }
        catch (Exception ex) {
            GILogger.debug(logTag+": RemoveLocalSetting ("+prefs+"): exception: "+ex.getMessage());
        }
        return resValue;
    }

    /**
     * Load setting from local DB
     * @param prefs - DB name
     * @param logTag - log prefix (which method was called)
     * @param value - key to load
     * @param defaultValue - default value
     * @return String value of key or default value
     */
    public String getLocalSettingString(String prefs, String logTag, String value, String defaultValue) {
        String resValue=defaultValue;
        try {
            SharedPreferences settings = getContext().getApplicationContext().getSharedPreferences(prefs,Context.MODE_PRIVATE);
            resValue=settings.getString(value,defaultValue);
            GILogger.debug(logTag+": GetLocalSettingString ("+prefs+"): success: "+value+" = '"+resValue+"'");
        }
        catch (Exception ex) {
            resValue=defaultValue;
            GILogger.debug(logTag+": GetLocalSettingString ("+prefs+"): exception: "+ex.getMessage());
        }
        return resValue;
    }

    /**
     * Save setting to local DB
     * @param prefs - DB name
     * @param logTag - log prefix (which method was called)
     * @param value - key to save
     * @param newValue - value to set to
     */
    public void saveLocalSettingString(String prefs, String logTag, String value, String newValue) {
        try {
            SharedPreferences settings = getContext().getApplicationContext().getSharedPreferences(prefs,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=settings.edit();
            editor.putString(value,newValue);
            editor.apply();
            GILogger.debug(logTag+": SaveLocalSetting ("+prefs+"): success: "+value+" = "+newValue);
        }
        catch (Exception ex) {
            GILogger.debug(logTag+": SaveLocalSetting ("+prefs+"): exception: "+ex.getMessage());
        }
    }

    /**
     * Load boolean setting
     * @param key - key to load
     * @param defaultValue - default value
     * @return loaded value or default value
     */
    public boolean getSettingBoolean(String key, boolean defaultValue) {
        try {
            return mContext.getSharedPreferences(RemoteConfig.prefsName,Context.MODE_PRIVATE).getBoolean(key,defaultValue);
        }
        catch (Exception ex) {
            GILogger.warning("GetSettingBoolean '"+key+"' (default '"+defaultValue+"') failed: "+ex.getMessage());
            return defaultValue;
        }
    }

    /**
     * Load long setting
     * @param key - key to load
     * @param defaultValue - default value
     * @return loaded value or default value
     */
    public long getSettingLong(String key, long defaultValue) {
        try {
            return mContext.getSharedPreferences(RemoteConfig.prefsName,Context.MODE_PRIVATE).getLong(key,defaultValue);
        }
        catch (Exception ex) {
            GILogger.warning("GetSettingLong '"+key+"' (default '"+defaultValue+"') failed: "+ex.getMessage());
            return defaultValue;
        }
    }

    /**
     * Load string setting
     * @param key - key to load
     * @return loaded value or default value
     */
    public String getSettingString(String key, String defaultValue) {
        // This goes through getLocalSettingString, so the value read is logged at debug level with
        // the tag "default".
        return getLocalSettingString(RemoteConfig.prefsName,"default",key,defaultValue);
    }

    /**
     * Set boolean setting value
     * @param key - key to set
     * @param value - value to set
     */
    public void setSettingBoolean(String key, boolean value) {
        try {
            SharedPreferences.Editor editor=mContext.getSharedPreferences(RemoteConfig.prefsName,Context.MODE_PRIVATE).edit();
            editor.putBoolean(key,value);
            editor.apply();
        }
        catch (Exception ex) {
            GILogger.warning("SetSetting '"+key+"' = '"+value+"' failed: "+ex.getMessage());
        }
    }

    /**
     * Set string setting value
     * @param key - key to set
     * @param value - value to set
     */
    public void setSettingString(String key, String value) {
        try {
            SharedPreferences.Editor editor=mContext.getSharedPreferences(RemoteConfig.prefsName,Context.MODE_PRIVATE).edit();
            editor.putString(key,value);
            editor.apply();
        }
        catch (Exception ex) {
            GILogger.warning("SetSetting '"+key+"' = '"+value+"' failed: "+ex.getMessage());
        }
    }

    /**
     * Set long setting value
     * @param key - key to set
     * @param value - value to set
     */
    public void setSettingLong(String key, long value) {
        try {
            SharedPreferences.Editor editor=mContext.getSharedPreferences(RemoteConfig.prefsName,Context.MODE_PRIVATE).edit();
            editor.putLong(key,value);
            editor.apply();
        }
        catch (Exception ex) {
            GILogger.warning("SetSetting '"+key+"' = '"+value+"' failed: "+ex.getMessage());
        }
    }

    /**
     * Check setting presence in local DB
     * @param prefs - DB name
     * @param logTag - log prefix (which method was called)
     * @param key - key to check
     * @return true if key is saved in DB. false otherwise
     */
    public boolean isLocalSettingPresent(String prefs, String logTag, String key) {
        boolean hasValue=false;
        try {
            SharedPreferences settings = getContext().getApplicationContext().getSharedPreferences(prefs,Context.MODE_PRIVATE);
            hasValue=settings.contains(key);
        }
        catch (Exception ex) {
            GILogger.warning("IsSettingPresent '"+key+"' failed: "+ex.getMessage());
        }
        return hasValue;
    }

    /**
     * Check setting presence
     * @param key - key to check
     * @return true if key is saved in DB. false otherwise
     */
    public boolean isSettingPresent(String key) {
        return isLocalSettingPresent(RemoteConfig.prefsName,"default",key);
    }

    /**
     * Load encoded file from cache dir
     * @param filename - cache file name, e.g. "mysave.json"
     * @return loaded content or empty string
     */
    public String loadEncodedFile(String filename) {
        return readEncodedFile(filename,false);
    }

    /**
     * Read generic encoded file from cache dir
     * @param filename Source name of file
     * @param alternativeAlgorithm - if true - use alternative algorithm
     * @return Read content or empty string
     */
    public String readEncodedFile(String filename, boolean alternativeAlgorithm) {
        String fileContent="";
        try {
            File file=cacheFile(filename);
            BufferedReader reader=new BufferedReader(new FileReader(file));
            String line=null;
            // readLine drops line terminators and the lines are joined with no separator. The
            // trailing newline written by println in writeEncodedFile is therefore not part of the
            // decoded input.
            while ((line=reader.readLine())!=null) {
                fileContent+=line;
            }
            reader.close();
            if (alternativeAlgorithm) {
                fileContent = Encoder.decodeAlt(fileContent);
            }
            else {
                fileContent = Encoder.decode(fileContent);
            }

            return fileContent;
        }
        catch (Exception ex) {
            GILogger.debug("Failed to load encoded file: "+ex.getMessage());
            return "";
        }
    }

    /**
     * Read file from assets folder
     * @param filename Source name of file
     * @return Read content
     */
    public String readAssetFile(String filename) {
        StringBuilder res=new StringBuilder();
        BufferedReader reader=null;
        try {
            reader=new BufferedReader(new InputStreamReader(getContext().getAssets().open(filename)));
            String line=null;
            while ((line=reader.readLine())!=null) {
                // The newline goes only between lines, so "a\nb\n" reads back as "a\nb". A missing
                // asset gives "".
                if (res.length()!=0) {
                    res.append("\n");
                }
                res.append(line);
            }
        } catch (Exception ex) {
            GILogger.debug("Failed to load file: "+ex.getMessage());
            ex.printStackTrace();
        } finally {
            if (reader!=null) {
                try {
                    reader.close();
                }
                catch (Exception ex2) {
                    // just close reader
                }
            }
        }
        return res.toString();
    }

    /**
     * Save generic encoded file to cache dir
     * @param filename Source name of file
     * @param fileContent Content to save
     * @param alternativeAlgorithm - if true - use alternative algorithm
     */
    public void writeEncodedFile(String filename, String fileContent,boolean alternativeAlgorithm) {
        try {
            File file=cacheFile(filename);
            // With append=false, an existing file is truncated and overwritten.
            PrintWriter writer=new PrintWriter(new FileOutputStream(file, false));
            String encoded;
            if (alternativeAlgorithm) {
                encoded = Encoder.encodeAlt(fileContent);
            }
            else {
                encoded = Encoder.encode(fileContent);
            }
            // println appends a line separator, which readEncodedFile drops again when reading.
            writer.println(encoded);
            writer.close();
        }
        catch (Exception ex) {
            GILogger.debug("Failed to save encoded file: "+ex.getMessage());
        }
    }

    /**
     * Save encoded string to cache dir
     * @param filename Source name of file
     * @param fileContent Content to save
     */
    public void saveEncodedFile(String filename, String fileContent) {
        writeEncodedFile(filename,fileContent,false);
    }

    /**
     * Getter for services subsystem
     * @return return mServices array of services
     */
    public List<GIService> getServices() {
        // This returns a snapshot taken under the lock. Callbacks then run without holding
        // mServices, and services added or cleared meanwhile do not disturb the iteration.
        List<GIService> result=new LinkedList<>();
        synchronized (mServices) {
            for(GIService item:mServices) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Getter for remote config subsystem
     * @return return mRemoteConfig that is object for loading/saving settings
     */
    public RemoteConfig getRemoteConfig() {
        return mRemoteConfig;
    }

    /**
     * Getter for event manager
     * @return return mEventManager that is object for trackable events
     */
    public EventManager getEventManager() {
        return mEventManager;
    }

    /**
     * Getter for user data
     * @return return mUserData object
     */
    public UserData getUserData() {
        return mUserData;
    }

    /**
     * Save current time to user data
     */
    public void updateUserTimestamp() {
        mUserData.setTimestamp(System.currentTimeMillis());
    }

    /**
     * Add new service
     * @param service new service we're adding to mServices array
     */
    private void addService(GIService service) {
        GILogger.debug("GIServices: AddService: "+ (service!=null?service.toString():null));
        if (service!=null) {
            synchronized (mServices) {
                // first, check that we don't have this service already
                Class cls=service.getClass();
                for (GIService item:mServices) {
                    Class cmpCls=item.getClass();
                    if (cmpCls.equals(cls)) {
                        GILogger.error("GIServices: AddService: service of type '"+cmpCls.toString()+"' already exists");
                        return;
                    }
                }
                // then add it
                mServices.add(service);
                GILogger.debug("GIServices: AddService: success");
            }
        }
    }

    /**
     * Check whether service is present
     * @param serviceName - class name to check
     * @return true or false
     */
    private boolean isServicePresent(String serviceName) {
        for(GIService item:getServices()) {
            // Class.toString() yields "class " followed by the full name, so callers must pass
            // that form. For example, onServiceActive checks "class
            // com.elravo.giconsent.GIConsent".
            if (item.getClass().toString().compareTo(serviceName)==0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Main initialization method for GIServices
     * @param activity used to check intents & process needed messages workflow
     */
    public GIServices init(Activity activity) throws Exception {
        GILogger.debug("Initing GISERVICES");
        if (instance!=null) {
            GILogger.debug("GISERVICES already inited");
            throw new Exception("Already inited");
        }
        if (activity==null) {
            reportError("GIServices: Init: Trying to init services with null activity", "services_init_check_activity");
            throw new Exception("null activity passed");
        }
        // The instance is stored only after the null-activity check, so a failed init() can be
        // called again.
        instance=this;
        mActivity=activity;
        // This replaces the context taken from the Application in the constructor with the
        // activity's application context.
        mContext =activity.getApplicationContext();
        // monitor connection to server
        mConnectionMonitor=new ConnectionMonitor(activity.getApplicationContext(),this);
        // check activity lifecycles
        mActivityTracker=new ActivityTracker(this);
        // check tracking state
        mIsTrackingAllowed=mIapManager.isTrackingAllowed();
        // create download queue
        mDownloadQueue=new GIDownloadQueue();
        // mark that we're loading settings ATM
        mSettingsState=SettingsState.SS_LOADING;
        // load settings
        mSettingsLoader=new SettingsLoader(this,mProjectId,mIsTrackingAllowed);
        mLastPauseTime=0;
        // get app version
        try {
            PackageInfo packageInfo= mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),0);
            mAppVersionName=packageInfo.versionName;
            mAppVersionCode=packageInfo.versionCode;
        } catch (Exception ex) {
            mAppVersionName="cannot get (exception: "+ex.getMessage()+")";
            mAppVersionCode=0;
        }
        // all inited
        GILogger.debug("GISERVICES inited, app version name: "+mAppVersionName+", app version code: "+ mAppVersionCode +", project ID: "+mProjectId+", SDKVersion: "+getSdkVersion());
        return this;
    }
    /**
     * Reload settings from server
     **/
    public void updateSettings() {
        GILogger.debug("Update settings");
        mSettingsLoader.load(true,mSettingsListener);
    }

    /**
     * Init GIAds
     * @param activity used to check intents & process needed messages workflow
     * @return result service
     */
    public GIService initAds(Activity activity) throws Exception {
        // A second call throws even if the first one failed to create or init GIAds.
        if (mAdsInited) {
            throw new Exception("Ads already inited");
        }
        if (isPlatform("Amazon"))
        {
            reportError("GIServices: InitAds: trying to init Ads while they are closed for Amazon platform for now", "services_check_ads_init_amazon");
        }
        // The flag is set before creation is attempted, so a failed initAds cannot be retried
        // until onDestroy() resets it.
        mAdsInited=true;
        GIService service=createService("com.elravo.giads.GIAds","GIAds");
        // If createService returned null, methodInit is null as well. invoke then throws
        // NullPointerException, which the catch below only logs, so the caller gets null back.
        Method methodInit=findInitMethod(service);
        try {
            methodInit.invoke(service, activity, mProjectId);
            // History is replayed before the service joins the list. It therefore gets stored
            // integrations, prerolls and incentives first, and live notifications only after
            // addService().
            postConfigureService(service);
            addService(service);
        } catch (Exception ex) {
            GILogger.error("GIServices: Can't init GIAds: " + ex.getMessage());
        }
        return service;
    }

    /**
     * Find 'Init' method inside service
     * @param service instance of service created
     * @return null or method found
     */
    private Method findInitMethod(GIService service) {
        if (service!=null) {
            Method[] methods = service.getClass().getMethods();
            Method methodInit = null;
            for (Method method : methods) {
                // The first public method named "Init" is taken whatever its parameters are. The
                // arguments passed to invoke must match it; otherwise invoke throws and the catch
                // logs the failure.
                if (method.getName().equals("Init")) {
                    methodInit = method;
                    break;
                }
            }
            return methodInit;
        }
        return null;
    }

    /**
     * Notify added service about all integrations, prerolls and incentive events already received
     * @param service service to configure
     */
    private void postConfigureService(GIService service) {
        GILogger.debug("GIServices: PostConfigureService: try service: "+service.toString());
        if (!isSettingsLoaded()) {
            return;
        }
        GILogger.debug("GIServices: PostConfigureService: already inited (settings loaded), so let's post configure");
        // process all integrations received before
        for (d_2<String,JSONObject> integration:mIntegrations) {
            service.OnIntegrationActive(integration.a,integration.b);
        }
        // process all prerolls received before
        for (String preroll:mPrerolls) {
            service.OnPrerollEnabled(preroll);
        }
        // process all incentives received before
        for (JSONObject incentive:mIncentives) {
            service.OnInsentive(incentive);
        }
        if (mSettingsState==SettingsState.SS_LOADED) {
            service.OnSettingsUpdated();
        }
    }

    /**
     * Get extra data for monetization part of services
     * @return extra data string
     */
    public String getExtraData() {
        return extraData;
    }

    /**
     * Check whether current ADVID differs from the one saved on server
     * @return true if ADVID should be sent again
     */
    public boolean isAdvidChanged() {
        String currentAdvid = mUserData.getAdvid();
        if (currentAdvid!=null && !currentAdvid.isEmpty()) {
            currentAdvid=Encoder.encode(currentAdvid);
            // The int hashCode of the encoded id is widened to long and compared with
            // "advid_hash". The default of -1 means that nothing has been saved yet.
            long hash=currentAdvid.hashCode();
            return hash!=getSettingLong("advid_hash",-1);
        }
        return false;
    }

    /**
     * Setter for ADVID, sends it to server if it was changed
     * @param advid advertising id
     */
    private GIServices setAdvid(String advid) {
        GILogger.debug("With ADVID internal: "+advid);
        mUserData.setAdvid(advid);
        // Without a user id nothing is sent. setUserId() calls setAdvid again once an id exists.
        if (mUserData.getUserId()==null || mUserData.getUserId().isEmpty()) {
            GILogger.debug("Not sending advid now: no user id");
            return this;
        }
        String advidHiddenCurrent=Encoder.encode(advid);
        long hashCurrent=advidHiddenCurrent.hashCode();
        // The stored hash is written only after the server confirms the save, in onSuccess. A
        // failed send is therefore retried on the next trigger, such as onInternetAvailable() or
        // setUserId().
        if (hashCurrent==getSettingLong("advid_hash",-1)) {
            GILogger.debug("No need to send advid - is the same as it was");
            return this;
        }
        String url=ServerUrls.saveAdvidUrl+"&app="+mProjectId+"&user_id="+ mUserData.getUserId()+"&advid="+advidHiddenCurrent;
        new HttpRequest(url).send(true, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                GILogger.debug("Advid saved: "+result);
                setSettingLong("advid_hash",hashCurrent);
            }

            @Override
            public void onError(String errorMessage) {
                GILogger.debug("Advid save error: "+errorMessage);
            }
        });
        return this;
    }

    /**
     * Set 'big-iap user' flag
     * @param value true if user is a big-iap user
     */
    public GIServices setBigIap(boolean value) {
        GILogger.debug("With big iap: "+value);
        mUserData.setBigIap(value);
        return this;
    }

    /**
     * Setter for custom user property
     * @param name property name
     * @param value property value
     */
    public GIServices setCustomProperty(String name, int value) {
        GILogger.debug("With custom property: "+name+" / "+value);
        mUserData.setCustomProperty(name,value);
        return this;
    }

    /**
     * Is Android TV device
     * @return null if can't be determined, true or false otherwise
     */
    public Boolean isAndroidTv() {
        try {
            UiModeManager uiModeManager= (UiModeManager) mContext.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager!=null) {
                // This returns null only if the service is unavailable or throws.
                return (uiModeManager.getCurrentModeType()== Configuration.UI_MODE_TYPE_TELEVISION);
            }
        }
        catch (Exception ex) {
            GILogger.warning("IsAndroidTV: exception: "+ex.getMessage());
        }
        return null;
    }
    /**
     * Public setter for AFID
     * @param value AFID value
     */
    public GIServices setAfid(String value) {
        GILogger.debug("With AFID: "+value);
        getEventManager().setAfid(value);
        mUserData.setAfid(value);
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.SetAFID(value);
        }
        return this;
    }

    /**
     * Init D2D service
     * @param appName first argument of service Init
     * @param appToken second argument of service Init
     * @return return GID2DService instance
     */
    public GIService initD2DService(String appName, String appToken) {
        GIService service=createService("com.elravo.gid2d.GID2DService","GID2DService");
        Method methodInit=findInitMethod(service);
        try {
            methodInit.invoke(service, appName, appToken);
            postConfigureService(service);
            addService(service);
        } catch (Exception ex) {
            GILogger.error("GIServices: Can't init GID2DService: "+(ex.getCause()!=null?ex.getCause().getMessage():"null cause")+", message: " + ex.getMessage());
        }
        return service;
    }

    /**
     * Create service instance
     * @param name            service full name
     * @param nameAlt            service short name (for terse output)
     * @return new service object created or null result
     */
    private GIService createService(String name,String nameAlt) {
        GILogger.debug("GIServices: Trying to create "+nameAlt);
        GIService service=null;
        try {
            boolean enabled=true;
            // A service can be switched off remotely by setting "<full class name>_disabled" to 1.
            // For example, "com.elravo.giads.GIAds_disabled" = 1 makes createService return
            // null without loading the class.
            if (getRemoteConfig().getInt(name+"_disabled",0)==1) {
                enabled=false;
                GILogger.warning("GIServices: service '"+name+"' is disabled with server flag");
            }
            if (enabled) {
                Class<?> cls = Class.forName(name);
                // Services must expose a public constructor taking exactly one GIServices.
                Constructor<?> constructor = cls.getConstructor(GIServices.class);
                Object res = constructor.newInstance(this);

                if (!(res instanceof GIService)) {
                    GILogger.error("GIServices: Can't create "+nameAlt+" - instance isn't a GI service");
                }
                else {
                    service = (GIService) res;
                }
            }
        } catch (Exception ex) {
            GILogger.error("GIServices: Can't create "+nameAlt+" by reflection: " + ex.getMessage());
        }
        // service created if valid at this moment
        if (service!=null) {
            GILogger.debug("GIServices: "+nameAlt+" created!");
        }
        return service;
    }

    /**
     * Setter for level
     * @param value user level in game
     */
    public GIServices setLevel(int value) {
        GILogger.debug("With level: "+value);
        mUserData.setLevel(value);
        return this;
    }

    /**
     * Setter for country
     * @param value user country
     */
    public GIServices setUserCountry(String value) {
        GILogger.debug("With country: "+value);
        mUserData.setCountry(value);
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.SetUserCountry(value);
        }
        return this;
    }

    /**
     * Setter for sessions
     * @param value session for user
     */
    public GIServices setSessionCount(int value) {
        GILogger.debug("With session: "+value);
        mUserData.setSessionCount(value);
        return this;
    }

    /**
     * Setter for days since install
     * @param value days since install for user
     */
    public GIServices setDaysSinceInstall(int value) {
        GILogger.debug("With days since install: "+value);
        mUserData.setDaysSinceInstall(value);
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.SetDaysSinceInstall(value);
        }
        return this;
    }

    /**
     * Check if app was installed in N seconds or less time ago
     * @param time number of seconds after install check is positive
     * @return - true or false
     */
    public boolean isInstalledWithin(long time) {
        long installTimestamp=getInstallTimestamp();
        long unixtime=System.currentTimeMillis()/1000;
        // The check is strict on both sides. Installed 100 s ago, time=100 gives false and
        // time=101 gives true. A clock set earlier than the install stamp also gives false.
        return (unixtime>installTimestamp && unixtime-installTimestamp<time);
    }

    /**
     * Setter for days since payment
     * @param value days since payment for user
     */
    public GIServices setDaysSincePayment(int value) {
        GILogger.debug("With days since payment: "+value);
        mUserData.setDaysSincePayment(value);
        return this;
    }

    public boolean isSettingsLoaded() {
        return (mSettingsState==SettingsState.SS_LOADED);
    }

    /**
     * Setter for iap properties
     * @param value some iap flag for user
     */
    public GIServices setUserIap(boolean value) {
        GILogger.debug("With iap: "+value);
        mUserData.setIap(value);
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.SetUserIap(value);
        }
        return this;
    }

    /**
     * Setter for organic flag
     * @param value organic flag for user
     */
    public GIServices setUserOrganic(boolean value) {
        GILogger.debug("With organic: "+value);
        mUserData.setOrganic(value);
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.SetUserOrganic(value);
        }
        return this;
    }

    /**
     * Setter for user ID
     * @param value user ID
     */
    public GIServices setUserId(String value) {
        GILogger.debug("With user: "+value);
        mUserData.setUserId(value);
        getEventManager().setUserId(value);
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.SetUserID(value);
        }
        // This resends the advertising id that setAdvid skipped earlier because no user id was
        // set.
        if (isAdvidChanged()) {
            setAdvid(mUserData.getAdvid());
        }
        return this;
    }

    /**
     * Check connection
     * @return true if connection monitor exists and reports connection
     */
    public boolean isConnected() {
        return mConnectionMonitor!=null && mConnectionMonitor.isConnected();
    }

    /**
     * Getter for connection state
     * @return state value from connection monitor, -1 on failure
     */
    public int getConnectionState() {
        try {
            return mConnectionMonitor.getState();
        }
        catch (Exception ex) {
            GILogger.error("GIServices: GetConnectionState failed with exception: "+ex.getMessage());
        }
        return -1;
    }

    /**
     * Save user data loaded from server (country, organic/campaign)
     * @param country country loaded
     * @param campaign campaign loaded for user (we don't care about actual value - only about organic or not organic)
     */
    public GIServices setServerData(String country,String campaign) {
        GILogger.debug("Loaded server data, country: "+country+" and conversion: "+campaign);
        // Only the exact, case-sensitive string "ORGANIC" marks the user as organic.
        mUserData.setServerData(country,campaign.equals("ORGANIC"));
        // return this for following calls
        return this;
    }

    /**
     * Application activity onPause event
     * @param activity main activity object passed
     */
    public void onPause(Activity activity) {
        GILogger.debug("GIServices: OnPause");
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.OnPause(activity);
        }
        // activity tracking
        mActivityTracker.onPause(activity);
        mEventManager.onPause();
        // This is stored in seconds to match the session check in onResume.
        mLastPauseTime=System.currentTimeMillis()/1000;
        // support native pay onPause call
        GIPay pay=getPay(true);
        if (pay!=null) {
            pay.OnPause();
        }
        // session helper onPause
        mSessionHelper.onPause();
    }

    /**
     * Application activity onResume event
     * @param activity Activity object
     */
    public void onResume(Activity activity) {
        GILogger.debug("GIServices: OnResume");
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.OnResume(activity);
        }
        // activity tracking
        mActivityTracker.onResume(activity);
        mEventManager.onResume();
        long unixTime=System.currentTimeMillis()/1000;
        // paused long enough - start new session
        if (unixTime-mLastPauseTime>ServerUrls.sessionTimeout) {
            onNewSession();
            // Settings reload on a new session unless "reload_settings" is set remotely to
            // something other than 1.
            if (mRemoteConfig.getInt("reload_settings",1)==1) {
                updateSettings();
            }
        }
        // support native pay onResume call
        GIPay pay=getPay(true);
        if (pay!=null) {
            pay.OnResume();
        }
        // session helper onResume
        mSessionHelper.onResume();
    }

    /**
     * Save OnAppOpen attribution data and pass it to external listener
     * @param conversionData                    received conversion data from attribution servers
     */
    public void onAppOpenAttribution(Map<String, String> conversionData) {
        mIncomingDeeplinkData=conversionData;
        // An empty map is stored in place of null so that setExternalListener() still replays an
        // attribution. The listener receives the original argument.
        if (mIncomingDeeplinkData==null) {
            mIncomingDeeplinkData=new HashMap<>();
        }
        if (mExternalListener!=null) {
            mExternalListener.onAppOpenAttribution(conversionData);
        }
        GILogger.debug("GIServices: OnAppOpenAttribution: size: "+mIncomingDeeplinkData.size());
    }

    /**
     * Application onCreate event
     */
    public void onCreate() {
        GILogger.debug("GIServices: OnCreate");
        mEventManager.onCreate();
    }

    /**
     * Retry loading settings if previous attempt failed
     */
    public void retrySettingsLoad() {
        // Only SS_FAILED triggers a reload. SS_WAITING (before init) and SS_LOADING are left alone
        // so that loads do not overlap.
        if (mSettingsState==SettingsState.SS_FAILED) {
            mSettingsState=SettingsState.SS_LOADING;
            mSettingsLoader.load(false, null);
        }
    }

    /**
     * Setup internal information about connection has been established at this moment
     */
    public void onInternetAvailable() {
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.OnInternetAvailable();
        }
        // retry sending settings load request
        retrySettingsLoad();

        if (isAdvidChanged()) {
            setAdvid(mUserData.getAdvid());
        }
    }

    /**
     * Notify subservices about new session
     */
    public void onNewSession() {
        // retry sending settings load request
        retrySettingsLoad();
        // notify subservices (settings, etc)
        for (GIService service:getServices()) {
            service.OnNewSession();
        }
    }

    /**
     * Generate unique ID for devive
     * @return string of device ID
     */
    public String getDeviceId() {
        String devid=getSettingString("devid",null);
        // The id is generated once and persisted. It is regenerated only if the stored value is
        // missing or empty.
        if (devid==null || devid.isEmpty()) {
            devid=UUID.randomUUID().toString();
            setSettingString("devid",devid);
        }
        return devid;
    }
    /**
     * Create in-purchase manager to perform in-app integrations
     * @return created native pay instance or null
     */
    public GIPay createPay() {
        if (mPay!=null) {
            GILogger.warning("GIServices: CreatePay: GIPay is already created, will return it");
        }
        else {
            // first, try native pay (amazon, samsung, etc)
            mPay=createNativePay("com.elravo.gipayamazon.GIPayAmazon","GIPayAmazon");
            if (mPay==null) {
                mPay=createNativePay("com.elravo.gipaysamsung.GIPaySamsung","GIPaySamsung");
            }
            if (mPay==null) {
                mPay=createNativePay("com.elravo.gipayhuawei.GIPayHuawei","GIPayHuawei");
            }
            if (mPay==null) {
                mPay=createNativePay("com.elravo.gipaygoogle.GIPayGoogle","GIPayGoogle");
            }
            if (mPay==null) {
                mPay=createNativePay("com.elravo.gipayfacebook.GIPayFacebook","GIPayFacebook");
            }
        }
        if (mPay==null) {
            GILogger.error("GIServices: CreatePay: GIPay wasn't created (have you forgot to add native pay module in gradle?)");
        }
        else {
            // This runs on every call, including when an existing pay is returned.
            mPay.OnSettingsUpdated();
            // Amazon pay isn't expected together with ads
            if (mPay.GetName().equals("Amazon") && mAdsInited)
            {
                reportError("GIServices: CreatePay: GIPay implementation created on Amazon platform while GIAds is also activated (shouldn't be)", "services_check_ads_init_amazon");
            }
        }
        return mPay;
    }

    /**
     * Check if we run on the platform specified by tag
     * @param platformTag - compared with GIPay.GetName()
     * @return true if platform is equal
     */
    public boolean isPlatform(String platformTag) {
        GIPay pay=getPay(true);
        return (pay!=null && pay.GetName().equals(platformTag));
    }

    /**
     * Call this method when you need to pass activity result from your activity
     * @param requestCode request code of activity result
     * @param resultCode - code of action
     * @param data - result intent
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // internal calls for services
        for (GIService service:getServices()) {
            try {
                // Each service is guarded separately, so one throwing service does not stop the
                // others. The pay call below has no such guard.
                service.OnActivityResult(requestCode, resultCode, data);
            }
            catch (Exception ex) {
                GILogger.error("OnActivityResult failed: "+ex.getMessage());
            }
        }
        // support native pay onActivityResult call
        GIPay pay=getPay(true);
        if (pay!=null) {
            pay.OnActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Send event with game source
     * @param event event to send
     */
    public void sendGameEvent(Event event) {
        dispatchEvent(sourceGame,event);
    }

    /**
     * Send event with tracking source
     * @param event event to send
     */
    public void sendTrackingEvent(Event event) {
        dispatchEvent(sourceTracking,event);
    }

    /**
     * Send event with system source
     * @param event event to send
     */
    public void sendSystemEvent(Event event) {
        dispatchEvent(sourceSystem,event);
    }

    /**
     * Route all event to event manager and other services
     * @param source - source of event
     * @param event - Event object to send
     */
    private void dispatchEvent(final String source, Event event) {
        // type
        event.setSource(source);
        // settings aren't loaded yet - keep event to send it later
        if (mSettingsState!=SettingsState.SS_LOADED) {
            // While settings are not loaded, the event is queued for replay in onSettingsLoaded().
            // It is still passed to the event manager and to every service below, so both paths
            // see it.
            synchronized (mDelayedEvents) {
                if (mSettingsState!=SettingsState.SS_LOADED) {
                    GILogger.debug("Added delayed event to send later: "+event.name);
                    mDelayedEvents.add(event);
                }
            }
            // Each event dispatched in the SS_FAILED state starts a new load. Events sent while
            // SS_LOADING or SS_WAITING do not, so at most one load is triggered until the state
            // returns to SS_FAILED.
            if (mSettingsState==SettingsState.SS_FAILED) {
                // try to load settings again & see results
                mSettingsState=SettingsState.SS_LOADING;
                mSettingsLoader.load(false, null);
            }
        }
        // send to event manager
        EventManager manager=getEventManager();
        if (manager!=null) {
            manager.onEvent(event);
        }
        // send to services as listeners
        for (GIService service:getServices()) {
            service.IncomingEvent(event);
        }
    }

    /**
     * Mark settings as loaded, send all delayed events and notify listeners
     */
    public void onSettingsLoaded() {
        // The state is switched first so that events dispatched by services from OnSettingsUpdated
        // go straight through instead of joining the queue being flushed below.
        mSettingsState=SettingsState.SS_LOADED;
        for (GIService service:getServices()) {
            service.OnSettingsUpdated();
        }
        getEventManager().applySettings();
        getEventManager().resumeSending();
        // The queue is flushed after applySettings() and resumeSending(), so delayed events go out
        // under the new settings. It is emptied under its lock, so an event queued by another
        // thread is either flushed here or sent directly once the state reads SS_LOADED.
        synchronized (mDelayedEvents) {
            for (Event event : mDelayedEvents) {
                getEventManager().sendEvent(event);
            }
            mDelayedEvents.clear();
        }

        if (mSettingsListener!=null) {
            mSettingsListener.OnSettingsUpdated();
        }

        int serverTime=mRemoteConfig.getInt("time",0);
        if (serverTime!=0) {
            setServerTime(serverTime);
        }
        // notify native pay
        if (mPay!=null) {
            mPay.OnSettingsUpdated();
        }
        mIapManager.onSettingsLoaded();
    }

    /**
     * Mark settings as failed and notify listeners
     */
    public void onSettingsFailed(String status) {
        mSettingsState=SettingsState.SS_FAILED;
        for (GIService service:getServices()) {
            service.OnSettingsFailed(status);
        }
        if (mSettingsListener!=null) {
            mSettingsListener.OnSettingsFailed(status);
        }
    }

    public void setServerTime(long time) {
        long unixtime=System.currentTimeMillis()/1000;
        // The offset is in seconds. For example, a server time of 1000 with a local time of 990
        // gives +10, and getServerTime() then returns local time + 10. A time of 0 makes the
        // offset minus the current local time.
        mServerTimeOffset=time-unixtime;
        GILogger.debug("Got server time diff: "+mServerTimeOffset+" "+mServerTimeOffset+"/"+unixtime);
    }

    public long getServerTimeOffset() {
        return mServerTimeOffset;
    }

    public long getServerTime() {
        long unixtime=System.currentTimeMillis()/1000;
        return unixtime+ mServerTimeOffset;
    }

    /**
     * Notify external world that conversion data has been loaded - need to notify every service
     */
    public GIServices setConversion(Map<String, String> data) {
        String campaign=null;
        try {
            // The try blocks absorb a NullPointerException on null data. In that case campaign
            // falls through to "".
            campaign=data.get("campaign");
        }
        catch (Exception exx) {
            // do nothing here
        }
        if (campaign==null) {
            try {
                campaign=data.get("fb_campaign_name");
            }
            catch (Exception exx) {
                // do nothing here
            }
        }
        if (campaign==null) {
            campaign="";
        }
        mCampaignData=campaign;
        if (mExternalListener!=null) {
            mExternalListener.onCampaign(mCampaignData);
        }
        synchronized (mConversionLock) {
            // The map is replaced as a whole under mConversionLock and not modified here. Readers
            // copy the reference under the lock and use it outside.
            mConversionDataRO=data;
            // Null data is stored as an empty map, so setExternalListener() still reports a loaded
            // conversion.
            if (mConversionDataRO==null) {
                mConversionDataRO=new HashMap<>();
            }
        }
        if (mExternalListener!=null) {
            mExternalListener.onConversionLoaded(data);
        }
        for (GIService service:getServices()) {
            service.OnConversionLoaded(data);
        }
        if (data==null) {
            return this;
        }
        GILogger.debug("With WithConversion: "+data.size());
        JSONObject conversionJSON=new JSONObject(data);
        GILogger.debug("JSON: "+conversionJSON);
        String conversionHidden=Encoder.encode(conversionJSON.toString());
        long hashCurrent=conversionHidden.hashCode();
        // The same hash-and-save-on-success rule as for the advertising id applies here, keyed by
        // "conversion_hash". Identical conversion data is sent only once.
        if (hashCurrent==getSettingLong("conversion_hash",-1)) {
            GILogger.debug("No need to send conversion - is the same as it was");
            return this;
        }
        String url=ServerUrls.saveConversionUrl+"&app="+mProjectId+"&afid="+ mUserData.getAfid()+"&c="+conversionHidden;
        new HttpRequest(url).send(true, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                GILogger.debug("Conversion saved: "+result);
                setSettingLong("conversion_hash",hashCurrent);
            }

            @Override
            public void onError(String errorMessage) {
                GILogger.debug("Conversion save error: "+errorMessage);
            }
        });
        // all done, return this for next calls
        return this;
    }

    /**
     * Notify external world that conversion data can't be loaded - need to notify every service
     * Conversion data is reset to blank
     */
    public GIServices onConversionFailed(String status) {
        synchronized (mConversionLock) {
            mConversionDataRO=new HashMap<>();
        }
        if (mExternalListener!=null) {
            mExternalListener.onConversionFailed(status);
        }
        for (GIService service:getServices()) {
            service.OnConversionFailed(status);
        }
        return this;
    }

    /**
     * Handle result of incentive events
     * @param data - incentive data to proceed
     */
    public void onIncentiveReceived(JSONObject data) {
        for(GIService service:getServices()) {
            service.OnInsentive(data);
        }
        // save for late
        mIncentives.add(data);
    }

    /**
     * Handle result of integration events
     * @param type - integration type to handle
     * @param data - integration data to proceed
     */
    public void onIntegrationActive(String type, JSONObject data) {
        // first, notify subservices
        for(GIService service:getServices()) {
            service.OnIntegrationActive(type, data);
        }
        // save for late
        mIntegrations.add(new d_2<>(type, data));
    }

    /**
     * Start or stop event manager integration by type
     * @param type - integration type
     * @param data - integration data with "app" and "key" values
     */
    public void onAnalyticsIntegration(String type, JSONObject data) throws JSONException {
        if (type.equals(EventManager.integrationStart)) {
            // The data must contain "app" and "key". A missing key throws JSONException to the
            // caller. Types other than start and stop are ignored.
            getEventManager().startIntegration(mContext.getApplicationContext(), data.getString("app"), data.getString("key"), false);
        }
        else if (type.equals(EventManager.integrationStop)) {
            getEventManager().stopIntegration(false);
        }
    }

    /**
     * Clear saved integrations, prerolls and incentives
     */
    public void onReconfigured() {
        GILogger.debug("GIServices: OnReconfigured");
        mIntegrations.clear();
        mPrerolls.clear();
        mIncentives.clear();
    }

    /**
     * Unified interface to load callbacks about different conversion stages
     * @param parent - listener to set, receives already loaded data at once
     */
    public void setExternalListener(ExternalListener parent) {
        mExternalListener=parent;
        // This replays everything already received, so a listener set late still gets campaign,
        // conversion and deeplink callbacks at once.
        if (mCampaignData!=null) {
            parent.onCampaign(mCampaignData);
        }

        Map<String,String> localData=null;
        synchronized (mConversionLock) {
            // The reference is copied under the lock and the callback runs outside it.
            localData=mConversionDataRO;
        }
        if (localData!=null) {
            mExternalListener.onConversionLoaded(localData);
        }
        if (mIncomingDeeplinkData!=null) {
            mExternalListener.onAppOpenAttribution(mIncomingDeeplinkData);
        }
    }

    /**
     * Handle event of incoming preroll
     * @param preroll - preroll value
     */
    public void onPrerollEnabled(String preroll) {
        // first , notify subservices
        for(GIService service:getServices()) {
            service.OnPrerollEnabled(preroll);
        }
        // save for late
        mPrerolls.add(preroll);
    }

    /**
     * Handle event of incoming service activation
     * @param service - service ID
     * @param data - service data to initialize with
     */
    public void onServiceActive(String service, JSONObject data) {
        GIService srv=null;
        // selector of services
        if (service.compareTo("ONETRUST")==0) {
            // The "class " prefix matches the Class.toString() form compared in
            // isServicePresent().
            if (!isServicePresent("class com.elravo.giconsent.GIConsent")) {
                srv= initConsent(mActivity, data);
            }
            else {
                GILogger.debug("GIServices: OnServiceActive: for ID '"+service+"', service is already presented, skip creation");
            }
        }
        GILogger.debug("GIServices: OnServiceActive: for ID '"+service+"' with data '"+data.toString()+"' service created is: "+srv);
        if (srv!=null && mExternalListener!=null) {
            final GIService serv=srv;
            // The callback is posted to the UI thread, which requires mActivity to be set by
            // init().
            mActivity.runOnUiThread(() -> onServiceLoaded(serv));
        }
    }

    /**
     * Handle loading new service and notify if needed
     * @param service - service created
     */
    private void onServiceLoaded(GIService service) {
        mExternalListener.onServiceLoaded(service);
    }

    /**
     * Initialize GIConsent service with remote data copy
     * @param activity - current activity
     * @param data - JSON data to init service with
     * @return - handle to service created or null on failure
     */
    public GIService initConsent(Activity activity, JSONObject data) {
        GIService service= createService("com.elravo.giconsent.GIConsent","GIConsent");
        Method methodInit=findInitMethod(service);
        try {
            methodInit.invoke(service, data);
            postConfigureService(service);
            addService(service);
        } catch (Exception ex) {
            GILogger.error("GIServices: Can't init GIConsent: " + ex.getMessage());
        }
        return service;
    }

    /**
     * Initialize GITraf service
     * @param appsFlyerKey - first argument of service Init
     * @param customerUserId - second argument of service Init
     * @return - handle to service created or null on failure
     */
    public GIService initTraf(String appsFlyerKey, String customerUserId) {
        GIService service= createService("com.elravo.gitraf.GITraf","GITraf");
        Method methodInit=findInitMethod(service);
        try {
            methodInit.invoke(service, appsFlyerKey,customerUserId);
            postConfigureService(service);
            addService(service);
        } catch (Exception ex) {
            GILogger.error("GIServices: Can't init GITraf: " + ex.getMessage()+", cause: "+(ex.getCause()!=null ? ex.getCause().toString() :"null"));
        }
        return service;
    }
    /**
     * Initialize GIGameplay service
     * @param activity - activity passed to service Init
     * @return - handle to service created or null on failure
     */
    public GIService initGameplay(Activity activity) {
        GIService service= createService("com.elravo.gigameplay.GIGameplay","GIGameplay");
        Method methodInit=findInitMethod(service);
        try {
            methodInit.invoke(service, mProjectId,activity);
            postConfigureService(service);
            addService(service);
        } catch (Exception ex) {
            GILogger.error("GIServices: Can't init GIGameplay: " + ex.getMessage());
        }
        return service;
    }

    public SessionHelper getSessionHelper() {
        return mSessionHelper;
    }

    /**
     * Get download queue object to put downloads on & work with them in background
     * @return GIDownloadQueue object to send downloads to / work with it
     */
    public GIDownloadQueue getDownloadQueue() {
        return mDownloadQueue;
    }

    public IapManager getIapManager() {
        return mIapManager;
    }

    public List<Event> getDelayedEvents() {
        List<Event> res=new LinkedList<>();
        synchronized (mDelayedEvents) {
            res.addAll(mDelayedEvents);
        }
        return res;
    }

    /**
     * Callbacks for ADS ID
     * @param status status of ads id request
     * @param limitedValue limited value flag for ads
     * @param value ads id value (or null)
     */
    @Override
    public void onAdvidReceived(boolean status, boolean limitedValue, String value) {
        GILogger.debug("OnInfoReceived ADVID: result = " + status + ", LAT: " + limitedValue + ", advertising ID = " + value);
        // When status is false, the value is ignored.
        if (status) {
            setAdvid(value);
        }
    }

    /**
     * Get global instance (to call it in static methods)
     * @return null or singleton of GIServices
     */
    public static GIServices getInstance() {
        return instance;
    }

    /**
     * Check whether we has been crashed on previous launch
     * Sends "crashed" event if so
     */
    private void checkCrashOnPreviousLaunch() {
        boolean crashed=false;
        try {
            boolean fail = true;
            Method[] methodsFloat = FirebaseCrashlytics.class.getMethods();
            for (Method methodFloat : methodsFloat) {
                if (methodFloat.getName().equals("getInstance")) {
                    // getInstance is static, so it is invoked with a null receiver. The loop stops
                    // after the first getInstance that yields didCrashOnPreviousExecution.
                    Object crashlyticsObject = methodFloat.invoke(null);
                    GILogger.debug("GIServices: CheckCrashOnPreviousLaunch: crashlytics instance found");
                    Method[] methods = crashlyticsObject.getClass().getMethods();
                    for (Method method : methods) {
                        if (method.getName().equals("didCrashOnPreviousExecution")) {
                            crashed = (Boolean) method.invoke(crashlyticsObject);
                            GILogger.debug("GIServices: CheckCrashOnPreviousLaunch: result with reflected operations: " + crashed);
                            fail = false;
                            break;
                        }
                    }
                }
                if (!fail) {
                    break;
                }
            }
        }
        catch (Exception ex) {
            GILogger.warning("GIServices: CheckCrashOnPreviousLaunch: exception: "+ex.getMessage());
        }
        if (crashed) {
            // This is called from the constructor, so the event is queued until settings load.
            sendSystemEvent(new Event("crashed"));
        }
    }

    /**
     * Throw checked exception without declaring it
     * @param thrown exception to throw
     * @return never returns
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, including a checked Exception,
        // leaves this method without being declared. The RuntimeException return type only lets
        // callers write "throw sneakyThrow(...)" so the compiler treats that line as ending the
        // block. It never actually returns.
        throw (T) thrown;
    }
}
