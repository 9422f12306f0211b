/*
 * Provides the shared purchase machinery for store-specific payment backends. Subclasses supply
 * product lookup, product queries and the actual store purchase. The base class tracks registered
 * SKUs, gates each purchase on a server-controlled enabled flag, and reports results to a
 * PurchaseCallback and to analytics. Purchase either reports a failure one second later, starts a
 * query-and-purchase-unavailable (QAPU) query, or calls PurchaseImpl, during which the subclass
 * calls onPurchaseRequestIdSet. Subclasses report outcomes through onQueryFinished and the fire*
 * methods, and hand receipts to validatePurchaseIfNeeded, which records their status in
 * PurchaseDatabase, posts them to a server and retries on a delay. Init must run before purchases
 * or receipt checks, because it creates the database and sets the listener.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import app.analytics.StatsEvent;
import app.support.BackgroundTask;
import app.support.Codec;
import app.support.HttpCallback;
import app.support.HttpRequest;
import app.support.MainThreadRunner;

import ads.settings.AdsSettings;
import ads.settings.SettingsCache;

import gameplay.GameplayListener;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.billing.GSPayFailReason;
import com.jalnolix.gsservices.billing.GSPayPurchaseRecordStatus;
import com.jalnolix.gsservices.billing.GSPaymentFailReason;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Abstract base that each store backend extends. The constructor calls overridable methods such as
 * GetName, IsSandbox, initImpl and the cache hooks before the subclass constructor body runs.
 * Those overrides therefore cannot rely on fields that the subclass initialises in its own
 * constructor or field initialisers.
 */
public abstract class PaymentsBase {
    /**
     * Implementation names that subclasses can return from GetName; nothing in this class reads
     * them.
     */
    public static final String mImplNameGoogle = "Google";
    public static final String mImplNameAmazon = "Amazon";
    public static final String mImplNameHuawei = "Huawei";
    public static final String mImplNameSamsung = "Samsung";
    public static final String mImplNameCloud = "Cloud";
    public static final String mImplNameFacebook = "Facebook";

    /**
     * Analytics event names passed to services.trackEventA. The key* strings that follow are the
     * attribute and metric names attached to those events.
     */
    protected final String eventInit = "gspay_init";
    protected final String eventQueryProductsStarted = "gspay_query_products_started";
    protected final String eventQueryProductsFinished = "gspay_query_products_finished";
    protected final String eventQueryProductsFailed = "gspay_query_products_failed";
    protected final String eventPurchaseStarted = "gspay_purchase_started";
    protected final String eventPurchaseDisabled = "gspay_purchase_disabled";
    protected final String eventPurchaseUnavailableSku = "gspay_purchase_unavailable_sku";
    protected final String eventPurchaseNotReady = "gspay_purchase_not_ready";
    protected final String eventPurchaseSucceeded = "gspay_purchase_succeeded";
    protected final String eventPurchaseFailed = "gspay_purchase_failed";
    protected final String eventUserUpdated = "gspay_user_updated";
    protected final String eventValidationStarted = "gspay_validation_started";
    protected final String eventValidationSucceeded = "gspay_validation_succeeded";
    protected final String eventValidationFailed = "gspay_validation_failed";
    protected final String eventValidationErrored = "gspay_validation_errored";
    protected final String eventValidationSkipped = "gspay_validation_skipped";
    protected final String keyImplementation = "implementation";
    protected final String keyVersion = "version";
    protected final String keyRequested = "requested";
    protected final String keyReturned = "returned";
    protected final String keySku = "sku";
    protected final String keyQuantity = "quantity";
    protected final String keyRequestId = "request_id";
    protected final String keyReceiptId = "receipt_id";
    protected final String keyFailReason = "fail_reason";
    protected final String keyFullErrorInfo = "full_error_info";
    protected final String keyUser = "user";
    protected final String keyMarket = "market";
    protected final String keyFullInfo = "full_info";
    protected final String keyValidationAnswer = "validation_answer";
    protected final String keyValidationAttempts = "validation_attempts";
    protected final String keyStatus = "status";
    protected final String keyBackgroundMode = "background_mode";
    protected final String keyValidationSkipReason = "validation_skip_reason";
    protected final String keyUnreadyReason = "unready_reason";
    /**
     * storeName and logTag together address the local key-value storage that holds the enabled
     * flag, the QAPU flag and the cache-save timestamp. keyEnabled and keyQapu are also read as
     * server config keys in OnSettingsUpdated.
     */
    protected final String storeName = "gi.pay";
    protected final String logTag = "GSPay [main]";
    protected final String keyEnabled = "gspay_enabled";
    protected final String keyQapu = "gspay_qapu";
    protected final String keyCacheSaveTs = "gspay_cache_save_ts";

    /**
     * SKUs registered by the game. Every access synchronizes on this set, and other methods read
     * it only through getRegisteredSkus, which returns a copy.
     */
    private final Set<String> registeredSkus = new HashSet<>();

    protected UserInfo userInfo = null;

    /**
     * Server kill switch. The constructor restores it from local storage, defaulting to enabled,
     * and OnSettingsUpdated updates it. In this base class it alone decides IsReady.
     */
    protected AtomicBoolean enabled = new AtomicBoolean(true);
    /**
     * Written only by SetServerValidationTestMode; this class never reads it.
     */
    protected boolean serverValidationTestMode = false;
    /**
     * Whether an unavailable SKU may be queried and then bought once the query finds it. It
     * defaults to IsQAPUSupported when no stored or server value exists.
     */
    protected AtomicBoolean qapuEnabled = new AtomicBoolean(false);
    /**
     * Created in Init. Every receipt, payload and status method dereferences it, so those calls
     * need Init to have run first.
     */
    protected PurchaseDatabase purchaseDb = null;

    /**
     * Guards against queuing a second delayed retry thread while one is sleeping. The sleeping
     * thread clears it before it re-enters retryValidation.
     */
    private boolean retryQueued = false;
    private final boolean disabledFlag = false;
    private Thread retryThread = null;
    /**
     * Counts non-background validation attempts and is shared by all purchases. It resets to zero
     * when the server gives a final verdict or when the attempt limit is hit.
     */
    private int validationAttempts = 0;

    /**
     * Scratch state that is valid only while Purchase calls PurchaseImpl. Purchase sets pendingSku
     * and pendingPayload beforehand, and onPurchaseRequestIdSet fills currentRequestId. Purchase
     * then resets all three to empty.
     */
    protected String currentRequestId = "";
    protected String pendingSku = "";
    protected String pendingPayload = "";

    /**
     * At most one QAPU purchase is pending at a time. Purchase starts one only while qapuSku is
     * empty, and onQueryFinished clears all three fields after buying it.
     */
    protected String qapuRequestId = "";
    protected String qapuSku = "";
    protected String qapuPayload = "";

    /**
     * Local mirror of the setting gspay_<name>_load_cached_products, kept in step by
     * updateLoadCachedProductsFlag.
     */
    private boolean loadCachedProducts = true;
    /**
     * Set when a cache-expiry query could not start. onReadinessChanged then runs
     * QueryRegisteredProducts once the system reports ready, and a started query clears it again.
     */
    private boolean queryOnReady = false;

