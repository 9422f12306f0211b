/*
 * Keeps one settings JSON object per instance. The constructor restores it from an encoded file
 * through GSServices and applies it to the static AdsSettings fields before returning. Typed
 * getters read single keys and fall back to a default or null when the object is absent, the key
 * is missing or the value has another type. setSettings swaps in a new object and writes it to the
 * same file, but does not re-run AdsSettings.loadOverrides.
 */
package ads.settings;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsCache {
    public static String trafFile = "gi.traf";
    /**
     * The file name used by both loadCachedSettings and saveCachedSettings.
     */
    public static String settingsFile = "gi.setts";

    public static String lastSettingsRaw = "";
    public static boolean trafficLoaded = false;
    public static boolean settingsRequested = false;
    public static boolean settingsReceived = false;

    public static String pendingSettings = "";
    public static boolean loggingEnabled = false;
    public static boolean trafficFlagE = false;
    public static boolean trafficFlagI = false;
    /**
     * Overwritten by AdsSettings.loadOverrides from the REMOTE_CONFIG_CACHE key.
     */
    public static int cacheTimeoutSeconds = 60;

    /**
     * Null until a cached file parses or setSettings is called; every getter checks for null
     * first.
     */
    private JSONObject settings;
    private boolean usingDefaults;
    private GSServices services;


    public SettingsCache(GSServices service) {
        this.services = service;

        this.usingDefaults = true;
        this.settings = null;

        // Loading must come before the override step. When the file is missing or cannot be
        // parsed, settings stays null and AdsSettings keeps its built-in defaults.
        loadCachedSettings();
        if (null != this.settings) {
            AdsSettings.loadOverrides(this.settings);
        }
    }

    /**
     * settings is assigned only after the JSONObject constructor succeeds, so any read or parse
     * failure leaves it null. The exception is logged at debug level and not rethrown.
     */
    private void loadCachedSettings() {
        try {
            String rawSettings = this.services.readEncodedFile(settingsFile);
            this.settings = new JSONObject(rawSettings);
            GSLogger.debug("Loaded cached settings: " + rawSettings);
        } catch (Exception ex) {
            GSLogger.debug("Failed to load cached settings: " + ex.getMessage());
        }
    }

    private void saveCachedSettings() {
        this.services.writeEncodedFile(settingsFile, this.settings.toString());
        GSLogger.debug("Saved cached settings: " + this.settings.toString());
    }

    /**
     * Returns defValue in three cases: no settings loaded, key absent, or a value that getInt
     * cannot convert. For example, a value of "abc" with defValue 5 logs a warning and returns 5.
     */
    public int getSettingInt(String key, int defValue){
        if (null != settings) {
            if (settings.has(key)){
                try {
                    int res = settings.getInt(key);
                    return res;
                }catch (Exception e){
                    GSLogger.warning("GetSettingInt: trying to get existing '"+key+"' with exception: " + e.getMessage());
                    return defValue;
                }
            }
        }
        return defValue;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes are seen by later getter
     * calls; the result is null when nothing is loaded.
     */
    public JSONObject getSettings(){
        try {
            return this.settings;
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Tries the value as a nested object first, then as a string holding JSON text, so a value
     * stored as the text {"a":1} still yields an object with a=1. If both attempts fail, the raw
     * value is logged and null is returned; an absent key also returns null.
     */
    public JSONObject getSettingJSON(String key){
        if (null != settings) {
            if (settings.has(key)){
                try {
                    JSONObject res = settings.getJSONObject(key);
                    return res;
                }catch (JSONException e1){
                    GSLogger.error("GetSettingJSON: trying to get an existing setting '"+key+"' with exception: " + e1.getMessage());
                    //the value may be stored as a JSON string
                    try {
                        String resRaw = settings.getString(key);
                        JSONObject resParsed = new JSONObject(resRaw);
                        return resParsed;
                    }catch (JSONException e2){
                        GSLogger.error("GetSettingJSON: trying to get '"+key+"', cannot process as string: " + e2.getMessage());
                    }
                }catch (Exception e){
                    GSLogger.warning("GetSettingJSON: trying to get '"+key+"' with exception: " + e.getMessage());
                }
                // Reached after a failed parse, to record the value that could not be handled.
                try {
                    GSLogger.warning("GetSettingJSON: trying to get '"+key+"' and cannot handle an existing value: '" + settings.get(key));
                }catch (JSONException e3){
                    GSLogger.warning("GetSettingJSON: trying to print error for handling '"+key+"' but failed with an exception: '" +e3.getMessage());

                }
            }
        }
        return null;
    }

    /**
     * Works like getSettingJSON but for arrays, except that the first catch takes any exception
     * and the value is logged inside that catch.
     */
    public JSONArray getSettingJSONArray(String key){
        if (null != settings) {
            if (settings.has(key)){
                try {
                    JSONArray res = settings.getJSONArray(key);
                    return res;
                }catch (Exception e1){
                    GSLogger.error("GetSettingJSONArray: trying to get an existing setting '"+key+"' with an exception: " + e1.getMessage());
                    //the value may be stored as a JSON string
                    try {
                        String resRaw = settings.getString(key);
                        JSONArray resParsed = new JSONArray(resRaw);
                        return resParsed;
                    }catch (JSONException e2){
                        GSLogger.error("GetSettingJSONArray: trying to get an existing setting '"+key+"', cannot process it as a string: " + e2.getMessage());
                    }

                    try {
                        GSLogger.warning("GetSettingJSONArray: trying to get an existing setting '"+key+"' and cannot handle an existing value: '" + settings.get(key));
                    }catch (JSONException e3){
                        GSLogger.warning("GetSettingJSONArray: trying to print error for handling '"+key+"' but failed with an exception: '" +e3.getMessage());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Follows the same fallback rules as getSettingInt, using getLong.
     */
    public long getSettingLong(String key, long defValue){
        if (null != settings) {
            if (settings.has(key)){
                try {
                    long res = settings.getLong(key);
                    return res;
                }catch (Exception e){
                    GSLogger.warning("GetSettingLong: trying to get existing '"+key+"' with exception: " + e.getMessage());
                    return defValue;
                }
            }
        }
        return defValue;
    }

    /**
     * Follows the same fallback rules as getSettingInt, using getString.
     */
    public String getSettingString(String key, String defValue){
        if (null != settings) {
            if (settings.has(key)){
                try {
                    String res = settings.getString(key);
                    return res;
                }catch (Exception e){
                    GSLogger.warning("GetSettingString: trying to get existing '"+key+"' with exception: " + e.getMessage());
                    return defValue;
                }
            }
        }
        return defValue;
    }

    /**
     * Stores the given reference, marks the cache as no longer using defaults, and writes it to
     * the file at once so the next construction restores it. AdsSettings fields are not updated
     * here.
     */
    public void setSettings(JSONObject settings){
        this.settings = settings;
        usingDefaults = false;
        saveCachedSettings();
    }
}
