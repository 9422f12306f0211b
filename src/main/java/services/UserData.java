/*
 * Holds every user attribute as one JSONObject, saved as a string under "user_data" through the
 * services' settings. Getters fall back to opt defaults: "" for strings, false for flags, 0 for
 * numbers. All access to the object is synchronized on the instance, so a put and its save happen
 * together.
 */
package services;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What GSServices knows about the user: ids, country, payer and organic flags, level, session and
 * custom properties. Every change is kept in the services' preferences, and init() reads back what
 * an earlier run kept.
 */
public class UserData {
    private static final String preferenceKey = "user_data";
    private final GSServices services;
    private JSONObject data = new JSONObject();

    public UserData(GSServices services) {
        this.services = services;
    }

    /**
     * Replaces the object with the kept one, and should run before any setter. Each setter saves
     * the whole current object, so a setter called first would overwrite the earlier run's kept
     * values. If the kept text fails to parse, the object in memory is left as it was.
     */
    public synchronized void init() {
        try {
            data = new JSONObject(services.getSetting(preferenceKey, "{}"));
        } catch (JSONException e) {
            GSLogger.warning("UserData: Init: kept user data can't be read: " + e.getMessage());
        }
    }

    /**
     * Every change rewrites the full JSON string. The save still happens when put throws, and it
     * then stores the unchanged data.
     */
    private synchronized void put(String name, Object value) {
        try {
            data.put(name, value);
        } catch (JSONException e) {
            GSLogger.warning("UserData: can't keep '" + name + "': " + e.getMessage());
        }
        services.setSettingString(preferenceKey, data.toString());
    }

    /**
     * optString gives "" for a missing key and turns other values into text; a stored level of 5
     * reads back as "5".
     */
    public synchronized String getStringValue(String name) {
        return data.optString(name);
    }

    public String getAdvid() { return getStringValue("advid"); }

    public void setAdvid(String advid) { put("advid", advid); }

    public String getUserId() { return getStringValue("user_id"); }

    public void setUserId(String userId) { put("user_id", userId); }

    public String getAfid() { return getStringValue("afid"); }

    public void setAfid(String afid) { put("afid", afid); }

    public String getCountry() { return getStringValue("country"); }

    public void setCountry(String country) { put("country", country); }

    /**
     * Only "iap" counts here; setBigIap writes a separate "big_iap" key that does not make the
     * user a payer.
     */
    public synchronized boolean isPayer() { return data.optBoolean("iap"); }

    public void setIap(boolean iap) { put("iap", iap); }

    public void setBigIap(boolean bigIap) { put("big_iap", bigIap); }

    public synchronized boolean isOrganic() { return data.optBoolean("organic"); }

    public void setOrganic(boolean organic) { put("organic", organic); }

    /**
     * These are two separate synchronized puts, each of which saves, so a reader in between can
     * see the new country with the old organic flag.
     */
    public void setServerData(String country, boolean organic) {
        setCountry(country);
        setOrganic(organic);
    }

    public void setLevel(int level) { put("level", level); }

    public void setSession(int session) { put("session", session); }

    /**
     * This reads 0 until setDaysSinceInstall has stored a value.
     */
    public int getDay() { return getIntValue("days_since_install"); }

    public void setDaysSinceInstall(int days) { put("days_since_install", days); }

    public void setDaysSincePayment(int days) { put("days_since_payment", days); }

    public void setSessionClock(long time) { put("session_clock", time); }

    /**
     * Custom names share one key space with the fixed ones, so a property named "level" would
     * replace setLevel's value.
     */
    public void setCustomProperty(String name, int value) { put(name, value); }

    public synchronized int getIntValue(String name) { return data.optInt(name); }
}