    /**
     * Set by Init. The fire* methods call it inside try/catch, so a null listener or a throwing
     * callback only produces a logged warning.
     */
    private PurchaseCallback listener = null;
    protected GSServices services;

    /**
     * Restores the enabled and QAPU flags from local storage before initImpl, so the subclass
     * starts with the last known server state. Stored values are compared with "1", and any other
     * text counts as false. When caching is on, cached products are then loaded and their expiry
     * check is scheduled.
     */
    public PaymentsBase(GSServices services) {
        GSLogger.info("GSPay [main]: constructor: created (sandbox: " + IsSandbox() + ", version: " + GetVersion() + ")");
        this.services = services;
        userInfo = new UserInfo();

        // Example: on a first launch nothing is stored, so the default "1" applies and payments
        // start enabled until the server config says otherwise.
        enabled.set(this.services.getLocalString(storeName, logTag, keyEnabled, "1").contentEquals("1"));
        qapuEnabled.set(this.services.getLocalString(storeName, logTag, keyQapu, IsQAPUSupported() ? "1" : "0").contentEquals("1"));

        initImpl();

        // The expiry check runs only when loadCachedProductsImpl reports success. The default
        // implementation returns false, so a subclass without caching never reaches it.
        if (shouldCacheProducts()) {
            updateLoadCachedProductsFlag();
            if (loadCachedProducts) {
                if (loadCachedProductsImpl()) {
                    GSLogger.info("GSPay [main]: constructor: cached products loaded");
                    checkCachedProducts();
                }
            }
        }
    }

    /**
     * Used in analytics attributes and, lowercased, in per-implementation config keys. For
     * example, a name of "Cloud" yields the key gspay_cloud_cache_lifetime_seconds.
     */
    public abstract String GetName();
    public abstract String GetVersion();
    public abstract boolean IsSandbox();
    protected abstract void initImpl();
    /**
     * The one-argument SetSandbox overload delegates here with false as the second argument.
     */
    public abstract void SetSandbox(boolean sandbox, boolean b);

    @NonNull
    public abstract String GetTitle(String SKU);

    @NonNull
    public abstract String GetDescription(String SKU);

    @NonNull
    public abstract String GetPriceAsString(String SKU);
    public abstract double GetPriceAsDouble(String SKU);
    @NonNull
    public abstract String GetCurrencyUnit(String SKU);
    @NonNull
    public abstract String GetCurrencyCode(String SKU);

    @NonNull
    public abstract String GetPriceWithCurrency(String SKU);

    /**
     * Purchase uses this to choose between PurchaseImpl and the unavailable or QAPU path.
     * onQueryFinished uses it to decide whether a pending QAPU SKU can now be bought.
     */
    public abstract boolean IsAvailable(String SKU);

    /**
     * Returns whether a query for one SKU was started. Purchase records a QAPU request only when
     * this returns true.
     */
    protected abstract boolean QueryProductImpl(String SKU);
    /**
     * Returns whether the query started. Its result is expected later through onQueryFinished or
     * firePurchaseQueryFailed.
     */
    protected abstract boolean QueryRegisteredProductsImpl();
    /**
     * Called by checkCachedProducts just before it re-queries expired cached products.
     */
    protected abstract void beforeQueryProducts();

    /**
     * Starts the store purchase and should call onPurchaseRequestIdSet before returning. Otherwise
     * Purchase returns "unknown" as the request ID.
     */
    protected abstract void PurchaseImpl(String SKU);

    /**
     * Default for the QAPU flag when neither local storage nor the server config holds a value.
     */
    protected boolean IsQAPUSupported() {return false;}

    /**
     * Both getters lock the instance. Nothing in this class assigns the fields, so GetUserID and
     * GetUserStore return empty strings unless other code changes them.
     */
    protected class UserInfo {
        private String userId = "";
        private String userStore = "";

        public synchronized String getUserId() {return userId;}
        public synchronized String getUserStore() {return userStore;}
    }

    /**
     * Returning true turns on the cache path in the constructor, in onQueryFinished and in
     * OnSettingsUpdated.
     */
    protected boolean shouldCacheProducts() {return false;}

    /**
     * Reads a config key built from the lowercased implementation name. Both callers pass 0 as the
     * default and treat 0 or less as a cache that never expires.
     */
    protected int getCacheLifetimeSeconds(int defValue) {
        String key = ("gspay_" + GetName() + "_cache_lifetime_seconds").toLowerCase();
        int value = services.getConfig().getSettingInt(key, defValue);
        GSLogger.info("GSPay [main]: CachedProductsGetLifetimeSeconds: result: " + value);
        return value;
    }

    /**
     * checkCachedProducts merges these into the registered SKUs when the cache expires, so that
     * they are queried again.
     */
    protected abstract Set<String> getCachedSkus();

    /**
     * Returns true only when a cache was actually loaded. The constructor uses that result to
     * decide whether to start the expiry check.
     */
    protected boolean loadCachedProductsImpl() {
        GSLogger.debug("GSPay [main]: CachedProductsLoadImpl: default implementation, nothing will be done");
        return false;
    }

    /**
     * Returning true lets onQueryFinished consider storing a cache timestamp.
     */
    protected boolean saveCachedProductsImpl() {
        GSLogger.debug("GSPay [main]: CachedProductsSaveImpl: default implementation, nothing will be done");
        return false;
    }

    /**
     * Subclasses call this when a product query finishes. It optionally persists the cache and
     * stamps its save time, reports the requested and returned counts, and hands the found SKUs to
     * the listener. It then completes a pending QAPU purchase if that SKU has become available.
     */
    protected void onQueryFinished(Set<String> productsFound, boolean shouldSaveCachedProducts) {
        Set<String> skus = getRegisteredSkus();
        GSLogger.info("GSPay [main]: OnQueryRegisteredProductsImplFinished: SKUs amount requested " + skus.size() + " and amount of available products came is " + productsFound.size());

        if (shouldSaveCachedProducts && shouldCacheProducts()) {
            if (saveCachedProductsImpl()) {
                // An existing timestamp is kept, so the lifetime counts from the first save.
                // checkCachedProducts removes the timestamp on expiry, which lets the next save
                // stamp a fresh one.
                if (services.hasLocalSetting(storeName, logTag, keyCacheSaveTs)) {
                    GSLogger.info("GSPay [main]: OnQueryRegisteredProductsImplFinished: cache was saved but timestamp won't be stored as currently there is older one");
                } else {
                    // Only a positive lifetime needs a timestamp. checkCachedProducts is started
                    // right after to schedule the expiry.
                    if (getCacheLifetimeSeconds(0) > 0) {
                        services.saveLocalLong(storeName, logTag, keyCacheSaveTs, System.currentTimeMillis());
                        checkCachedProducts();
                    } else {
                        GSLogger.info("GSPay [main]: OnQueryRegisteredProductsImplFinished: cache was saved and no timestamp is present but nothing will be done as cache do not expire here");
                    }
                }
            }
        }

        services.trackEventA(new StatsEvent(eventQueryProductsFinished)
                .addIntMetric(keyRequested, skus.size())
                .addIntMetric(keyReturned, productsFound.size()));

        try {
            listener.onRestored(productsFound);
        } catch (Exception e) {
            GSLogger.warning("GSPay [main]: OnQueryRegisteredProductsImplFinished: exception on firing products callback: " + e.getMessage());
        }

        // IsAvailable is now true for this SKU, so Purchase goes through PurchaseImpl rather than
        // starting another QAPU query. The QAPU fields are cleared only after Purchase returns.
        if (qapuEnabled.get() && !qapuSku.isEmpty() && IsAvailable(qapuSku)) {
            GSLogger.info("GSPay [main]: OnQueryRegisteredProductsImplFinished: got SKU that is settled for 'query and purchase unavailable' flow: " + qapuSku);
            Purchase(qapuSku, qapuPayload);
            qapuRequestId = "";
            qapuSku = "";
            qapuPayload = "";
        }
    }

