/*
 * Holds the ads layer's process-wide configuration as mutable static fields with built-in
 * defaults, so any code can read them without an instance. Endpoint URLs are built once at class
 * initialization by appending paths and query strings to baseUrl, and resetUrls rebuilds them from
 * whatever baseUrl holds at call time. loadOverrides copies values from a JSON object onto these
 * fields key by key. It also pushes a few values into other classes: logging, the auction timeout
 * and the settings cache lifetime. Calling resetUrls after loadOverrides discards the URL
 * overrides for the fields it rewrites.
 */
package ads.settings;

import app.support.Defaults;
import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.AdsOrientation;
import com.jalnolix.gsservices.utils.GSLogger;

import org.json.JSONObject;

public class AdsSettings {
    /**
     * Prefix for every derived endpoint below. The concatenations that use it run once, in static
     * initializer order, so reassigning baseUrl later changes no derived URL until resetUrls runs.
     */
    public static String baseUrl = "https://api.ads-backend.example/v8/";
    public static String fallbackUrl = "https://fallback.ads-backend.example/v8/";
    public static boolean settingsFlag;
    /**
     * Default before any override; loadOverrides replaces it only when ALLOWED_ORIENTATION is an
     * int from 0 to 3.
     */
    public static AdsOrientation orientation = AdsOrientation.All;

    /**
     * Each per-provider bid URL ends with '&', which leaves the query string open for more
     * parameters.
     */
    public static String fyberBidUrl = baseUrl + "external?provider=fyber&store=gp&key=YOUR_API_KEY&";

    public static int prepareMaxWait = 5000;
    public static int prepareOneWait = 100;
    public static int retryTimeout = 10000;
    /**
     * Of these request codes, only rewardedVideoRequestCode and gsRequestCode can be replaced by
     * loadOverrides; secondaryRequestCode and auxRequestCode keep their built-in values.
     */
    public static int rewardedVideoRequestCode = 4957;
    public static int secondaryRequestCode = 4958;
    public static int gsRequestCode = 43395;
    public static String giTag = "GI";
    public static int auxRequestCode = 43396;

    /**
     * Set from the PREPARE_MAX_WAIT_GS key, not from a key named after this field.
     */
    public static int defaultMaxWait = 7500;
    /**
     * Read with getBoolean, so the JSON value must be a boolean or a "true"/"false" string. An int
     * such as 1 makes getBoolean throw, which stops the rest of loadOverrides.
     */
    public static boolean cacheZips = true;
    /**
     * Unlike cacheZips, its override is an int and only exactly 1 enables it, so a USE_WINS of 2
     * sets it to false.
     */
    public static boolean useWins = true;

    /**
     * Overridable by GS_BID_URL, but resetUrls rebuilds it from baseUrl and drops such an
     * override.
     */
    public static String gsBidUrl = baseUrl + "internal?key=YOUR_API_KEY&promo=1&store=gp&";
    public static String gsVideoUrl = baseUrl + "get_video?key=YOUR_API_KEY&p=gp&";
    public static int maxRequests = 50;
    public static int  requestsTimeout = 50;

    public static int bidderTimeout = 2000;
    /**
     * All four bidder values can be replaced from BIDDER_* keys. This URL is absolute rather than
     * derived from baseUrl, so resetUrls leaves it alone.
     */
    public static String bidderUrl = "https://an.facebook.com/placementbid.ortb";
    public static String bidderReqId = "GI";
    public static String bidderSlotId = "GISA";

    /**
     * Set from IS_TEST as a raw int and not reduced to a flag.
     */
    public static int testMode = 0;
    /**
     * loadOverrides never writes this field; DEBUG_LOGGING goes straight to GSServices.setLogging
     * instead.
     */
    public static boolean debugLogging = false;
    public static String testDeviceId = "";
    /**
     * No key in loadOverrides writes this field; only TEST_DEVICE_ID reaches testDeviceId.
     */
    public static String testDeviceIdOverride = "";
    /**
     * Its override is an int, and any nonzero value, for example 2, means true.
     */
    public static boolean testAdmobBanner = false;
    public static int eventsDebugMode = 0;
    public static int eventsOrientationMode = 1;
    public static int eventsAndroidTvMode = 1;

