/*
 * Process-wide holder of game and device state, reached through getInstance. attach stores the
 * current activity, creates the service manager once and reloads preferences.
 * startNetworkMonitoring then registers two receivers on that stored activity, which keep the
 * connection flags and the Wi-Fi MAC address current, and may start the advertising-ID thread.
 * Other methods derive values from this state: a locale tag, formatted and hashed MAC strings,
 * display density and a tablet check. setStateThreadEnabled and setCallback must be called before
 * startNetworkMonitoring to affect the thread it starts.
 */
package com.renrolin.javaengine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.elravo.tribez3gp.Log2;
import common.ExpansionInfo;
import network.NetworkUtils;
import services.ServiceInitializer;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GameApplication {

    public GameView gameView;
    /**
     * While false, startNetworkMonitoring starts no advertising-ID thread and getAdvertisingInfo
     * returns null.
     */
    private boolean stateThreadEnabled;
    public ExpansionInfo expansionInfo = null;

    public enum GLGameState {
        Initialized, Running, Paused, Resume, Stop;
    }

    /**
     * Set by updateNetworkState: true on Wi-Fi or mobile data.
     */
    protected boolean connected;
    protected int smallIconResId;
    protected PowerManager.WakeLock wakeLock;
    protected GLGameState gameState;
    protected GameServiceManager serviceManager;
    protected SharedPreferences preferences;
    protected AdvertisingIdThread advertisingIdThread;
    protected int largeIconResId;
    protected String appName;
    /**
     * Listener passed to the advertising-ID thread when it is started; setCallback ignores changes
     * while a thread exists.
     */
    protected AdvertisingIdThread.AdvertisingIdListener callback;
    /**
     * When true, getDensity uses fixed buckets and isTablet always answers true.
     */
    private boolean useDpiScaling;


    public Uri uris[] = null;
    public String paths[] = null;

    public Drawable icons[] = null;
    public String labels[] = null;
    public boolean enabled = true;

    public String names[] = null;
    public boolean visible = true;

	
	/**
	 * Writes two lowercase hex digits per byte for the first length bytes, so 0x61 becomes "61".
	 * The buffer is 512 chars for up to 256 bytes and length*2 beyond that; only length*2 chars
	 * are returned. getHashedMacAddress passes ASCII hex text, whose bytes are all below 0x80, so
	 * the high-nibble shift stays within the table.
	 */
	public String toHexString(byte[] ba, int length) {
        char[] hexChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };

        // Zero or negative length gives an empty string.
        if(length <= 0){
            return new String();
        }

        char [] str = null;
        if(length > 256){
            str = new char[length * 2];
        }else{
            str = new char[512];
        }

        int i;
        for( i=0; i < length; i++ ) {
            str[i*2] = hexChar[ba[i] >> 4];
            str[i*2+1] = hexChar[ba[i] & 0x0f];
        }

        return new String(str, 0, length * 2);
    }

    /**
     * The instance is built on the first getInstance call; JVM class initialization makes that
     * happen once, even across threads.
     */
    private static class InstanceHolder {
        private static final GameApplication instance = new GameApplication();
    }

    /**
     * Only fills the locale and resets state through initLocale; the activity comes later from
     * attach.
     */
    public GameApplication() {
        initLocale();
    }

    /**
     * The first call needs an attached activity. A held lock is always released first, then
     * acquired again when lock is true. On false the lock is dropped, so the next call creates a
     * new one. Errors, such as having no activity yet, are printed and ignored.
     */
    public synchronized void setScreenLock(boolean lock) {
        Log2.debug("GameView", "setScreenLock " + lock);
        try {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RenroLinTheTribezTag");
            }

            if (wakeLock.isHeld()) {
                Log2.debug("GameView", "Wake lock release, new value " + lock);
                wakeLock.release();
            }

            if (lock) {
                Log2.debug("GameView", "Wake lock aquired " + lock);
                wakeLock.acquire();
            } else {
                wakeLock = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public synchronized void setSmallIconResId(int resId){
        smallIconResId = resId;
    }

    public void setUseDpiScaling(boolean enable) {
        useDpiScaling = enable;
    }

    /**
     * Empty or null data gives an empty string; otherwise the result is the SHA-1 of the UTF-8
     * bytes as 40 lowercase hex digits.
     */
    public static String sha1Hex(String data) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        if(TextUtils.isEmpty(data)){
            return new String();
        }

        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte d[] = data.getBytes("UTF-8");
        sha1.update(d, 0, d.length);

        return toHex(sha1.digest());
    }

    protected String locale;
    protected String macAddress;
    protected Activity activity;
    protected boolean wifiConnected;

    public static GameApplication getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first, so 0xAB gives "ab". The
     * do-while runs twice per byte because attempts is 1 after the first pass and 2 after the
     * second.
     */
    private final static String toHex(byte[] bytes) {
        final StringBuffer result = new StringBuffer();

        for (final byte oneByte : bytes) {
            int highNibble = (oneByte >>> 4) & 0xf;

            int attempts = 0;

            // first pass writes the high nibble, second pass the low nibble
            do {
                if (highNibble >= 0 && highNibble <= 9) {
                    result.append((char) (highNibble + '0'));
                } else {
                    result.append((char) (highNibble - 10 + 'a'));
                }

                highNibble = oneByte & 0xf;
            } while (++attempts <= 1);
        }

        return result.toString();
    }

    /**
     * Parses the colon-separated address into six bytes and prints them as 12 uppercase hex
     * digits: "00:1a:2b:3c:4d:5e" gives "001A2B3C4D5E". Fewer than six groups leave trailing zero
     * bytes. More than six groups, or a group that is not hex, throws, and an empty string is
     * returned. No stored address also gives an empty string.
     */
    public String getMacAddress() {
        String macAddressFormatted = new String();

        try {

            if(!TextUtils.isEmpty(macAddress)){
                String tokens[] = macAddress.split(":");
                byte data[] = new byte[6];

                int i;
                for(i=0; i < tokens.length; i++){
                    int d = Integer.decode("0x" + tokens[i]);
                    data[i] = (byte)d;
                }

                macAddressFormatted = toHex(data).toUpperCase();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return macAddressFormatted;
    }

    /**
     * Hashes the normalized address, then hex-encodes the characters of that hash again, so a
     * 40-character digest becomes 80 characters; its digit 'a' (0x61) becomes "61". Any failure or
     * empty result gives an empty string.
     */
    public String getHashedMacAddress() {
        String hashedMac = getMacAddress();

        try {
            hashedMac = GameApplication.sha1Hex(hashedMac);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            hashedMac = null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            hashedMac = null;
        } catch (Exception e){
            e.printStackTrace();
            hashedMac = null;
        }

        if(TextUtils.isEmpty(hashedMac)){
            hashedMac = new String();
        }else{
            hashedMac = toHexString(hashedMac.getBytes(), hashedMac.length());
        }

        return hashedMac;
    }

    /**
     * Without DPI scaling, returns the display's own density factor, or 1.0 if it cannot be read.
     * With DPI scaling, only 240 dpi (1.5) and 320 dpi (2.0) map to larger factors; every other
     * density gives 1.0.
     */
    public float getDensity(Activity act) {
        if(!useDpiScaling){
            try {
                DisplayMetrics dm = new DisplayMetrics();
                act.getWindowManager().getDefaultDisplay().getMetrics(dm);
                return dm.density;
            }catch (Exception ex){
                ex.printStackTrace();
            }
            return 1.0f;
        }

        try {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);

            if (dm.densityDpi == 240) {
                return 1.5f;
            } else if (dm.densityDpi == 320) {
                return 2.0f;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 1.0f;
    }

    public synchronized GLGameState getGameState() {
        return gameState;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Unlike getHashedMacAddress, hashes the raw stored address, colons included, with a single
     * hex encoding; no address gives an empty string.
     */
    public String getMacAddressHash() {
        String hashedMacAddress = new String();

        try {
            hashedMacAddress = sha1Hex(macAddress);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        }

        return hashedMacAddress;
    }

    public GameServiceManager getServiceManager() {
        return serviceManager;
    }
    
    /**
     * True on Wi-Fi or mobile data, as last recorded by updateNetworkState.
     */
    public boolean isConnected() {
        return wifiConnected || connected;
    }

    // Extra-large layouts count as tablets; otherwise a screen diagonal of at least 7 inches does
    public synchronized boolean isTablet(Activity act)
    {
        // DPI scaling forces a tablet answer; below API 11 the answer is always false.
        if(useDpiScaling){
            return true;
        }

        if(Build.VERSION.SDK_INT >= 11) {

            Configuration config = act.getResources().getConfiguration();

            try{
                // Called through reflection; a missing method or any other error lands in the
                // outer catch, and the answer is false.
                Method method = config.getClass().getMethod("isLayoutSizeAtLeast", int.class);

                Object objRet = method.invoke(config, Configuration.SCREENLAYOUT_SIZE_XLARGE);
                Boolean boolRet = (Boolean)objRet;
                if(boolRet){
                    return boolRet;
                }

                DisplayMetrics outMetrics = new DisplayMetrics();

                Display display = act.getWindowManager().getDefaultDisplay();
                display.getMetrics(outMetrics);

                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;

                // API 17 and later read real metrics, which include system bars. Older versions
                // try the raw size methods and fall back to the plain metrics when invoking them
                // fails.
                if (Build.VERSION.SDK_INT >= 17) {
                    display.getRealMetrics(outMetrics);
                    width = outMetrics.widthPixels;
                    height = outMetrics.heightPixels;
                } else {
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");

                    try {
                        width = (Integer) mGetRawW.invoke(display);
                        height = (Integer) mGetRawH.invoke(display);
                    } catch (Exception e) {
                        e.printStackTrace();
                        width = outMetrics.widthPixels;
                        height = outMetrics.heightPixels;
                    }
                }

                // Width and height in inches: 1200x1920 pixels at 320 dpi give 3.75 and 6.0, a
                // diagonal near 7.08, so the device counts as a tablet.
                float horScale = width / outMetrics.xdpi;
                float verScale = height / outMetrics.ydpi;

                double size = Math.sqrt(verScale * verScale + horScale * horScale);
                return (size >= 7);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return false;
    }
    
    public boolean isWifiConnected() {
        return wifiConnected;
    }

    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            try {
                if(intent == null || context == null){
                    return;
                }

                // The MAC address is read once, on the first Wi-Fi state broadcast while none is
                // stored.
                if(TextUtils.isEmpty(macAddress)){
                    WifiManager wifiMan = (WifiManager)activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                    macAddress = wifiInfo.getMacAddress();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null || context == null){
                return;
            }

            // Every connectivity change rereads the network type.
            updateNetworkState(context);
        }
    };

    /**
     * Runs once from the constructor. It resets the game state to Initialized, clears the network
     * flags and advertising fields, and builds the locale tag from the first two letters of the
     * default Locale's language and country. For example, de/DE gives "de-DE", de with no country
     * gives "de-EN", and no language with country US gives "en-US".
     */
    protected void initLocale() {
        gameState = GLGameState.Initialized;

        locale = null;

        connected = false;
        wifiConnected = false;
        advertisingIdThread = null;
        callback = null;

        String language = java.util.Locale.getDefault().getLanguage();
        String country = java.util.Locale.getDefault().getCountry();

        StringBuilder sb = new StringBuilder();
        try {
            if(language != null && language.length() >= 2){
                sb.append(language.substring(0, 2));

                if(country != null && country.length() >= 2){
                    sb.append("-");
                    sb.append(country.substring(0, 2));
                }else{
                    sb.append("-EN");
                }
            }else{
                sb.append("en");

                if(country != null && country.length() >= 2){
                    sb.append("-");
                    sb.append(country.substring(0, 2));
                }else{
                    sb.append("-EN");
                }
            }
        }catch (Exception ex){
            sb.append("en-EN");
        }

        locale = sb.toString();
    }

    public void updateNetworkState(Context context){
        try {
            // Wi-Fi sets both flags, mobile sets only connected, and anything else clears both; on
            // an exception the old values stay.
            int netState = NetworkUtils.getNetworkType(context);

            if(netState == NetworkUtils.TYPE_WIFI){
                connected = true;
                wifiConnected = true;
            }else if(netState == NetworkUtils.TYPE_MOBILE){
                connected = true;
                wifiConnected = false;
            }else{
                connected = false;
                wifiConnected = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public AdvertisingIdThread.AdvertisingInfo getAdvertisingInfo(){
        // Null while the thread is disabled or not yet started.
        if(!stateThreadEnabled){
            return null;
        }

        if(advertisingIdThread == null){
            return null;
        }

        return advertisingIdThread.getAdInfo();
    }

    public synchronized Activity getActivity(){
        return activity;
    }

    public void startNetworkMonitoring(Activity act) {
        try {
            // Receivers go on the activity stored by attach, not on act, so nothing is registered
            // before attach; act only seeds the advertising thread.
            if(activity != null) {
                activity.registerReceiver(wifiStateReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
                activity.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // At most one advertising thread runs: a second call while one exists starts nothing.
            if(stateThreadEnabled && advertisingIdThread == null) {
                advertisingIdThread = new AdvertisingIdThread(act, callback);
                advertisingIdThread.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopNetworkMonitoring() {
        try {
            if(activity != null) {
                // Must pair with startNetworkMonitoring on the same stored activity; unregistering
                // a receiver that was never registered throws, which is printed and ignored.
                activity.unregisterReceiver(wifiStateReceiver);
                activity.unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        try {
            if(stateThreadEnabled && advertisingIdThread != null) {
                advertisingIdThread.requestStop();
                advertisingIdThread.interrupt();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch(Error e){
            e.printStackTrace();
        }

        // Cleared whatever happened above, so the next startNetworkMonitoring may start a fresh
        // thread.
        advertisingIdThread = null;
    }

    public void setCallback(AdvertisingIdThread.AdvertisingIdListener callback){
        // Ignored while a thread exists, since that thread was built with the earlier listener.
        if(advertisingIdThread != null) {
            return;
        }
        
        this.callback = callback;
    }
    
    /**
     * serviceManager is created only once and kept across later attaches; preferences are reloaded each
     * time.
     */
    public synchronized void attach(Activity act) {
        activity = act;
        try {
            if (serviceManager == null) {
                serviceManager = new GameServiceManager(activity.getApplication());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The service layer is initialized with the application context, only when
        // ServiceInitializer reports it is not yet initialized.
        try{
            if(!ServiceInitializer.isInitialized()){
                ServiceInitializer.initialize(activity.getApplicationContext());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    public synchronized void setGameState(GLGameState state) {
        this.gameState = state;
    }
    
    public void setStateThreadEnabled(boolean stateThreadEnabled) {
        this.stateThreadEnabled = stateThreadEnabled;
    }
    
    public synchronized void setAppName(String name) {
        appName = name;
    }

    public synchronized void setLargeIconResId(int resId) {
        largeIconResId = resId;
    }
}