    /**
     * Called from inside PurchaseImpl while Purchase's pending fields are set. It stores the
     * pending payload under the request ID, so that firePurchaseSucceeded and firePurchaseFailed
     * can later fetch it with purchaseDb.getPayload.
     */
    protected void onPurchaseRequestIdSet(String requestId) {
        currentRequestId = requestId;
        GSLogger.info("GSPay [main]: OnPurchaseImplRequestIDSet:\nSKU: " + pendingSku + "\npayload: " + pendingPayload + "\nrequestID: " + currentRequestId);
        purchaseDb.createPayload(currentRequestId, pendingSku, pendingPayload);
    }

    /**
     * Reports a failed product query to analytics and to the listener. The products set is passed
     * through as given.
     */
    protected void firePurchaseQueryFailed(GSPayFailReason reason, String fullInfo, Set<String> products) {
        Set<String> skus = getRegisteredSkus();
        GSLogger.info("GSPay [main]: OnQueryRegisteredProductsImplFailed:\nSKUs amount requested: " + skus.size() + "\nfail reason: " + reason + "\nfull error info: " + fullInfo);

        services.trackEventA(new StatsEvent(eventQueryProductsFailed)
                .addIntMetric(keyRequested, skus.size())
                .addAttribute(keyFailReason, reason.toString())
                .addAttribute(keyFullErrorInfo, fullInfo));

        try {
            listener.onRestoreFailed(reason, fullInfo, products);
        } catch (Exception e) {
            GSLogger.warning("GSPay [main]: OnQueryRegisteredProductsImplFailed: exception on firing products callback: " + e.getMessage());
        }
    }

    /**
     * The stored payload is looked up with the userId argument. That argument is the key
     * createPayload was given in onPurchaseRequestIdSet, and it is also logged and tracked as the
     * request ID.
     */
    protected void firePurchaseSucceeded(String sku, int quantity, String receiptId, String userId, String fullInfo) {
        String requestId = purchaseDb.getPayload(userId);

        // Adds a "sandbox" boolean to the full response. If fullInfo is not a JSON object, the
        // parse throws and the original text is passed on unchanged.
        try {
            JSONObject jo = new JSONObject(fullInfo);
            jo.put("sandbox", IsSandbox());
            fullInfo = jo.toString();
        } catch (Exception e) {GSLogger.debug("GSPay [main]: OnPurchaseSucceeded: Failed to add sandbox flag to full response JSON string: " + e.getMessage());}

        GSLogger.info("GSPay [main]: OnPurchaseSucceeded:\nSKU: " + sku+ "\nquantity: " + quantity + "\npayload: '" + requestId + "'\nrequestID: " + userId + "\nsandbox: " + IsSandbox() + "\nfull response: " + fullInfo);

        services.trackEventA(new StatsEvent(eventPurchaseSucceeded).addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                .addAttribute(keySku, sku)
                .addIntMetric(keyQuantity, quantity)
                .addAttribute(keyRequestId, userId)
                .addAttribute(keyReceiptId, receiptId)
                .addSplitAttribute(keyFullInfo, fullInfo, true));

        try {
            // The listener receives the stored payload in the requestId slot and the userId
            // argument after it.
            listener.onPurchased(sku, quantity, receiptId, requestId, userId, fullInfo);
        } catch (Exception e) {
            GSLogger.warning("GSPay [main]: OnPurchaseSucceeded: exception on firing success callback: " + e.getMessage());
        }
    }

    /**
     * Uses the same payload lookup by userId as the success path, then reports the failure to
     * analytics and to the listener.
     */
    protected void firePurchaseFailed(GSPayFailReason reason, String sku, String receiptId, String userId, String fullInfo) {
        String requestId = purchaseDb.getPayload(userId);
        GSLogger.info("GSPay [main]: OnPurchaseFailed:\nSKU: " + sku + "\nreason: " + reason + "\npayload: '" + requestId + "'\nfull error info: '" + fullInfo + "'");

        services.trackEventA(new StatsEvent(eventPurchaseFailed).addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                .addAttribute(keySku, sku)
                .addAttribute(keyRequestId, userId)
                .addAttribute(keyReceiptId, receiptId)
                .addAttribute(keyFailReason, reason.toString())
                .addAttribute(keyFullErrorInfo, fullInfo));

        try {
            listener.onPurchaseFailed(reason, sku, receiptId, userId, requestId, fullInfo);
        } catch (Exception e) {
            GSLogger.warning("GSPay [main]: OnQueryRegisteredProductsImplFinished: exception on firing fail callback: " + e.getMessage());
        }
    }

    /**
     * Returns the request ID that Purchase handed out for the pending QAPU SKU. For any other SKU,
     * or when QAPU is off, it returns null.
     */
    protected String getQapuRequestId(String sku) {
        return isQapuSku(sku) ? qapuRequestId : null;
    }

    protected boolean isQapuSku(String sku) {
        return qapuEnabled.get() && qapuSku.equals(sku);
    }

    /**
     * Tells the listener the current readiness, then runs a query that was deferred while the
     * system was not ready. IsReady is read again for the second check.
     */
    protected void onReadinessChanged() {
        boolean ready = IsReady();
        GSLogger.info("GSPay [main]: OnReadinessChanged: ready = '" + ready + "', listener = '" + listener + "'");
        if (listener != null) listener.onStateChanged(ready);

        if (IsReady() && queryOnReady) {
            GSLogger.info("GSPay [main]: OnReadinessChanged: start querying as it was scheduled on readiness change to true");
            queryOnReady = false;
            QueryRegisteredProducts();
        }
    }