    public static String adcolonyBidUrl = baseUrl + "external?provider=adcolony&store=gp&key=YOUR_API_KEY&";
    public static int prepareMaxWaitAdcolony = 7500;

    /**
     * This URL and the next two bid URLs have no override key in loadOverrides, so only resetUrls
     * rewrites them. Of the waits, prepareMaxWaitVungle has a key, while admobMaxWait and
     * unityMaxWait have none.
     */
    public static String vungleBidUrl = baseUrl + "external?provider=vungle&store=gp&key=YOUR_API_KEY&";
    public static int prepareMaxWaitVungle = 7500;
public static String admobBidUrl = baseUrl + "external?provider=admob&store=gp&admob=1&key=YOUR_API_KEY&";
    public static int admobMaxWait = 7500;

    public static String unityBidUrl = baseUrl + "external?provider=unity&store=gp&key=YOUR_API_KEY&";
    public static int unityMaxWait = 7500;

    public static String sharedFile = "gsadssave";

    /**
     * These four URLs also have no override key and change only through resetUrls.
     */
    public static String configUrl = baseUrl + "config?key=YOUR_API_KEY&";

    public static String conversionUrl = baseUrl + "conversion?key=YOUR_API_KEY&";

    public static String advidUrl = baseUrl + "advid?key=YOUR_API_KEY&";

    public static String bonusUrl = baseUrl + "bonus?key=YOUR_API_KEY&";

    /**
     * CONFIRM_URL can replace confirmUrl, but resetUrls rebuilds it from baseUrl and drops that
     * override. The three ints below each have their own CONFIRM_* key.
     */
    public static String confirmUrl = baseUrl + "impression?key=YOUR_API_KEY&";
    public static int confirmTimeout = 10;
    public static int confirmInc = 2;
    public static int confirmMaxQueue = 3;

    /**
     * The private path pieces let resetUrls rebuild the public URLs from the same suffix; these
     * three URLs carry no query string.
     */
    private static String purchasePath = "purchase";
    public static String purchaseUrl = baseUrl + purchasePath;

    private static String getTreatPath = "get_treat";
    public static String getTreatUrl = baseUrl + getTreatPath;

    private static String consentPath = "consent";
    public static String consentUrl = baseUrl + consentPath;

    /**
     * The getLong overrides accept any JSON number. minFailedTime and maxFailedTimeDefault have no
     * override key and keep their built-in values.
     */
    public static long maxFailedTime = 60;
    public static long maxCacheTime = 900;
    public static long maxFbCacheTime = 600;
    /**
     * Only a CACHE_ENABLED of exactly 1 keeps caching on; 0 or any other int turns it off.
     */
    public static boolean cacheEnabled = true;
    public static long minFailedTime = 60;
    public static long maxFailedTimeDefault = 900;
    public static boolean autoLoadEnabled = true;
    public static long maxGsCacheTime = 259200;
    public static int firstAuctionTimeout = 15;
    public static long newSessionTime = 300;

    /**
     * Each of these four bid values has its own BID_* override key.
     */
    public static int bidNativeFb = 199;
    public static int bidNativeAdmob = 999;
    public static int bidInterstitialFb = 199;
    public static int bidInterstitialAdmob = 999;
    public static int gsTotalMaxShow = 3;
    public static boolean prerollEnabled = true;

    public static String giTimerName = "GI_TIMER";
    public static boolean gsTimerUsed = true;
    /**
     * Only a USE_SERVER_CALLBACK of exactly 1 enables it.
     */
    public static boolean useServerCallback = false;

    /**
     * Replaced as a raw string; loadOverrides does not parse or check it.
     */
    public static String disableFailedIntegration = "";

    public static int oneItemAuction = 1;

    //GSPay properties
    public static int payRetry = 30;
    /**
     * Each pay value has a PAY_* key, except gsPayRetry, which comes from GSPAY_PAY_RETRY.
     */
    public static int payIncrease = 2;
    public static int payMaxRetry = 360;
    public static int payQueueBlocked = 0;
    public static int gsPayRetry = 1;

    public static String defaultTag = "def";

