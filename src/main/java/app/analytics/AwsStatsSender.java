/*
 * Sends the SDK's ad, auction, purchase and lifecycle statistics to Amazon Mobile Analytics. The
 * constructor creates the MobileAnalyticsManager, replays any AFID and user id the server settings
 * already hold, and registers for advertising-id callbacks. onInit then reads the config to decide
 * which device fields (IP address, advertising id, Android id) may be attached, and records an
 * "init" event. The fixed callbacks build AnalyticsEvent objects with set names and attribute
 * keys, while dispatchEvent translates generic StatsEvent objects, applying the prefix rules and
 * the device fields. Each method that records an event catches and logs its own exceptions, and
 * submitEvents is called only from flush, onPause and onResume.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.monetization.AmazonMonetizationEventBuilder;
import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.stats.AdsRequestPersonalizedEnum;
import com.jalnolix.gsservices.utils.GSLogger;

import ads.settings.AdsSettings;
import ads.settings.SettingsCache;
import app.support.AdvertisingIdProvider;
import app.support.AdvertisingInfoListener;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

/**
 * Receives advertising-info updates through onAdvertisingInfo once the constructor has registered
 * it with the provider. The device and advertising fields below hold whatever onInit or
 * onAdvertisingInfo wrote last.
 */
class AwsStatsSender extends app.analytics.StatsSender implements AdvertisingInfoListener {

    /**
     * Stays null when getOrCreateInstance throws. Every use except onResume and onPause
     * dereferences it inside a try block, so a null manager only produces a logged error and the
     * event is not recorded.
     */
    private MobileAnalyticsManager analyticsManager;
    /**
     * All "allowed" flags start false, so dispatchEvent attaches no device fields until
     * onInit has run with services initialized.
     */
    private boolean networkInfoAllowed = false;
    /**
     * Filled only by onInit, and only when network info is allowed. It stays "" when that is
     * disabled or no non-loopback IPv4 address is found.
     */
    private String ipAddress = "";

    private boolean advertisingIdAllowed = false;
    /**
     * dispatchEvent needs this as well as advertisingIdAllowed before it adds the advertising id.
     * It is set either from provider.isLoaded() in onInit or from the loaded flag in
     * onAdvertisingInfo.
     */
    private boolean adsConsent = false;
    private boolean limitAdTracking = false;
    private String advertId = "";

    private boolean deviceIdAllowed = false;
    /**
     * Android id read in onInit. It keeps its previous value (initially "") when the lookup
     * returns null or throws.
     */
    private String deviceId = "";

    /**
     * Set once in the constructor and used for the package-manager lookups in getInstallerName and
     * getSignatureHash, and for the content resolver in onInit.
     */
    private android.content.Context context = null;
    /**
     * Decides whether dispatchEvent renames attributes and metrics of prefix "c" events with
     * dsa_/dsm_ prefixes. The constructor seeds it from the stored preference and onInit replaces
     * it from the config.
     */
    private boolean allowSpecialPrefixes = false;

    public AwsStatsSender(GSServices services, android.content.Context context, String appId, String identityPoolId) {
        super(StatsTracker.AMA_SENDER);
        initialize(services, "aws_filter");

        this.context = context;
        // These are static fields, so the ids are visible process-wide and each new instance
        // overwrites the values set by the previous one.
        AdsSettings.awsAppId = appId;
        AdsSettings.awsIdentityPoolId = identityPoolId;

        // Read from the persisted preference, not server settings, so the constructor sees the
        // value stored by the last onInit. This defaults to false on first run.
        allowSpecialPrefixes = this.services.getSettingBoolean("aws_allow_special_prefixes", false);

        // Initialize the Amazon Mobile Analytics manager
        try {
            // The manager must exist before the id replay below, because onAfIdSet and onUserIdSet
            // record through it. If creation failed, those calls are caught and logged inside
            // dispatchEvent.
            this.analyticsManager = MobileAnalyticsManager.getOrCreateInstance(context, appId, identityPoolId);
            GSLogger.info("AWS inited");
        } catch (Exception e) {
            GSLogger.error("Failed to init AWS stats: " + e.getMessage());
        }

        // AFID is replayed before user id, and each call sends its own event with prefix "a".
        // Because onInit has not run yet, the device flags are still false, so neither event
        // carries IP, advertising or device id fields.
        String afid = services.getServerSettings().getAfid();
        String uid = services.getServerSettings().getUserId();
        if (afid != null && !afid.isEmpty())
            onAfIdSet(uid, afid);
        if (uid != null && !uid.isEmpty())
            onUserIdSet(uid, afid);

        // Registered last, so any advertising info delivered from here on lands in the fields read
        // by dispatchEvent.
        this.services.getAdvertisingIdProvider().addCallback(this);
    }