    /**
     * Returns a pair of (consumed, description). A record counts as consumed when its status is
     * CONSUMED or UNAVAILABLE. A missing record gives false with the text "No database record".
     */
    @NonNull
    protected Pair<Boolean, String> isReceiptConsumed(String receiptId, String userId, String sku) {
        GSLogger.info("GSPay [main]: IsReceiptConsumed: SKU: '" + sku + "', receiptID: '" + receiptId + "', userID: '" + userId + "'");

        Pair<Boolean, String> result;

        final PurchaseRecord record = purchaseDb.getPurchaseRecord(receiptId, userId);
        if (record == null) {
            GSLogger.info("GSPay [main]: IsReceiptConsumed: not consumed as there is no record in database");
            result = new Pair<>(Boolean.FALSE, "No database record");
        } else {
            Enum status = record.getStatus();
            boolean consumed = status == GSPayPurchaseRecordStatus.CONSUMED || status == GSPayPurchaseRecordStatus.UNAVAILABLE;
            GSLogger.info("GSPay [main]: IsReceiptConsumed: consumed: " + consumed + " (as status: " + status + ")");
            result = new Pair<>(consumed, "Record of type: " + status.toString());
        }

        GSLogger.info("GSPay [main]: IsReceiptConsumed: consumed: " + result.first + " (desc: " + result.second + ")");
        return result;
    }

    /**
     * Returns UNKNOWN when no record exists or when any exception occurs, including when
     * purchaseDb has not been created yet.
     */
    public GSPayPurchaseRecordStatus GetPurchaseStatusWithReceipt(String receiptId, String userId) {
        GSLogger.info("GSPay [main]: GetPurchaseStatusWithReceipt:\nreceipt: " + receiptId + "\nuser: " + userId);

        GSPayPurchaseRecordStatus result = GSPayPurchaseRecordStatus.UNKNOWN;
        try {
            final PurchaseRecord record = purchaseDb.getPurchaseRecord(receiptId, userId);
            if (record == null) GSLogger.info("GSPay [main]: GetPurchaseStatusWithReceipt: no record in database");
            else result = record.getStatus();
        } catch (Exception e) {
            GSLogger.info("GSPay [main]: GetPurchaseStatusWithReceipt: exception: " + e.getMessage());
        }

        GSLogger.info("GSPay [main]: GetPurchaseStatusWithReceipt: result: " + result);
        return result;
    }

    /**
     * Same as the receipt lookup, but finds the record by the request ID that Purchase returned.
     */
    public GSPayPurchaseRecordStatus GetPurchaseStatusWithRequest(String requestId) {
        GSLogger.info("GSPay [main]: GetPurchaseStatusWithRequest: requestID: " + requestId);

        GSPayPurchaseRecordStatus result = GSPayPurchaseRecordStatus.UNKNOWN;
        try {
            final PurchaseRecord record = purchaseDb.getPurchaseRecordWithRequest(requestId);
            if (record == null) GSLogger.info("GSPay [main]: GetPurchaseStatusWithRequest: no record in database");
            else result = record.getStatus();
        } catch (Exception e) {
            GSLogger.info("GSPay [main]: GetPurchaseStatusWithRequest: exception: " + e.getMessage());
        }

        GSLogger.info("GSPay [main]: GetPurchaseStatusWithRequest: result: " + result);
        return result;
    }

    /**
     * With the base IsReady, not ready means disabled. "Unknown" therefore appears only when a
     * subclass overrides IsReady with further conditions, or when the flag flips between the two
     * reads.
     */
    public String GetUnreadyReason() {
        if (IsReady()) {
            return "Empty (it is ready)";
        } else if (!enabled.get()) {
            return "Disabled from server";
        }  else {
            return "Unknown";
        }
    }

    public String GetUserID() {
        return userInfo.getUserId();
    }

    public String GetUserStore() {
        return userInfo.getUserStore();
    }

    /**
     * Order matters here. The listener and database are set first, then OnResume opens the
     * database, and then onReadinessChanged reports the current state and runs any deferred query.
     */
    public void Init(Activity activity, PurchaseCallback listener) {
        GSLogger.info("GSPay [main]: Init");
        services.trackEventA(new StatsEvent(eventInit).addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion()));
        this.listener = listener;

        purchaseDb = new PurchaseDatabase(activity.getApplicationContext());