    /**
     * Only an ADS_NETWORK_WAIT of exactly 1 enables it.
     */
    public static boolean adsNetworkWait = false;

    //banners
    public static String bannerProvider = "ADMOB-B";

    /**
     * bigScreenDp and the four size names are overridable as given; loadOverrides does not check
     * the size names against any list.
     */
    public static int bigScreenDp = 960;
    public static String bannerSizeLandscapeSmall = "BANNER_SMALL";
    public static String bannerSizeLandscapeBig = "BANNER_BIG";
    public static String bannerSizePortraitSmall = "BANNER_SMART_SMALL";
    public static String bannerSizePortraitBig = "BANNER_SMART_BIG";

    //AWS
    public static String awsSettingA = "";
    public static String awsAppId = "";
    public static String awsIdentityPoolId = "";
    public static String awsSettingB = "";
    public static int awsSenderPinpoint = 1;
    public static int awsSenderKinesis = 0;
    public static String kinesisDataStream = "data-stream-pinpoint-test";
    public static int awsServerTimeUtcZone = 0;

    /**
     * Applies each recognized key present in jsonSettings to its field and leaves absent keys at
     * their current value, so repeated calls layer on top of each other; a null argument is a
     * no-op. All reads share one try block: the first value of the wrong type throws, keys applied
     * earlier stay applied, and every later key is skipped with only a warning logged. For
     * example, PREPARE_MAX_WAIT 6000 together with CACHE_ZIPS 1 sets prepareMaxWait and then
     * stops, leaving gsBidUrl and the rest untouched.
     */
    public static void loadOverrides(JSONObject jsonSettings){
        if (null == jsonSettings) {
            return;
        }
        try{
            if (jsonSettings.has("FYBER_BID_URL"))        { fyberBidUrl = jsonSettings.getString("FYBER_BID_URL"); }
            if (jsonSettings.has("PREPARE_MAX_WAIT"))     { prepareMaxWait = jsonSettings.getInt("PREPARE_MAX_WAIT"); }
            if (jsonSettings.has("PREPARE_ONE_WAIT"))     { prepareOneWait = jsonSettings.getInt("PREPARE_ONE_WAIT"); }
            if (jsonSettings.has("RETRY_TIMEOUT"))        { retryTimeout = jsonSettings.getInt("RETRY_TIMEOUT"); }
            if (jsonSettings.has("REWARDED_VIDEO_REQUEST_CODE")) { rewardedVideoRequestCode = jsonSettings.getInt("REWARDED_VIDEO_REQUEST_CODE"); }
            if (jsonSettings.has("GS_REQUEST_CODE"))      { gsRequestCode = jsonSettings.getInt("GS_REQUEST_CODE"); }

            if (jsonSettings.has("CACHE_ZIPS"))           { cacheZips = jsonSettings.getBoolean("CACHE_ZIPS"); }
            if (jsonSettings.has("GS_BID_URL"))           { gsBidUrl = jsonSettings.getString("GS_BID_URL"); }
            if (jsonSettings.has("GS_VIDEO_URL"))         { gsVideoUrl = jsonSettings.getString("GS_VIDEO_URL"); }

            if (jsonSettings.has("MAX_REQUESTS"))            { maxRequests = jsonSettings.getInt("MAX_REQUESTS"); }
            if (jsonSettings.has("REQUESTS_TIMEOUT"))        { requestsTimeout = jsonSettings.getInt("REQUESTS_TIMEOUT"); }

            if (jsonSettings.has("BIDDER_TIMEOUT"))       { bidderTimeout = jsonSettings.getInt("BIDDER_TIMEOUT"); }
            if (jsonSettings.has("BIDDER_URL"))           { bidderUrl = jsonSettings.getString("BIDDER_URL"); }
            if (jsonSettings.has("BIDDER_REQ_ID"))        { bidderReqId = jsonSettings.getString("BIDDER_REQ_ID"); }
            if (jsonSettings.has("BIDDER_SLOT_ID"))       { bidderSlotId = jsonSettings.getString("BIDDER_SLOT_ID"); }

            if (jsonSettings.has("IS_TEST"))              { testMode = jsonSettings.getInt("IS_TEST"); }
            if (jsonSettings.has("TEST_DEVICE_ID"))       { testDeviceId = jsonSettings.getString("TEST_DEVICE_ID"); }
            if (jsonSettings.has("TEST_ADMOB_BANNER"))    { testAdmobBanner = (0 != jsonSettings.getInt("TEST_ADMOB_BANNER")); }

            if (jsonSettings.has("EVENTS_DEBUG_MODE")) { eventsDebugMode = jsonSettings.getInt("EVENTS_DEBUG_MODE"); }
            if (jsonSettings.has("EVENTS_ORIENTATION_MODE")) { eventsOrientationMode = jsonSettings.getInt("EVENTS_ORIENTATION_MODE"); }
            if (jsonSettings.has("EVENTS_ANDROID_TV_MODE")) { eventsAndroidTvMode = jsonSettings.getInt("EVENTS_ANDROID_TV_MODE"); }

            // Any nonzero DEBUG_LOGGING turns logging on through GSServices; the debugLogging
            // field in this class is not touched.
            if (jsonSettings.has("DEBUG_LOGGING"))        { GSServices.setLogging(0 != jsonSettings.getInt("DEBUG_LOGGING")); }

            if (jsonSettings.has("ADCOLONY_BID_URL"))        { adcolonyBidUrl = jsonSettings.getString("ADCOLONY_BID_URL"); }
            if (jsonSettings.has("PREPARE_MAX_WAIT_ADCOLONY"))     { prepareMaxWaitAdcolony = jsonSettings.getInt("PREPARE_MAX_WAIT_ADCOLONY"); }
            if (jsonSettings.has("PREPARE_MAX_WAIT_GS"))     { defaultMaxWait = jsonSettings.getInt("PREPARE_MAX_WAIT_GS"); }

            if (jsonSettings.has("PREPARE_MAX_WAIT_VUNGLE"))     { prepareMaxWaitVungle = jsonSettings.getInt("PREPARE_MAX_WAIT_VUNGLE"); }
            if (jsonSettings.has("SHARED_FILE"))             { sharedFile = jsonSettings.getString("SHARED_FILE"); }

            // Writes another class's static timeout, so this key changes the auction defaults
            // rather than a field of this class.
            if (jsonSettings.has("GS_AUCTION_TIMEOUT"))      { Defaults.timeoutMillis = jsonSettings.getInt("GS_AUCTION_TIMEOUT"); }
            // Maps 0, 1, 2 and 3 to All, Portrait, Landscape and Rotate. Any other int, for
            // example 5, leaves orientation as it was.
            if (jsonSettings.has("ALLOWED_ORIENTATION"))     { int intOrientation = jsonSettings.getInt("ALLOWED_ORIENTATION");
                if (intOrientation == 0) orientation = AdsOrientation.All;
                if (intOrientation == 1) orientation = AdsOrientation.Portrait;
                if (intOrientation == 2) orientation = AdsOrientation.Landscape;
                if (intOrientation == 3) orientation = AdsOrientation.Rotate; }

            if (jsonSettings.has("MAX_FAILED_TIME"))         { maxFailedTime = jsonSettings.getLong("MAX_FAILED_TIME"); }
            if (jsonSettings.has("MAX_CACHE_TIME"))          { maxCacheTime = jsonSettings.getLong("MAX_CACHE_TIME"); }
            if (jsonSettings.has("MAX_FB_CACHE_TIME"))       { maxFbCacheTime = jsonSettings.getLong("MAX_FB_CACHE_TIME"); }
            if (jsonSettings.has("CACHE_ENABLED"))           { cacheEnabled = (1 == jsonSettings.getInt("CACHE_ENABLED")); }
            if (jsonSettings.has("MAX_GS_CACHE_TIME"))       { maxGsCacheTime = jsonSettings.getLong("MAX_GS_CACHE_TIME"); }

            if (jsonSettings.has("FIRST_AUCTION_TIMEOUT"))   { firstAuctionTimeout = jsonSettings.getInt("FIRST_AUCTION_TIMEOUT"); }
            // Read as an int and widened to long on assignment.
            if (jsonSettings.has("NEW_SESSION_TIME"))   { newSessionTime = jsonSettings.getInt("NEW_SESSION_TIME"); }

            if (jsonSettings.has("GS_TOTAL_MAX_SHOW"))   { gsTotalMaxShow = jsonSettings.getInt("GS_TOTAL_MAX_SHOW"); }
            if (jsonSettings.has("DISABLE_FAILED_INTEGRATION"))   { disableFailedIntegration = jsonSettings.getString("DISABLE_FAILED_INTEGRATION"); }

            if (jsonSettings.has("PREROLL_ENABLED")) {prerollEnabled = jsonSettings.getBoolean("PREROLL_ENABLED"); }
            if (jsonSettings.has("GS_TIMER_USED")) {gsTimerUsed = jsonSettings.getBoolean("GS_TIMER_USED"); }
            if (jsonSettings.has("USE_SERVER_CALLBACK")) {useServerCallback = (1 == jsonSettings.getInt("USE_SERVER_CALLBACK")); }

            if (jsonSettings.has("CONFIRM_URL"))         { confirmUrl = jsonSettings.getString("CONFIRM_URL"); }
            if (jsonSettings.has("CONFIRM_TIMEOUT"))         { confirmTimeout = jsonSettings.getInt("CONFIRM_TIMEOUT"); }
            if (jsonSettings.has("CONFIRM_INC"))         { confirmInc = jsonSettings.getInt("CONFIRM_INC"); }
            if (jsonSettings.has("CONFIRM_MAX_QUEUE"))         { confirmMaxQueue = jsonSettings.getInt("CONFIRM_MAX_QUEUE"); }
            if (jsonSettings.has("USE_WINS"))         { useWins = (1 == jsonSettings.getInt("USE_WINS")); }
            if (jsonSettings.has("BID_NATIVE_FB"))   { bidNativeFb = jsonSettings.getInt("BID_NATIVE_FB"); }
            if (jsonSettings.has("BID_NATIVE_ADMOB"))   { bidNativeAdmob = jsonSettings.getInt("BID_NATIVE_ADMOB"); }
            if (jsonSettings.has("BID_INTERSTITIAL_FB"))   { bidInterstitialFb = jsonSettings.getInt("BID_INTERSTITIAL_FB"); }
            if (jsonSettings.has("BID_INTERSTITIAL_ADMOB"))   { bidInterstitialAdmob = jsonSettings.getInt("BID_INTERSTITIAL_ADMOB"); }

            // This key is only detected, never applied. An alert is shown through the GSServices
            // instance when one exists; otherwise a warning is logged.
            if (jsonSettings.has("BID_INTERSTITIAL_MOPUB")) {
                if(GSServices.getInstance() != null){
                    GSServices.getInstance().showAlert("AdsSettingsLoader: attempt use deprecated Mopub setting, please switch off in settings", "settings_loader_mopub" ); }
                else{
                    GSLogger.warning("AdsSettings::LoadOverrides: attempt use deprecated Mopub setting, please switch off in settings");
                } }

            // The key is ignored apart from the logged error.
            if (jsonSettings.has("LOAD_COUNTRY")) { GSLogger.error("AdsSettingsLoader: LoadOverrides: LOAD_COUNTRY is passed from the server, but it is deprecated"); }

            if (jsonSettings.has("ONE_ITEM_AUCTION")){oneItemAuction = jsonSettings.getInt("ONE_ITEM_AUCTION");}

            // Sets the static lifetime in SettingsCache, which every SettingsCache instance
            // shares.
            if (jsonSettings.has("REMOTE_CONFIG_CACHE"))   { SettingsCache.cacheTimeoutSeconds = jsonSettings.getInt("REMOTE_CONFIG_CACHE"); }

            if (jsonSettings.has("PAY_RETRY")) { payRetry = jsonSettings.getInt("PAY_RETRY"); }
            if (jsonSettings.has("PAY_INCREASE")) { payIncrease = jsonSettings.getInt("PAY_INCREASE"); }
            if (jsonSettings.has("PAY_MAX_RETRY")) { payMaxRetry = jsonSettings.getInt("PAY_MAX_RETRY"); }
            if (jsonSettings.has("PAY_QUEUE_BLOCKED")) { payQueueBlocked = jsonSettings.getInt("PAY_QUEUE_BLOCKED"); }
            if (jsonSettings.has("GSPAY_PAY_RETRY")) { gsPayRetry = jsonSettings.getInt("GSPAY_PAY_RETRY"); }

            if (jsonSettings.has("ADS_NETWORK_WAIT")) { adsNetworkWait = (1 == jsonSettings.getInt("ADS_NETWORK_WAIT")); }

            if (jsonSettings.has("BANNER_PROVIDER")) { bannerProvider = jsonSettings.getString("BANNER_PROVIDER"); }

            if (jsonSettings.has("BIG_SCREEN_DP")) { bigScreenDp = jsonSettings.getInt("BIG_SCREEN_DP"); }
            if (jsonSettings.has("BANNER_SIZE_LANDSCAPE_SMALL")) { bannerSizeLandscapeSmall = jsonSettings.getString("BANNER_SIZE_LANDSCAPE_SMALL"); }
            if (jsonSettings.has("BANNER_SIZE_LANDSCAPE_BIG")) { bannerSizeLandscapeBig = jsonSettings.getString("BANNER_SIZE_LANDSCAPE_BIG"); }
            if (jsonSettings.has("BANNER_SIZE_PORTRAIT_SMALL")) { bannerSizePortraitSmall = jsonSettings.getString("BANNER_SIZE_PORTRAIT_SMALL"); }
            if (jsonSettings.has("BANNER_SIZE_PORTRAIT_BIG")) { bannerSizePortraitBig = jsonSettings.getString("BANNER_SIZE_PORTRAIT_BIG"); }

            if (jsonSettings.has("AWS_SENDER_PINPOINT")) { awsSenderPinpoint = jsonSettings.getInt("AWS_SENDER_PINPOINT"); }
            if (jsonSettings.has("AWS_SENDER_KINESIS")) { awsSenderKinesis = jsonSettings.getInt("AWS_SENDER_KINESIS"); }
            if (jsonSettings.has("AWS_SENDER_KINESIS_DATA_STREAM")) { kinesisDataStream = jsonSettings.getString("AWS_SENDER_KINESIS_DATA_STREAM"); }

            if (jsonSettings.has("AWS_SERVER_TIME_UTC_ZONE")) { awsServerTimeUtcZone = jsonSettings.getInt("AWS_SERVER_TIME_UTC_ZONE"); }
        }catch(Exception e){
            GSLogger.warning("AdsSettings::LoadOverrides: exception during parsing: " + e.getMessage());
        }
    }