    /**
     * Walks the interfaces and their addresses in enumeration order and returns the first
     * non-loopback address of the requested family. The family is judged by the text: IPv6
     * addresses contain ':' and IPv4 ones do not. Returns "" when nothing matches or anything
     * throws, including when getNetworkInterfaces returns null and Collections.list fails on it.
     */
    private String getIpAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop IPv6 zone index
                                // Example: "fe80::a1b2%wlan0" becomes "FE80::A1B2", and
                                // "fe80::a1b2" with no zone is only upper-cased.
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            GSLogger.error("GetIPAddress: exception: " + ex.getMessage());
        }
        return "";
    }

    /**
     * Yields one of three values: the installer package name, the literal string "null" when the
     * package manager reports no installer, or "unknown" when the lookup throws.
     */
    private String getInstallerName() {
        String name = "unknown";
        try {
            name = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if(name == null)
                name = "null";
        } catch (Exception e) {
            GSLogger.error("GetInstaller: exception: " + e.getMessage());
        }
        GSLogger.info("GetInstaller: " + name);
        return name;
    }

    /**
     * Hashes each signing certificate with the JCA "SHA" algorithm (SHA-1), Base64-encodes it and
     * joins the parts with ";". Base64.DEFAULT ends each encoding with a newline, so two
     * signatures give "<b64>\n;<b64>\n". If an exception occurs partway, the parts already built
     * are returned, and "" is returned if the package lookup itself fails.
     */
    private String getSignatureHash() {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest per signature keeps one certificate's bytes from mixing into the
                // next hash.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                if (sb.length() != 0) {
                    sb.append(";");
                }
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            GSLogger.error("GetSignature: exception: " + e.getMessage());
        }
        GSLogger.info("GetSignature: " + sb.toString());
        return sb.toString();
    }

    @Override
    public void onUserIdSet(String userId, String afid) {
        try {
            GSLogger.info("AWS OnUserIDSet: userID - " + userId + ", AFID - " + afid);

            if(userId == null || userId.isEmpty()) {
                GSLogger.error("Empty or null UserID during AWS OnUserIDSet");
            }

            StatsEvent e = new StatsEvent("user_id_set")
                    .addAttribute("user_id", userId)
                    .addAttribute("afid", afid);

            dispatchEvent(userId, e.setPrefix("a"));
        } catch (Exception e) {
            GSLogger.error("Failed AWS OnUserIDSet: " + e.getMessage());
        }
    }

    @Override
    public void onAfIdSet(String userId, String afid) {
        try {
            GSLogger.info("AWS OnAFIDSet: userID - " + userId + ", AFID - " + afid);

            if(afid == null  || afid.isEmpty()) {
                GSLogger.error("Empty or null AFID during AWS OnAFIDSet");
            }

            StatsEvent e = new StatsEvent("afid_set")
                    .addAttribute("user_id", userId)
                    .addAttribute("afid", afid);

            dispatchEvent(userId, e.setPrefix("a"));
        } catch (Exception e) {
            GSLogger.error("Failed AWS OnAFIDSet: " + e.getMessage());
        }
    }

    @Override
    public void onResume(int connection) {
        if (analyticsManager != null) {
            try {
                analyticsManager.getSessionClient().resumeSession();
                analyticsManager.getEventClient().submitEvents();
                GSLogger.info("AWS: resume");
            } catch (Exception e) {
                GSLogger.error("Failed to resume AWS stats: " + e.getMessage());
            }
        }
    }

    @Override
    public void onPause(int connection) {
        if (analyticsManager != null) {
            try {
                analyticsManager.getSessionClient().pauseSession();
                analyticsManager.getEventClient().submitEvents();
                GSLogger.info("AWS: pause, submit");
            } catch (Exception e) {
                GSLogger.error("Failed to pause AWS stats: " + e.getMessage());
            }
        }
    }

    @Override
    public void onInitAds(int connection, String hash) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("init_ads")
                    .withAttribute("key_hash", hash)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS init ads - key hash: " + hash);

            flush();
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onInit(String userId, String app_version, int connection, String version) {
        if(services.getActivity() != null) {
            SettingsCache cache = services.getConfig();

            networkInfoAllowed = cache.getSettingInt("aws_allow_network_info", 1) != 0;
            if (networkInfoAllowed)
                ipAddress = getIpAddress(true);

            advertisingIdAllowed = services.getConfig().getSettingInt("aws_allow_advertising_id_info", 1) != 0;
            if (advertisingIdAllowed) {
                AdvertisingIdProvider provider = services.getAdvertisingIdProvider();
                if (provider != null) {
                    // Overwrites any values that onAdvertisingInfo delivered earlier. If the
                    // provider is null, the previous values stay.
                    adsConsent = provider.isLoaded();
                    limitAdTracking = provider.isLimitAdTrackingEnabled();
                    advertId = provider.getAdvertisingId();
                }
            }

            deviceIdAllowed = services.getConfig().getSettingInt("aws_allow_device_id_info", 1) != 0;
            if (deviceIdAllowed) {
                try {
                    // The local variable shadows the field, which is why the assignment below
                    // writes this.deviceId. A null result leaves the stored id unchanged.
                    String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (deviceId != null)
                        this.deviceId = deviceId;
                } catch (Exception e) {
                    Log.e("GSAds", "AWSStatsSender: something wrong when loading device (android) ID: " + e.getMessage());
                }
            }

            // The config default (1) differs from the constructor's preference default (false). On
            // a first run with the key absent, the constructor starts with false, this line
            // switches it to true, and the new value is saved so the next launch's constructor
            // reads true.
            boolean newAllowSpecialPrefixes = services.getConfig().getSettingInt("aws_allow_special_prefixes", 1) != 0;
            if(newAllowSpecialPrefixes != allowSpecialPrefixes) {
                allowSpecialPrefixes = newAllowSpecialPrefixes;
                // The preference is written only when the value changes.
                services.setSettingBoolean("aws_allow_special_prefixes", allowSpecialPrefixes);
            }
        } else {
            GSLogger.error("AWS OnInit: called with services being non inited, cannot settle up properly");
        }

        try {
            // Recorded whether or not the config block ran. The signature hash and installer name
            // are recomputed on every call. A missing user id is logged after the event is
            // recorded, not used to skip it.
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("init")
                    .withAttribute("user_id", userId)
                    .withAttribute("afid", app_version)
                    .withAttribute("sdk_version", version)
                    .withAttribute("signature", getSignatureHash())
                    .withAttribute("installer", getInstallerName())
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS init - " + version + " - " + app_version);

            if(userId == null || userId.isEmpty()) {
                GSLogger.error("Empty or null UserID during AWS initialization (and sending basic 'init' event)");
            }

            // Submits straight away so the init event does not wait for the next pause or resume.
            flush();
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onIncentiveShown(String userId, int connection, String adId, String fid) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("insentive.shown")
                    .withAttribute("user_id", userId)
                    .withAttribute("adid", adId)
                    .withAttribute("fid", fid)
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: insentive.shown");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onVideoStarted(String userId, int connection, String placement, String slotCode, String bidder, String adId, String fid, String place) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("video.started")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("gameslot", placement)
                    .withAttribute("bidder", bidder)
                    .withAttribute("adid", adId)
                    .withAttribute("fid", fid)
                    .withAttribute("place", place)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: video.started");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onVideoFinished(
            String userId,
            int connection,
            String placement,
            String slotCode,
            String bidder,
            boolean success,
            boolean clicked,
            String adId,
            String fid,
            String impressionId,
            String network
    ) {
        // The flags success and clicked become metrics of 1.0 or 0.0, because the event has no
        // boolean attribute type.
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("video.finish")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("bidder", bidder)
                    .withAttribute("gameslot", placement)
                    .withAttribute("adid", adId)
                    .withAttribute("fid", fid)
                    .withAttribute("impid", impressionId)
                    .withAttribute("network", network)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("success", success ? 1.0 : 0.0)
                    .withMetric("clicked", clicked ? 1.0 : 0.0)
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: video.finish");
        } catch (Exception ex) {
            GSLogger.error("Failed AWS event: " + ex.getMessage());
        }
    }

    @Override
    public void onRequestVideo(String userId, int connection, String slotCode, String bidder, AdsRequestPersonalizedEnum personalized) {
        // A null personalized value throws at name(), and the catch block drops the whole event
        // after logging.
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("video.request")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("bidder", bidder)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection)
                    .withAttribute("personalized", personalized.name());
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: video.request");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onRequestVideoCompleted(String userId, int connection, String slotCode, String bidder, String adId, String fid, AdsRequestPersonalizedEnum personalized) {
        // Same attribute set as "video.request", plus adid and fid.
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("video.completed")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("bidder", bidder)
                    .withAttribute("adid", adId)
                    .withAttribute("fid", fid)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection)
                    .withAttribute("personalized", personalized.name());
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: video.completed");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onRequestVideoFailed(String userId, int connection, String slotCode, String bidder, String source, String adId, String fid, AdsRequestPersonalizedEnum personalized) {
        try {
            String trimmedSource = source;
            // Example: a 198-character reason is sent unchanged, while a 199- or 300-character one
            // is cut to its first 197 characters. A null source throws here, and the event is
            // dropped by the catch block.
            if(source.length() >= 199) { // Limit value size
                trimmedSource = source.substring(0, 197);
            }

            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("video.failed")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("reason", trimmedSource)
                    .withAttribute("bidder", bidder)
                    .withAttribute("adid", adId)
                    .withAttribute("fid", fid)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection)
                    .withAttribute("personalized", personalized.name());
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: video.failed");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onPurchase(String userId, String purchaseData, String purchaseSignature, String amount, String currency, String remoteProductId, int count, boolean isRestored, boolean isSandbox) {
        // Built through the monetization builder rather than createEvent. The price is the
        // currency and amount joined with no separator, so "USD" and "0.99" give "USD0.99". The
        // event is recorded but not flushed here.
        try {
            // Widened to double because withQuantity takes a double.
            double quantity = count;
            AnalyticsEvent event = AmazonMonetizationEventBuilder
                    .create(analyticsManager.getEventClient())
                    .withProductId(remoteProductId)
                    .withFormattedItemPrice(currency + amount)
                    .withQuantity(quantity).build();

            GSLogger.info("AWS: purchase event: sku: " + remoteProductId +
                    ", formatted item price: " + currency + amount +
                    ", quantity: " + quantity);

            analyticsManager.getEventClient().recordEvent(event);
        } catch (Exception e) {
            GSLogger.error("Failed AWS purchase event: " + e.getMessage());
        }
    }


    @Override
    public void onImpressionConfirm(String userId, int connection, String slotCode, String name, String description, String level, int count) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("confirm")
                    .withAttribute("user_id", userId)
                    .withAttribute("impression_id", slotCode)
                    .withAttribute("c0", name)
                    .withAttribute("c1", description)
                    .withAttribute("c2", level)
                    .withMetric("connection", (double) connection)
                    .withMetric("success", (double) count);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: confirm");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onPrerollPlayed(String userId, int connection, String slotCode) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("preroll")
                    .withAttribute("user_id", userId)
                    .withAttribute("preroll", slotCode)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: preroll");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onLogGIResult(int connection, int unused, int organic, int days, int cents, int won, int lost) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("gs.result")
                    .withMetric("organic", (double) organic)
                    .withMetric("days", (double) days)
                    .withMetric("cents", (double) cents)
                    .withMetric("won", (double) won)
                    .withMetric("lost", (double) lost)
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: gs.result");
        } catch (Exception ex) {
            GSLogger.error("Failed AWS event: " + ex.getMessage());
        }
    }

    @Override
    public void onSlotOnScreen(String userId, int connection, String placement, String slotCode, String source, boolean loaded, boolean onScreen, boolean hasAd) {
        try {
            // Every branch below overwrites this 0, so it is never sent. Worked cases: not on
            // screen gives 5 whatever the other flags are; on screen but not loaded gives 1;
            // loaded with an ad gives 3; loaded without one gives 2.
            int state = 0;

            if(!onScreen) {
                state = 5;
            } else {
                if(!loaded) {
                    state = 1;
                } else {
                    state = hasAd? 3 : 2;
                }
            }

            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("slot.onscreen")
                    .withAttribute("user_id", userId)
                    .withAttribute("gameslot", placement)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("bidder", source)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection)
                    .withMetric("status", (double) state);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: slot.onscreen");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onAuctionCompleted(String userId, int connection, String slotCode, String auctionType, String bidders, String winner, float timeTook) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("auction.finish")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("a_type", auctionType)
                    .withAttribute("bidders", bidders)
                    .withAttribute("winner", winner)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection)
                    .withMetric("timetook", (double) timeTook);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: auction.finish");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onAuctionFailed(String userId, int connection, String slotCode, String auctionType, String bidders) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("auction.fail")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("a_type", auctionType)
                    .withAttribute("bidders", bidders)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: auction.fail");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onAuctionStarted(String userId, int connection, String slotCode, String auctionType, String bidders) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("auction.start")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("a_type", auctionType)
                    .withAttribute("bidders", bidders)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: auction.start");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onAuctionTimedout(String userId, int connection, String slotCode, String auctionType, String bidders) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("auction.timeout")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("a_type", auctionType)
                    .withAttribute("bidders", bidders)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: auction.timeout");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onBidderFailed(String userId, int connection, String slotCode, String bidder, String reason) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("bidder.failed")
                    .withAttribute("user_id", userId)
                    .withAttribute("slot_id", slotCode)
                    .withAttribute("bidder", bidder)
                    .withAttribute("reason", reason)
                    .withAttribute(StatsEvent.getIdKey(), StatsEvent.generateUuid().toString())
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: bidder.failed");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void onItemUsed(String userId, int connection, String placement) {
        try {
            AnalyticsEvent event = analyticsManager.getEventClient()
                    .createEvent("item.used")
                    .withAttribute("user_id", userId)
                    .withAttribute("gameslot", placement)
                    .withMetric("connection", (double) connection);
            analyticsManager.getEventClient().recordEvent(event);

            GSLogger.info("AWS: item.used");
        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void dispatchEvent(String userId, StatsEvent event) {
        try {
            // Example: prefix "a" with name "afid_set" gives "a_afid_set". With skipDefaults set,
            // the name is just "afid_set".
            String name = event.skipDefaults ? event.name : (event.prefix + "_" + event.name);

            AnalyticsEvent newEvent = analyticsManager.getEventClient().createEvent(name);
            // events with prefix "c" get "dsa_"/"dsm_" name prefixes when special prefixes are allowed
            boolean isDSAEvent = allowSpecialPrefixes && event.prefix.equals("c") && !event.skipDefaults;
            GSLogger.info("AWS: custom event: '" + name + "'");

            if(!event.skipDefaults)
                newEvent.withAttribute("user_id", userId);

            for (StatsEvent.Attribute attribute : event.attributes) {
                // Examples for attribute "score": with prefix "c" and special prefixes allowed it
                // becomes "dsa_score", while "dsa_score" stays as it is. Any name starting with
                // "dsa" is left unchanged, even without an underscore. With special prefixes off
                // it becomes "c_score", and with skipDefaults set it stays "score".
                String attrName = event.skipDefaults ? "" : (isDSAEvent ? (attribute.name.startsWith("dsa")?"":"dsa_") : event.prefix + "_");
                newEvent.withAttribute(attrName + attribute.name, attribute.value);
                GSLogger.info("AWS: attribute added: " + attrName + attribute.name + "=" + attribute.value);
            }

            for (StatsEvent.Metric metric : event.metrics) {
                // Same rules as for attributes, but special-prefix metrics use "dsm_" and are left
                // alone when they already start with "dsm".
                String metName = event.skipDefaults ? "" : (isDSAEvent ? (metric.name.startsWith("dsm")?"":"dsm_") : event.prefix + "_");
                newEvent.withMetric(metName + metric.name, metric.value);
                GSLogger.info("AWS: metric added: " + metName + metric.name + "=" + metric.value);
            }

            // The three device fields below are each gated by a flag on the event, a setting and
            // skipDefaults. Their values come from the last onInit or onAdvertisingInfo,
            // so before those run the fields hold "" and the flags are false.
            if(event.withIpAddress && networkInfoAllowed && !event.skipDefaults) {
                String attrName = "dsa_ip";
                String ip = ipAddress;
                newEvent.withAttribute(attrName, ip);
                GSLogger.info("AWS: attribute added: " + attrName + " = " + ip);
            }

            // Four conditions must all hold here: the event's own flag, the config setting, ad
            // consent and skipDefaults being false. When they do, the limit-ad-tracking state is
            // sent alongside the id as a 1 or 0 metric.
            if(event.withAdvertisingId && advertisingIdAllowed && adsConsent && !event.skipDefaults) {
                String attrName = "dsa_advert_id";
                String id = advertId;
                newEvent.withAttribute(attrName, id);
                GSLogger.info("AWS: attribute added: " + attrName + " = " + id);

                attrName = "dsa_limit_ad_tracking";
                double limit = limitAdTracking ? 1 : 0;
                newEvent.withMetric(attrName, limit);
                GSLogger.info("AWS: attribute added: " + attrName + " = " + limit);
            }

            if(event.withDeviceId && deviceIdAllowed && !event.skipDefaults) {
                String attrName = "dsa_device_id";
                String id = this.deviceId;
                newEvent.withAttribute(attrName, id);
                GSLogger.info("AWS: attribute added: " + attrName + " = " + id);
            }

            // Only queued here. Callers that need immediate delivery must call flush.
            analyticsManager.getEventClient().recordEvent(newEvent);

        } catch (Exception e) {
            GSLogger.error("Failed AWS event: " + e.getMessage());
        }
    }

    @Override
    public void flush() {
        try {
            GSLogger.info("Flushing AWS events");
            analyticsManager.getEventClient().submitEvents();
        } catch (Exception e) {
            GSLogger.error("Failed AWS flush");
        }
    }

    @Override
    public void onAdvertisingInfo(boolean loaded, boolean noAdTrack, String Id) {
        // Used by the next dispatchEvent. onInit may also overwrite these from the
        // provider.
        adsConsent = loaded;
        limitAdTracking = noAdTrack;
        advertId = Id;
    }
}