        OnResume();
        onReadinessChanged();
    }


    /**
     * Subclasses may override this to add store connection state. Purchase and
     * QueryRegisteredProducts check it after the enabled flag.
     */
    public boolean IsReady() {
        return enabled.get();
    }

    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        GSLogger.info("GSPay [main]: OnActivityResult:\nrequest code: " + requestCode + "\nresult code: " + resultCode + "\nintent: " + data);
    }

    public void OnDestroy() {
        GSLogger.info("GSPay [main]: OnDestroy");
    }

    /**
     * Closes the database; OnResume reopens it. The null check covers lifecycle calls made before
     * Init.
     */
    public void OnPause() {
        GSLogger.info("GSPay [main]: OnPause");
        if (purchaseDb != null) purchaseDb.close();
    }

    public void OnResume() {
        GSLogger.info("GSPay [main]: OnResume");
        if (purchaseDb != null) purchaseDb.openIfNeeded();
    }

    /**
     * Applies the server config. The enabled and QAPU flags are compared with their current
     * values, and a changed value is saved locally as "1" or "0" so the constructor picks it up on
     * the next launch. Any nonzero config value counts as true. Only a change of the enabled flag
     * fires onReadinessChanged.
     */
    public void OnSettingsUpdated() {
        GSLogger.info("GSPay [main]: OnSettingsUpdated");
        try {
            final SettingsCache config = services.getConfig();

            final boolean enabledNow = config.getSettingInt(keyEnabled, 1) != 0;
            final boolean enableBefore = enabled.get();
            if (enabledNow != enableBefore) {
                GSLogger.info("GSPay [main]: OnSettingsUpdated: enabled changed: " + enableBefore + " -> " + enabledNow);
                enabled.set(enabledNow);
                services.saveLocalString(storeName, logTag, keyEnabled, enabledNow ? "1" : "0");
                onReadinessChanged();
            }

            // When the server has no value, the default follows IsQAPUSupported. A change here
            // does not clear a QAPU purchase that is already pending.
            final boolean qapuEnabledNow = services.getConfig().getSettingInt(keyQapu, IsQAPUSupported() ? 1 : 0) != 0;
            final boolean qapuEnabledBefore = qapuEnabled.get();
            if (qapuEnabledNow != qapuEnabledBefore) {
                GSLogger.info("GSPay [main]: OnSettingsUpdated: QAPU enabled changed: " + qapuEnabledBefore + " -> " + qapuEnabledNow);
                qapuEnabled.set(qapuEnabledNow);
                services.saveLocalString(storeName, logTag, keyQapu, qapuEnabledNow ? "1" : "0");
            }
        } catch (Exception e) {
            GSLogger.info("GSPay [main]: OnSettingsUpdated: exception: " + e.getMessage());
        }

        // Short-circuit evaluation means cached products are reloaded only when the load flag has
        // just changed and is now true.
        if (shouldCacheProducts() && updateLoadCachedProductsFlag() && loadCachedProducts) {
            loadCachedProductsImpl();
        }
    }

    /**
     * Purchases with an empty payload.
     */
    public String Purchase(String sKU) {
        return Purchase(sKU, "");
    }

    /**
     * Starts a query only when SKUs are registered and the system is enabled and ready, and
     * returns whether the subclass started it. A successful start clears queryOnReady, so a
     * deferred query does not run a second time.
     */
    public boolean QueryRegisteredProducts() {
        Set<String> skus = getRegisteredSkus();
        GSLogger.info("GSPay [main]: QueryRegisteredProducts: mSKUs amount is " + skus.size() + ": " + skus.toString());

        boolean status = false;
        if (!skus.isEmpty()) {
            if (!enabled.get()) {
                GSLogger.warning("GSPay [main]: QueryRegisteredProducts: Payments system is disabled");
            } else {
                if (IsReady()) {
                    status = QueryRegisteredProductsImpl();
                } else {
                    GSLogger.warning("GSPay [main]: QueryRegisteredProducts: Payments system isn't ready (" + GetUnreadyReason() + ")");
                }
            }
        } else {
            GSLogger.warning("GSPay [main]: QueryRegisteredProducts: No products registered, nothing to query.");
        }

        GSLogger.info("GSPay [main]: QueryRegisteredProducts: started = " + status);
        if (status) {
            services.trackEventA(new StatsEvent(eventQueryProductsStarted).addIntMetric(keyRequested, skus.size()));
            queryOnReady = false;
        }

        return status;
    }

    public void RegisterGameplayListener(GameplayListener listener) {
        GSLogger.warning("GSPay [main]: RegisterGameplayListener: no defaul implementation");
    }

    /**
     * Null or empty SKUs are rejected, and duplicates are absorbed by the set. The logged "now
     * amount" predicts the size after adding, but counts an invalid SKU as well.
     */
    public void RegisterProduct(String sku) {
        synchronized (registeredSkus) {
            GSLogger.info("GSPay [main]: RegisterProduct: '" + sku + "' (already presented: " + registeredSkus.contains(sku) + ", now amount: " + (registeredSkus.size() + (!registeredSkus.contains(sku) ? 1 : 0)) + ")");
            if (isValidSku(sku)) {
                registeredSkus.add(sku);
            } else {
                GSLogger.warning("GSPay [main]: RegisterProduct: wrong SKU passed, skipping it");
            }
        }
    }

    /**
     * Invalid entries are removed from the caller's own set through its iterator, so the caller
     * sees the set filtered afterwards. A set whose iterator does not support remove throws
     * UnsupportedOperationException as soon as an invalid SKU is found.
     */
    public void RegisterProducts(Set<String> products) {
        if (products != null) {
            synchronized (registeredSkus) {
                GSLogger.info("GSPay [main]: RegisterProducts before filtering (" + products.size() + "): " + products.toString() + " (old amount: " + registeredSkus.size() + ")");

                Iterator<String> iter = products.iterator();
                while (iter.hasNext()) {
                    final String sku = iter.next();
                    if (!isValidSku(sku)) {
                        GSLogger.warning("GSPay [main]: RegisterProducts: wrong SKU found, removing it: '" + sku + "'");
                        iter.remove();
                    }
                }

                GSLogger.info("GSPay [main]: RegisterProducts after filtering (" + products.size() + "): " + products.toString() + " (old amount: " + registeredSkus.size() + ")");

                registeredSkus.addAll(products);
                GSLogger.info("GSPay [main]: RegisterProducts: new amount is " + registeredSkus.size() + ": " + registeredSkus.toString());
            }
        } else GSLogger.warning("GSPay [main]: RegisterProducts: null list passed");
    }

    /**
     * Copies the set under the lock, so callers can iterate the result without holding it.
     */
    protected Set<String> getRegisteredSkus() {
        Set<String> skus = new HashSet<>();
        synchronized (registeredSkus) {
            skus.addAll(registeredSkus);
        }
        return skus;
    }

    /**
     * Has no effect beyond the warning.
     */
    public void SetSKUExcessivePrefix(String excessivePrefix) {
        GSLogger.warning("GSPay [main]: SetSKUExcessivePrefix: that doesn't impact payment system");
    }

    public void SetSandbox(boolean sandbox) {
        SetSandbox(sandbox, false);
    }

    /**
     * Test mode is accepted only while the server flag gspay_test_validation_allowed is 1, which
     * is also the default. Otherwise the previous value stays.
     */
    public void SetServerValidationTestMode(boolean testMode) {
        if (services.getConfig().getSettingInt("gspay_test_validation_allowed", 1) == 1) {
            if (testMode) GSLogger.warning("GSPay [main]: SetServerValidationTestMode: " + testMode + " (consider turning OFF in release!)");
            else GSLogger.info("GSPay [main]: SetServerValidationTestMode: " + testMode);

            serverValidationTestMode = testMode;
        } else {
            GSLogger.info("GSPay [main]: SetServerValidationTestMode: not allowed by server flag `gspay_test_validation_allowed`");
        }
    }

    /**
     * The delay is in seconds. With a positive delay, at most one sleeping thread is started, and
     * it later calls this method again with delay 0. A delay of 0 validates immediately in
     * non-background mode. Both paths first require pending retries in the database and a server
     * user ID.
     */
    private void retryValidation(final int delay, final String sku, final String receiptId, final String userId, final String info, final String store, final PaymentFlowListener paymentFlowListener, final String requestId) {
        if (!purchaseDb.hasPurchasesToRetryValidation()) {
            GSLogger.info("GSPay [main]: RetryValidation: no purchases to retry validation");
            return;
        }

        if (services.getServerSettings().getUserId() == null || services.getServerSettings().getUserId().isEmpty()) {
            // if we don't have user id, we can't send payments
            GSLogger.info("GSPay [main]: RetryValidation: Can't send payments prior to getting user id");
            return;
        }

        // Example: after a failed attempt with a positive retry delay, the first call queues a
        // thread. Further failures arriving while it sleeps return here without queuing another.
        if (delay > 0) {
            // check if the retry is already queued
            if (retryQueued) {
                GSLogger.info("GSPay [main]: RetryValidation: Pay already queued");
                return;
            } else {
                retryQueued = true;

                retryThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        GSLogger.info("GSPay [main]: RetryValidation: Retrying in " + delay + " seconds");

                        try {
                            // Converts seconds to milliseconds; for example, 30 seconds sleeps
                            // 30000 ms. An interruption is only logged and leads to an early
                            // retry.
                            Thread.sleep(delay * 1000);
                        } catch (Exception e) {
                            GSLogger.info("GSPay [main]: RetryValidation: exception on sleeping: " + e.getMessage());
                        }

                        GSLogger.info("GSPay [main]: RetryValidation: Pushing pay after delay");
                        // Cleared before re-entering, so a failure of the coming attempt can queue
                        // a fresh retry.
                        retryQueued = false;
                        if (retryThread != null) {
                            synchronized (retryThread) {
                                retryThread = null;
                            }
                        }

                        // Retries with the arguments captured from the attempt that failed.
                        retryValidation(0, sku, receiptId, userId, info, store, paymentFlowListener, requestId);
                    }
                });
                retryThread.start();
            }
        } else {
            validatePurchase(sku, receiptId, userId, info, store, paymentFlowListener, requestId, false);
        }
    }

    /**
     * Records a skipped validation together with the current attempt count and the reason. It then
     * calls onStarted on the flow listener, the same callback an "OK" server answer triggers.
     */
    private void skipValidation(String sku, String receiptId, String userId, String info, String store, PaymentFlowListener paymentFlowListener, String requestId, String reason, boolean skip) {
        GSLogger.info("GSPay [main]: SkipValidation:\nreceiptID: " + receiptId + "\nuserID: " + userId);

        services.trackEventA(new StatsEvent(eventValidationSkipped)
                .addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                .addAttribute(keySku, sku)
                .addAttribute(keyReceiptId, receiptId)
                .addAttribute(keyRequestId, requestId)
                .addAttribute(keyUser, userId)
                .addSplitAttribute(keyFullInfo, info, true)
                .addIntMetric(keyValidationAttempts, validationAttempts)
                .addAttribute(keyValidationSkipReason, reason)
                .addBooleanAttribute(keyBackgroundMode, skip));
        paymentFlowListener.onStarted();
    }

    private boolean isValidSku(String sku) {return sku != null && !sku.isEmpty();}

    /**
     * The status text fills the listener's user-ID position, and the caller's payload fills the
     * request-ID position. That is where firePurchaseFailed passes the stored payload, and the
     * human-readable reason goes in the full-info position.
     */
    private void firePurchaseDisabled(String sku, String requestId, String fullInfo) {
        try {
            listener.onPurchaseFailed(GSPayFailReason.DISABLED, sku, "no receipt (disabled)", requestId, fullInfo, "System is disabled from server");
        } catch (Exception e) {
            GSLogger.warning("GSPay [main]: Purchase: exception on firing disabled purchase callback: " + e.getMessage());
        }
    }

    /**
     * Same argument layout as the disabled case, with UNAVAILABLE_SKU as the reason.
     */
    private void firePurchaseUnavailable(String sku, String requestId, String fullInfo) {
        try {
            listener.onPurchaseFailed(GSPayFailReason.UNAVAILABLE_SKU, sku, "no receipt (unavailable SKU)", requestId, fullInfo, "Product isn't available");
        } catch (Exception e) {
            GSLogger.warning("GSPay [main]: OnQueryRegisteredProductsImplFinished: exception on firing unavailable callback: " + e.getMessage());
        }
    }

    /**
     * Same argument layout again, with the unready reason appended to the message.
     */
    private void firePurchaseUnready(String sku, String requestId, String fullInfo, String unreadyReason) {
        try {
            listener.onPurchaseFailed(GSPayFailReason.UNREADY, sku, "no receipt (unavailable SKU)", requestId, fullInfo, "Payments system isn't ready (" + unreadyReason + ")");
        } catch (Exception e) {
            GSLogger.warning("GSPay [main]: Purchase: exception on firing unready callback: " + e.getMessage());
        }
    }

    /**
     * Reads the locally saved setting first, then prefers the server config once it is loaded. It
     * saves any change locally and returns true only when the flag actually changed. An exception
     * leaves the flag as it was and returns false.
     */
    private boolean updateLoadCachedProductsFlag() {
        boolean updated = false;

        if (services != null) {
            try {
                final String key = ("gspay_" + GetName() + "_load_cached_products").toLowerCase();
                boolean expected = services.getSettingBoolean(key, true);

                if (services.isSettingsLoaded()) {
                    final SettingsCache config = services.getConfig();
                    expected = config.getSettingInt(key, 1) != 0;
                }

                if (expected != loadCachedProducts) {
                    GSLogger.info("GSPayGoogle [main]: UpdateLoadCachedProductsFlag: " + loadCachedProducts + " -> " + expected);
                    loadCachedProducts = expected;
                    services.setSettingBoolean(key, loadCachedProducts);

                    updated = true;
                }
            } catch (Exception e) {
                GSLogger.info("GSPay [main]: UpdateLoadCachedProductsFlag: exception: " + e.getMessage());
            }
        }

        return updated;
    }

    /**
     * Example: with a lifetime of 3600 s and a save time T in ms, invalidation falls at T +
     * 3600000 + 1000. Once that time has passed, cached SKUs are merged in and queried, and the
     * timestamp is removed. Otherwise the method waits in the background and checks again on the
     * main thread. A missing timestamp reads as 0, so expiry is immediate.
     */
    private void checkCachedProducts() {
        GSLogger.info("GSPay [main]: CachedProductsCheck: start");

        int lifetimeSeconds = getCacheLifetimeSeconds(0);

        // if value is 0 it means that it is never to be invalidated
        if (lifetimeSeconds > 0) {
            long now = System.currentTimeMillis();
            long saved = services.getLocalLong(storeName, logTag, keyCacheSaveTs, 0);
            // The invalidation time lands one second after the configured lifetime ends.
            long invalidateTs = saved + lifetimeSeconds * 1000 + 1000;
            boolean shouldInvalidate = now >= invalidateTs;
            GSLogger.info("GSPay [main]: CachedProductsCheck: \nnow: " + now + "\ncache saved: " + saved + "\ncache lifetime (seconds): " + lifetimeSeconds + "\ninvalidate: " + invalidateTs + "\ninvalidate now: " + shouldInvalidate);

            if (shouldInvalidate) {
                Set<String> previous = getRegisteredSkus();
                GSLogger.info("GSPay [main]: CachedProductsCheck: SKUs to query before attaching cached SKUs: " + previous.size());
                RegisterProducts(getCachedSkus());
                GSLogger.info("GSPay [main]: CachedProductsCheck: SKUs to query after attaching cached SKUs: " + previous.size());

                beforeQueryProducts();

                // If the query cannot start yet, queryOnReady hands it to onReadinessChanged. The
                // timestamp is removed either way, so the next cache save starts a new lifetime.
                if (!QueryRegisteredProducts()) queryOnReady = true;
                services.removeLocalSetting(storeName, logTag, keyCacheSaveTs);
            } else {
                // Remaining milliseconds until invalidation; waitAndCheckCache sleeps this long
                // before the check runs again.
                final long delay = invalidateTs - now;

                // The wait runs off the main thread, while the recheck itself is posted back
                // through MainThreadRunner.
                new BackgroundTask(() -> waitAndCheckCache(delay));
            }
        } else {
            GSLogger.warning("GSPay [main]: CachedProductsCheck: lifetime is eternity, shouldn't be here");
        }

    }

    /**
     * Sleeps until the invalidation time, then reruns the check on the main thread. If interrupted
     * early, the recheck finds the cache still valid and schedules another wait.
     */
    private void waitAndCheckCache(long delay) {
        try {
            GSLogger.info("GSPay [main]: CachedProductsCheck: wait until invalidate time (s): " + 0.001f * delay);
            Thread.sleep(delay);
        } catch (Exception e) {
            GSLogger.warning("GSPay [main]: CachedProductsCheck: exception during wait period: " + e.getMessage());
        }

        new MainThreadRunner(this::checkCachedProducts);
    }

    /**
     * Returns a status string: a request ID for a started purchase or QAPU flow, or a text reason
     * otherwise. The disabled, not-ready and unavailable cases reach the listener one second later
     * on the main looper, so the caller gets the returned status before the failure callback
     * fires.
     */
    public String Purchase(final String sku, String payload) {
        GSLogger.info("GSPay [main]: Purchase: " + sku + " (payload: '" + payload + "')");

        String status = "GSPay disabled";
        if (!enabled.get()) {
            GSLogger.warning("GSPay [main]: Purchase: Payments system is disabled");
            services.trackEventA(new StatsEvent(eventPurchaseDisabled).addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                    .addAttribute(keySku, sku).addAttribute(keyRequestId, status));

            // The one-second delayed callback gets "GSPay disabled" as its request ID and the
            // payload as its full info.
            new Handler(Looper.getMainLooper()).postDelayed(() -> firePurchaseDisabled(sku, "GSPay disabled", payload), 1000);
        } else {
            if (!IsReady()) {
                String reason = GetUnreadyReason();
                status = "GSPay isn't ready (" + reason + ")";
                GSLogger.warning("GSPay [main]: Purchase: Payments system isn't ready (" + reason + ")");

                services.trackEventA(new StatsEvent(eventPurchaseNotReady).addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                        .addAttribute(keySku, sku)
                        .addAttribute(keyRequestId, status)
                        .addAttribute(keyUnreadyReason, reason));

                // Final copies let the delayed lambda capture the status and reason.
                final String sStatus = status;
                final String sreason = reason;
                new Handler(Looper.getMainLooper()).postDelayed(() -> firePurchaseUnready(sku, sStatus, payload, sreason), 1000);
            } else {
                status = "unknown";
                if (!IsAvailable(sku)) {
                    boolean qapuStarted = false;
                    // QAPU starts only when it is enabled and no other QAPU purchase is pending.
                    // The SKU is registered first, so later registered-product queries include it.
                    if (qapuEnabled.get() && qapuSku.isEmpty()) {
                        RegisterProduct(sku);

                        qapuStarted = QueryProductImpl(sku);
                        GSLogger.info("GSPayGoogle [main]: Purchase: query product and QAPU flow started: " + qapuStarted);

                        if (qapuStarted) {
                            // A random UUID becomes the request ID returned to the caller;
                            // getQapuRequestId later hands the same ID to the subclass.
                            status = UUID.randomUUID().toString();
                            GSLogger.info("GSPayGoogle [main]: Purchase: QAPU flow detected, request ID created: " + status);
                            qapuSku = sku;
                            qapuPayload = payload;
                            qapuRequestId = status;
                        }
                    }

                    // Reached when QAPU is off, another QAPU purchase is pending, or the
                    // single-product query failed to start. Each of these is reported as an
                    // unavailable SKU.
                    if (!qapuStarted) {
                        status = "unavailable SKU";
                        GSLogger.warning("GSPay [main]: Purchase: Product isn't available");
                        services.trackEventA(new StatsEvent(eventPurchaseUnavailableSku).addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                                .addAttribute(keySku, sku)
                                .addAttribute(keyRequestId, status));

                        final String sStatus = status;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> firePurchaseUnavailable(sku, sStatus, payload), 1000);
                    }
                } else {
                    // onPurchaseRequestIdSet reads these pending fields while PurchaseImpl runs.
                    pendingSku = sku;
                    pendingPayload = payload;

                    PurchaseImpl(sku);

                    // If PurchaseImpl never reported a request ID, the caller receives "unknown".
                    if (currentRequestId.isEmpty()) {
                        GSLogger.debug("GSPay [main]: Purchase: OnPurchaseImplRequestIDSet wasn't called within PurchaseImpl");
                        currentRequestId = "unknown";
                    }

                    status = currentRequestId;

                    // Resetting these fields means the next Purchase starts clean, and a later
                    // onPurchaseRequestIdSet call cannot pick up this purchase's SKU or payload.
                    currentRequestId = "";
                    pendingSku = "";
                    pendingPayload = "";

                    services.trackEventA(new StatsEvent(eventPurchaseStarted).addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                            .addAttribute(keySku, sku)
                            .addAttribute(keyRequestId, status));
                }
            }
        }

        return status;
    }


    /**
     * Entry point for subclasses that hold a receipt. A new receipt gets a RECEIVED record, and an
     * existing one proceeds only while it is RECEIVED or VALIDATION_RETRY. The server flag
     * gspay_skip_validation = 1 selects background mode. In that mode skipValidation reports the
     * purchase at once, and validatePurchase still posts it without attempt counting, status
     * updates or retries.
     */
    protected void validatePurchaseIfNeeded(String sku, String receiptId, String userId, String info, String store, PaymentFlowListener paymentFlowListener, String requestId) {
        final int skipvalidation = services.getConfig().getSettingInt("gspay_skip_validation", 0);
        boolean skip = skipvalidation == 1;

        GSLogger.info("GSPay [main]: ValidatePurchaseIfNeeded:\nreceiptID: " + receiptId + "\nuserID: " + userId + "\nskip validation (background mode): " + skip + "\nrequestID: " + requestId);
        // check if we can still validate
        PurchaseRecord record;
        record = purchaseDb.getPurchaseRecord(receiptId, userId);

        // make sure that we won't start validation twice
        if (record != null) {
            final GSPayPurchaseRecordStatus status = record.getStatus();
            // if the status is valid, then just send the validation request
            // otherwise skip validation
            if (status != GSPayPurchaseRecordStatus.RECEIVED && status != GSPayPurchaseRecordStatus.VALIDATION_RETRY) {
                GSLogger.info("GSPay [main]: ValidatePurchaseIfNeeded: skip validation because product status is already : " + status);
                skipValidation(sku, receiptId, userId, info, store, paymentFlowListener, requestId, "status is already " + status, skip);
                return;
            }
        } else {
            purchaseDb.createPurchase(receiptId, userId, GSPayPurchaseRecordStatus.RECEIVED, requestId);
        }

        if (skip) {
            skipValidation(sku, receiptId, userId, info, store, paymentFlowListener, requestId, "skip_flag", skip);
        }

        validatePurchase(sku, receiptId, userId, info, store, paymentFlowListener, requestId, skip);
    }

    /**
     * Counts non-background attempts against gspay_validation_attempts_max, where the default is
     * 10 and 0 means unlimited. Example: with a limit of 10, the eleventh call skips validation
     * instead of sending, and resets the count to 0 for the next purchase.
     */
    private void validatePurchase(final String sku, final String receiptId, final String userId, final String fullInfo, final String store, final PaymentFlowListener listener, final String requestId, boolean backgroundMode) {
        GSLogger.info("GSPay [main]: ValidatePurchase:\nreceiptID: " + receiptId + "\nrequestID: " + requestId + "\nuserID: " + userId + "\nbackground mode: " + backgroundMode);

        if (!backgroundMode) {
            ++validationAttempts;

            int limitedAttempts = services.getConfig().getSettingInt("gspay_validation_attempts_max", 10);
            GSLogger.info("GSPay [main]: ValidatePurchase: validation attempt: " + validationAttempts + " (max: " + (limitedAttempts != 0 ? limitedAttempts : "unlimitied") + ")");
            if (limitedAttempts != 0 && validationAttempts > limitedAttempts) {
                GSLogger.info("GSPay [main]: ValidatePurchase: limit of attempts reached, giving up the purchase");
                skipValidation(sku, receiptId, userId, fullInfo, store, listener, requestId, "limit_reached_" + limitedAttempts, backgroundMode);
                validationAttempts = 0;
                return;
            }
        }

        // Started, failed and errored events fire only on the first attempt or in background mode,
        // so retries do not repeat them.
        if (validationAttempts == 1 || backgroundMode) {
            services.trackEventA(new StatsEvent(eventValidationStarted)
                    .addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                    .addAttribute(keySku, sku)
                    .addAttribute(keyReceiptId, receiptId)
                    .addAttribute(keyRequestId, requestId)
                    .addAttribute(keyUser, userId)
                    .addSplitAttribute(keyFullInfo, fullInfo, true)
                    .addBooleanAttribute(keyBackgroundMode, backgroundMode));
        }

        // Builds a form-style body with the encoded receipt info, the validation key, the project
        // ID, the server user ID and the store name.
        String data = "c=" + Codec.encodePayload(fullInfo);
        String url = AdsSettings.purchaseUrl;
        final String validationKey = "YOUR_VALIDATION_KEY";
        data += "&" + "key=" + validationKey + "&";
        data += "app=" + services.getProjectId() + "&";
        data += "user=" + services.getServerSettings().getUserId() + "&";
        data += "store=" + store;

        // the validation key is masked in the log output
        GSLogger.info("GSPay [main]: ValidatePurchase: url: " + url + "\n\rdata: " + data.replace(validationKey, "***") + "\n\rraw data before encoding: " + fullInfo);
        new HttpRequest(url)
                .withBody(data)
                .send(true, new HttpCallback() {
                    @Override
                    public void onSuccess(String answer) {
                        GSLogger.info("GSPay [main]: ValidatePurchase: answer got: " + answer + " (" + (backgroundMode ? "background mode" : "attempts: " + validationAttempts) + ")");

                        String status;
                        // A reply that is not JSON, or one without a "status" field, is treated as
                        // "INVALID". That status counts as not validated and leads to a retry.
                        try{
                            JSONObject jsonObject = new JSONObject(answer);
                            status = jsonObject.getString("status");
                        } catch (Exception e) {
                            GSLogger.info("GSPay [main]: ValidatePurchase: Failed to parse validation response: " + e.getMessage());
                            status = "INVALID";
                        }

                        // "OK", "DUPLICATE" and "FAIL" are final verdicts; any other status is
                        // retried. The verdicts map to onStarted, onCompleted and onPaymentFailed
                        // with WRONG_RECEIPT respectively.
                        boolean statusOk = status.equals("OK");
                        boolean validated = statusOk || status.equals("DUPLICATE") || status.equals("FAIL");
                        boolean shouldTerminate = !validated;
                        GSLogger.info("GSPay [main]: ValidatePurchase: status: '" + status + "', retry validation: " + shouldTerminate);

                        if (shouldTerminate) {
                            if (validationAttempts == 1 || backgroundMode) {
                                services.trackEventA(new StatsEvent(eventValidationFailed)
                                        .addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                                        .addAttribute(keySku, sku)
                                        .addAttribute(keyReceiptId, receiptId)
                                        .addAttribute(keyRequestId, requestId)
                                        .addAttribute(keyUser, userId)
                                        .addSplitAttribute(keyFullInfo, fullInfo, true)
                                        .addAttribute(keyValidationAnswer, answer)
                                        .addAttribute(keyStatus, status)
                                        .addBooleanAttribute(keyBackgroundMode, backgroundMode));

                                // Moves the record from RECEIVED to VALIDATION_RETRY, so that
                                // validatePurchaseIfNeeded accepts the receipt again. This runs
                                // only on the first attempt.
                                if (!backgroundMode)
                                    purchaseDb.updatePurchaseStatus(receiptId, GSPayPurchaseRecordStatus.RECEIVED, GSPayPurchaseRecordStatus.VALIDATION_RETRY);
                            }

                            // Background mode never retries; a non-background attempt waits
                            // AdsSettings.gsPayRetry seconds before retrying.
                            if (!backgroundMode)
                                retryValidation(AdsSettings.gsPayRetry, sku, receiptId, userId, fullInfo, store, listener, requestId);
                        } else {
                            services.trackEventA(new StatsEvent(eventValidationSucceeded)
                                    .addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                                    .addAttribute(keySku, sku)
                                    .addAttribute(keyReceiptId, receiptId)
                                    .addAttribute(keyRequestId, requestId)
                                    .addAttribute(keyUser, userId)
                                    .addSplitAttribute(keyFullInfo, fullInfo, true)
                                    .addAttribute(keyValidationAnswer, answer)
                                    .addAttribute(keyStatus, status)
                                    .addIntMetric(keyValidationAttempts, validationAttempts)
                                    .addBooleanAttribute(keyBackgroundMode, backgroundMode));

                            // Only non-background runs reset the attempt count and notify the flow
                            // listener. In background mode skipValidation has already notified it.
                            if (!backgroundMode) {
                                validationAttempts = 0;
                                if (statusOk) listener.onStarted();
                                else if (status.equals("DUPLICATE")) listener.onCompleted();
                                else listener.onPaymentFailed(GSPaymentFailReason.WRONG_RECEIPT);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A request failure is handled like an unvalidated status. It is tracked
                        // and its record is moved to VALIDATION_RETRY on the first attempt, then
                        // retried after AdsSettings.gsPayRetry seconds, except in background mode.
                        GSLogger.info("GSPay [main]: ValidatePurchase: Request failed: " + error + " (" + (backgroundMode ? "background mode" : "attempts: " + validationAttempts) + ")");

                        if (validationAttempts == 1 || backgroundMode) {
                            services.trackEventA(new StatsEvent(eventValidationErrored)
                                    .addAttribute(keyImplementation, GetName()).addAttribute(keyVersion, GetVersion())
                                    .addAttribute(keySku, sku)
                                    .addAttribute(keyReceiptId, receiptId)
                                    .addAttribute(keyRequestId, requestId)
                                    .addAttribute(keyUser, userId)
                                    .addSplitAttribute(keyFullInfo, fullInfo, true)
                                    .addAttribute(keyValidationAnswer, error)
                                    .addBooleanAttribute(keyBackgroundMode, backgroundMode));

                            if (!backgroundMode)
                                purchaseDb.updatePurchaseStatus(receiptId, GSPayPurchaseRecordStatus.RECEIVED, GSPayPurchaseRecordStatus.VALIDATION_RETRY);
                        }

                        if (!backgroundMode) retryValidation(AdsSettings.gsPayRetry, sku, receiptId, userId, fullInfo, store, listener, requestId);
                    }
                });

    }
}