    /**
     * Call this after assigning baseUrl, because the static initializers used the old value. It
     * overwrites any URL overrides that loadOverrides applied to fyberBidUrl, gsBidUrl,
     * gsVideoUrl, adcolonyBidUrl and confirmUrl, so loadOverrides must run again afterwards to
     * keep them. bidderUrl is absolute and is not touched.
     */
    public static void resetUrls(){
        fyberBidUrl = baseUrl + "external?provider=fyber&store=gp&key=YOUR_API_KEY&";
        gsBidUrl = baseUrl + "internal?key=YOUR_API_KEY&store=gp&promo=1&";
        gsVideoUrl = baseUrl + "get_video?key=YOUR_API_KEY&";
        adcolonyBidUrl = baseUrl + "external?provider=adcolony&store=gp&key=YOUR_API_KEY&";
        vungleBidUrl = baseUrl + "external?provider=vungle&store=gp&key=YOUR_API_KEY&";
        admobBidUrl = baseUrl + "external?provider=admob&store=gp&admob=1&key=YOUR_API_KEY&";
        unityBidUrl = baseUrl + "external?provider=unity&store=gp&key=YOUR_API_KEY&";
        configUrl = baseUrl + "config?key=YOUR_API_KEY&";
        conversionUrl = baseUrl + "conversion?key=YOUR_API_KEY&";
        advidUrl = baseUrl + "advid?key=YOUR_API_KEY&";
        bonusUrl = baseUrl + "bonus?key=YOUR_API_KEY&";
        confirmUrl = baseUrl + "impression?key=YOUR_API_KEY&";
        purchaseUrl = baseUrl + purchasePath;
        getTreatUrl = baseUrl + getTreatPath;
        consentUrl = baseUrl + consentPath;
    }
}
