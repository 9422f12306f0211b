/*
 * Adapts the Google Play Billing client to the PaymentsBase store contract: it queries one-time
 * "inapp" product details into a locked cache, launches purchase flows, and turns billing
 * callbacks into validation, consumption and success or failure events. Purchases arrive through
 * the listener objects built in Init, pass through handlePurchasesUpdated and
 * handlePurchaseResponse, then through handleReceipt, handlePurchase, and on to
 * handleValidationSuccess or handleValidationFailure, which consume the purchase with the store. A
 * request id generated in PurchaseImpl travels through the billing flow's account identifiers and
 * comes back on each Purchase, tying callbacks to pendingRequests and to purchaseDb records. Init
 * must run before purchases, queries or OnDestroy, and initImpl must have created the product
 * cache before any product lookup.
 */
package com.jalnolix.gspaygoogle;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.pay.PaymentFlowListener;
import app.pay.PaymentsBase;
import app.pay.PurchaseCallback;
import app.pay.PurchaseRecord;
import app.support.MainThreadRunner;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.billing.GSPayFailReason;
import com.jalnolix.gsservices.billing.GSPayPurchaseRecordStatus;
import com.jalnolix.gsservices.billing.GSPaymentFailReason;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Getters such as GetTitle, GetPriceAsDouble and GetCurrencyCode read only the cached
 * ProductDetails, so before a query finishes, or while one is running after beforeQueryProducts
 * cleared the cache, they return "", 0.0 or null values and log a warning instead of throwing.
 */
public class GSPayGoogle extends PaymentsBase {

    private final String storeName2 = "Google";
    private final String sdkVersion = "2.0.3 (6.0.1)";

    private Activity activity = null;
    /**
     * Cached product details keyed by product id; at most one entry per id because
     * handleProductsResponse removes an older entry before adding its replacement. Every access
     * goes through productsLock.
     */
    private List<ProductDetails> products;
    /**
     * Monitor guarding products; both are created together in initImpl, so any lookup before that
     * point would synchronize on null.
     */
    private Object productsLock;
    /**
     * Filled once in the constructor with every currency the runtime knows; getProductCurrency
     * scans it to turn a store currency code into a Currency object.
     */
    private final Set<Currency> supportedCurrencies = new HashSet<>();

    private PurchaseListener purchaseListener;
    private ConnectionHelper connectionHelper;
    private ProductsListener productsListener;
    private PurchaseConsumer purchaseConsumer;
    private RestoreListener restoreListener;

    /**
     * Request ids of purchases started in this session and not yet finished; an id is added in
     * PurchaseImpl and removed by reportPurchaseFailure or by a successful
     * handleValidationSuccess. Adding a duplicate id has no effect because it is a set.
     */
    private final Set<String> pendingRequests = new HashSet<>();

    /**
     * Created in Init; null until then, so queries, restores and purchase launches all depend on
     * Init having run.
     */
    BillingClient billingClient = null;

    public GSPayGoogle(GSServices services) {
        super(services);

        // Collected once here so each currency lookup is a scan over a fixed set rather than a
        // fresh query of the runtime.
        supportedCurrencies.addAll(Currency.getAvailableCurrencies());

    }

    /**
     * Registers the purchase with purchaseConsumer and then asks the store to consume it;
     * consuming is what lets a one-time "inapp" product be bought again.
     */
    private void consumePurchase(@NonNull Purchase purchase){

        GSLogger.info("GSPayGoogle [main]: Consume: " + getPurchaseJson(purchase));

        String purchaseToken = getPurchaseToken(purchase);
        String purchaseReceipt = getPurchaseReceipt(purchase);

        // Done before consumeAsync so the token-to-receipt link already exists when the
        // asynchronous consume result reaches purchaseConsumer.
        purchaseConsumer.trackPurchase(purchaseToken, purchaseReceipt);

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

        // The result is reported asynchronously to purchaseConsumer, not to this method, which
        // returns right away.
        billingClient.consumeAsync(consumeParams, purchaseConsumer);

    }

    private void addPendingRequest(String requestId){

        pendingRequests.add(requestId);

        GSLogger.info("GSPayGoogle [main]: CurrentPurchaseRequestsAdd: " +
                   "added request to current purchases pool: " +
                   pendingRequests.toString());

    }

    private boolean isPendingRequest(String requestId){
        return pendingRequests.contains(requestId);
    }

    /**
     * Absent ids are only logged, so calling this twice for the same request, or with an id never
     * added, does nothing further.
     */
    private void removePendingRequest(String requestId){

        if (pendingRequests.contains(requestId)){

            GSLogger.info("GSPayGoogle [main]: CurrentPurchaseRequestsRemove: " +
                       "remove request '" + requestId + "' from current purchases pool: " +
                       pendingRequests.toString());

            boolean removed = pendingRequests.remove(requestId);

            GSLogger.info("GSPayGoogle [main]: CurrentPurchaseRequestsRemove: result = " + removed);

        } else {

            GSLogger.info("GSPayGoogle [main]: CurrentPurchaseRequestsRemove: " +
                       "cannot find purchase with request '" + requestId +
                       "' in active purchases pool: " + pendingRequests.toString());

        }

    }

    /**
     * Returns the ISO code such as "USD" from the one-time offer; products without a one-time
     * offer and unknown SKUs both give "".
     */
    @Override
    @NonNull
    public String GetCurrencyCode(String sku){

        ProductDetails p = findProduct(sku);

        String ret = "";

        if (p != null){

            ProductDetails.OneTimePurchaseOfferDetails details = p.getOneTimePurchaseOfferDetails();

            if (details != null){

                ret = details.getPriceCurrencyCode();

                GSLogger.info("GSPayGoogle [main]: GetPriceWithCurrency '" + sku + "': " + ret);

            } else {

                GSLogger.info("GSPayGoogle [main]: GetPriceWithCurrency '" + sku + "': " +
                    "item isn't a one time offer, will return empty string");

            }

        } else {

            GSLogger.warning("GSPayGoogle [main]: GetCurrencyCode '" + sku + "': trying to GetCurrency " +
                "for an unknown product (Is SKU correct? Is product request not finished yet?)'");

        }

        return ret;

    }

    /**
     * Matches the product's currency code against supportedCurrencies by string equality and
     * returns the first match, or null when the product is unknown, has no one-time offer or its
     * code is not in the set.
     */
    private Currency getProductCurrency(String sku){

        Currency ret = null;
        ProductDetails p = findProduct(sku);

        if (p != null){

            ProductDetails.OneTimePurchaseOfferDetails details = p.getOneTimePurchaseOfferDetails();

            if (details != null) {

                String currency = details.getPriceCurrencyCode();

                GSLogger.info("GSPayGoogle [main]: GetCurrency '" + sku + "': currency code: " + currency);

                try {

                    // A linear scan: for a code like "EUR" it walks the set until
                    // getCurrencyCode() equals "EUR" and breaks there.
                    Iterator<Currency> it = supportedCurrencies.iterator();

                    while (it.hasNext()) {

                        Currency currentCurrency = it.next();

                        if (currentCurrency.getCurrencyCode().equals(currency)) {

                            GSLogger.info("GSPayGoogle [main]: GetCurrency: found currency " +
                                "corresponding to current product: " + currentCurrency.toString());

                            ret = currentCurrency;

                            break;

                        }

                    }

                } catch (Exception e) {

                    GSLogger.error("GSPayGoogle [main]: GetCurrency: exception on currency " +
                        "check: " + e.getMessage());

                }

            } else {

                GSLogger.info("GSPayGoogle [main]: GetCurrency '" + sku + "': " +
                    "item isn't a one time offer, will return empty string");

            }

        } else {

            GSLogger.warning("GSPayGoogle [main]: GetCurrency '" + sku + "': trying to get currency " +
                "for an unknown product (Is SKU correct? Is product request not finished yet?)'");

        }

        return ret;

    }

    /**
     * Returns the currency symbol via getProductCurrency; the symbol comes from
     * Currency.getSymbol() for the default locale, so one product can show different symbols on
     * devices with different locales, and it is "" when no currency is found.
     */
    @Override
    @NonNull
    public String GetCurrencyUnit(String sku){

        String ret = "";

        Currency currency = getProductCurrency(sku);

        if (currency != null){
            ret = currency.getSymbol();
        }

        GSLogger.info("GSPayGoogle [main]: GetCurrencyUnit '" + sku + "': " + ret);

        return ret;

    }

    @Override
    @NonNull
    public String GetDescription(String sku){

        String ret;

        ProductDetails p = findProduct(sku);

        if (p != null){

            ret = p.getDescription();

            GSLogger.info("GSPayGoogle [main]: GetDescription '" + sku + "': " + ret);

        } else {

            GSLogger.warning("GSPayGoogle [main]: GetDescription '" + sku + "': trying to GetPrice " +
                "for an unknown product (Is SKU correct? Is product request not finished yet?)'");

            ret = "";

        }

        return ret;

    }

    /**
     * Maps a billing response code to the shared fail reason; code 0 (OK) is not a failure and,
     * like any code not listed, such as -3, falls through to UNKNOWN with a log entry.
     */
    private GSPayFailReason toFailReason(int responseCode){

        GSPayFailReason reason = GSPayFailReason.UNKNOWN;

        switch (responseCode) {

            case 0:

                GSLogger.error("GSPayGoogle [main]: GetFailReason: trying to get fail reason for a successful status code");

                break;

            // -2 and 3 are FEATURE_NOT_SUPPORTED and BILLING_UNAVAILABLE in responseCodeName; both
            // mean the store cannot serve the request on this device.
            case -2:
            case 3:

                reason = GSPayFailReason.NOT_SUPPORTED;

                break;

            case 1:

                reason = GSPayFailReason.CANCELLED;

                break;

            // 2 is SERVICE_UNAVAILABLE; 12 has no name in responseCodeName, so it is logged as
            // "UNKNOWN" there but still maps to NETWORK here.
            case 2:
            case 12:

                reason = GSPayFailReason.NETWORK;

                break;

            case 4:

                reason = GSPayFailReason.UNAVAILABLE_SKU;

                break;

            case 5:

                reason = GSPayFailReason.DEVELOPER;

                break;

            case 6:

                reason = GSPayFailReason.FAILED;

                break;

            case 7:

                reason = GSPayFailReason.ALREADY_OWNED;

                break;

            case 8:

                reason = GSPayFailReason.NOT_OWNED;

                break;

            case -1:

                reason = GSPayFailReason.UNKNOWN;

                break;

            default:

                GSLogger.warning("GSPayGoogle [main]: GetFailReason: trying to get fail reason for a non supported status code: " + responseCode);

                break;

        }

        return reason;

    }

    private String getPurchaseJson(Purchase purchase){

        String ret = "";

        if (purchase != null){

            ret = purchase.getOriginalJson();

        }

        return ret;

    }

    /**
     * Thread-safe lookup of one cached product by exact, case-sensitive id; returns null when
     * nothing matches.
     */
    private ProductDetails findProduct(String sku){

        synchronized (productsLock) {

            return findProductIn(sku, products);

        }

    }

    /**
     * Caller must hold productsLock when passing the shared list; a null dataset gives null, and
     * the first entry with a matching id wins.
     */
    private ProductDetails findProductIn(String sku, List<ProductDetails> dataset) {

        ProductDetails ret = null;

        if (dataset != null) {

            for (ProductDetails p : dataset) {

                if (p.getProductId().equals(sku)) {

                    ret = p;

                    break;

                }

            }

        }

        return ret;

    }

    private int getPurchaseQuantity(Purchase purchase){

        int ret = 0;

        if (purchase != null){

            ret = purchase.getQuantity();

        }

        return ret;

    }

    /**
     * The store order id serves as the receipt everywhere in this class, including as the key for
     * purchaseDb records.
     */
    private String getPurchaseReceipt(Purchase purchase){

        String ret = "";

        if (purchase != null){

            ret = purchase.getOrderId();

        }

        return ret;

    }

    /**
     * Returns the request id that launchPurchaseFlow put into the billing flow's account
     * identifier, which is how a returned Purchase is linked back to its request; "" when the
     * purchase or its identifiers are missing.
     */
    private String getPurchaseRequestId(Purchase purchase){

        String ret = "";

        if (purchase != null){

            AccountIdentifiers accountId = purchase.getAccountIdentifiers();

            if (accountId != null){

                ret = accountId.getObfuscatedAccountId();

            }

        }

        return ret;

    }

    /**
     * Turns a response code into a readable name for logs only; codes outside -3..8 become
     * "UNKNOWN".
     */
    private String responseCodeName(int responseCode) {
        if (responseCode == -3){

            return "SERVICE_TIMEOUT";

        } else if (responseCode == -2){

            return "FEATURE_NOT_SUPPORTED";

        } else if (responseCode ==  -1){

            return "SERVICE_DISCONNECTED";

        } else if (responseCode ==  0){

            return "OK";

        } else if (responseCode ==  1){

            return "USER_CANCELED";

        } else if (responseCode ==  2){

            return "SERVICE_UNAVAILABLE";

        } else if (responseCode ==  3){

            return "BILLING_UNAVAILABLE";

        } else if (responseCode ==  4){

            return "ITEM_UNAVAILABLE";

        } else if (responseCode ==  5){

            return "DEVELOPER_ERROR";

        } else if (responseCode ==  6){

            return "ERROR";

        } else if (responseCode ==  7){

            return "ITEM_ALREADY_OWNED";

        } else if (responseCode ==  8){

            return "ITEM_NOT_OWNED";

        }

        return "UNKNOWN";

    }

    /**
     * Builds a log label, for example code 7 gives "Failure (code: 7: ITEM_ALREADY_OWNED)", code 1
     * gives "Cancelled (code: 1: USER_CANCELED)" and code 0 gives "Success (code: 0: OK)".
     */
    private String describeResponseCode(int responseCode){

        String ret = "";

        if (responseCode == 0){

            ret += "Success";

        } else if (responseCode == 1){

            ret += "Cancelled";

        } else {

            ret += "Failure";

        }

        ret += " (code: " + responseCode + ": " + responseCodeName(responseCode) + ")";

        return ret;

    }

    /**
     * Only single-product purchases are expected; the first product id is returned and an alert is
     * raised if the purchase carries more than one.
     */
    private String getPurchaseSku(Purchase purchase) {

        String ret = "";

        if (purchase != null){

            try {

                // An empty product list throws here before the size check runs; the catch below
                // then returns "".
                ret = purchase.getProducts().get(0);

                if (purchase.getProducts().size() != 1){

                    services.showAlert("GSPayGoogle [main]: GetSKU: more than one SKU within purchase: " + purchase.toString(), "gspaygoogle_unsupported_multiple_skus");

                }

            } catch (Exception e){

                GSLogger.info("GSPayGoogle [main]: GetSKU: exception (will return '" + ret + "'): " + e.getMessage());

            }

        }

        return ret;

    }

    private String getPurchaseSignature(Purchase purchase) {

        String ret = "";

        if (purchase != null){

            ret = purchase.getSignature();

        }

        return ret;

    }

    /**
     * Readable purchase state for logs; any state other than 0, 1 or 2 also raises an alert so it
     * is not silently ignored.
     */
    private String getPurchaseStateDescription(Purchase purchase){

        String ret = "UNKNOWN (purchase is null)";

        if (purchase != null){

            int state = purchase.getPurchaseState();

            if (state == 0){

                ret = "UNSPECIFIED_STATE";

            } else if (state == 1){

                ret = "PURCHASED";

            } else if (state == 2){

                ret = "PENDING";

            } else {

                ret = "UNKNOWN (" + state + ")";

                services.showAlert("GSPayGoogle [main]: GetStateDescription: try to get desc of unknown purchase state (" + state + ")", "gspaygoogle_unsupported_purchase_state");

            }

        }

        return ret;

    }

    private String getPurchaseToken(Purchase purchase){

        String ret = "";

        if (purchase != null){

            ret = purchase.getPurchaseToken();

        }

        return ret;

    }

    /**
     * Looks up the product type from the cached details for the purchase's SKU, so it is "" when
     * that product is not cached, for example after beforeQueryProducts cleared the cache.
     */
    private String getPurchaseProductType(Purchase purchase) {

        String ret = "";

        if (purchase != null){

            String sku = getPurchaseSku(purchase);

            ProductDetails p = findProduct(sku);

            if (p != null) {

                ret = p.getProductType();

            }

        }

        return ret;

    }

    /**
     * Reports the first blocking cause in order: Init not yet called, then a lost or never-made
     * billing connection, then the base class reason.
     */
    @Override
    public String GetUnreadyReason() {

        String ret;

        if (connectionHelper == null) {

            ret = "System is not initialized";

        } else {

            if (!connectionHelper.isConnected()) {

                ret = connectionHelper.getDisconnectReason();

            } else {

                ret = super.GetUnreadyReason();

            }

        }

        return ret;

    }

    /**
     * Parameter activity should be an instance of Activity which you use for purchases.
     */
    @Override
    public void Init(Activity activity, PurchaseCallback parentListenter) {

        // Listeners are built first because the billing client is created with purchaseListener;
        // the connection starts only after the client exists, and activity is stored before
        // super.Init so PurchaseImpl can rely on it.
        purchaseListener = new PurchaseListener(this);
        connectionHelper = new ConnectionHelper(this);
        productsListener = new ProductsListener(this, services);
        purchaseConsumer = new PurchaseConsumer(this);
        restoreListener = new RestoreListener(this);

        billingClient = BillingClient.newBuilder(activity).setListener(purchaseListener).enablePendingPurchases().build();

        connectionHelper.startConnection();

        this.activity = activity;

        super.Init(activity, parentListenter);

    }

    /**
     * True only when the SKU is present in the current product cache, so it is false for every SKU
     * while a query is in flight after the cache was cleared.
     */
    @Override
    public boolean IsAvailable(String sku) {

        boolean result = (findProduct(sku) != null);

        GSLogger.info("GSPayGoogle [main]: IsAvailable '" + sku + "': " + result);

        return result;

    }

    /**
     * Needs both the base readiness and a live billing connection; connectionHelper is null until
     * Init runs, which makes this false instead of throwing.
     */
    @Override
    public boolean IsReady() {

        return super.IsReady() &&
               (connectionHelper != null) &&
               connectionHelper.isConnected();

    }

    /**
     * The sandbox setting cannot be chosen through this API, so this store always reports itself
     * as not sandboxed.
     */
    @Override
    public boolean IsSandbox() {
        return false;
    }

    /**
     * Assumes Init ran, since connectionHelper and billingClient are dereferenced without null
     * checks; the helper is stopped before the client connection closes.
     */
    @Override
    public void OnDestroy() {

        super.OnDestroy();

        GSLogger.info("GSPayGoogle [main]: OnDestroy");

        connectionHelper.endConnection();

        billingClient.endConnection();

    }

    /**
     * Each resume re-queries owned purchases when ready, so purchases finished outside the app or
     * left unconsumed earlier get handled.
     */
    @Override
    public void OnResume() {

        super.OnResume();

        if (IsReady()){

            restoreTransactions();

        }

    }

    @Override
    public boolean IsQAPUSupported() {
        return true;
    }

    /**
     * For a SKU the base class marks as QAPU, the request id it saved is reused so a resumed
     * purchase keeps its identity; otherwise a fresh random UUID is used.
     */
    @Override
    public void PurchaseImpl(String sku){

        String restoredRequestId = null;

        if (super.isQapuSku(sku)){

            restoredRequestId = super.getQapuRequestId(sku);

        }

        String requestId = restoredRequestId;

        if (requestId == null){

            requestId = UUID.randomUUID().toString();

        }

        GSLogger.info("GSPayGoogle [main]: PurchaseImpl: starting for SKU: " + sku +
                   ", request ID " + (
                       restoredRequestId != null ? "restored" : "generated"
                   ) + " : " + requestId);

        // Recorded as pending before the flow launches, so a restore pass running at the same time
        // skips this purchase in handlePurchaseResponse instead of handling it twice.
        addPendingRequest(requestId);
        onPurchaseRequestIdSet(requestId);

        Activity localActivity = activity;

        final String finalRequestId = requestId;

        if (localActivity != null) {

            // The billing flow is launched on the UI thread of the stored activity; the request id
            // is copied into a final local because the lambda must capture an effectively final
            // value.
            localActivity.runOnUiThread(() -> launchPurchaseFlow(sku, finalRequestId));

        } else {

            // Without Init, activity is null and nothing is launched, but the id stays in
            // pendingRequests.
            services.showAlert("GSPayGoogle [main]: PurchaseImpl: called without being previously initialized", "gspaygoogle_purchase_without_init");

        }

    }

    @Override
    public String GetName() {
        return storeName2;
    }

    @Override
    public String GetVersion() {
        return sdkVersion;
    }

    /**
     * Converts the one-time offer price from micros, for example 1990000 micros becomes 1990000 *
     * 0.000001 = 1.99; unknown products and products without a one-time offer give 0.0.
     */
    @Override
    public double GetPriceAsDouble(String sku) {

        ProductDetails p = findProduct(sku);

        double ret = 0.0;
        long amountMicros = 0L;

        if (p != null){

            ProductDetails.OneTimePurchaseOfferDetails details = p.getOneTimePurchaseOfferDetails();

            if (details != null){

                amountMicros = details.getPriceAmountMicros();

                ret = (double)amountMicros * 0.000001;

            } else {

                GSLogger.info("GSPayGoogle [main]: GetPriceAsDouble '" + sku + "': " +
                    "item isn't a one time offer, will return empty string");

            }

        } else {

            GSLogger.warning("GSPayGoogle [main]: GetPriceAsDouble '" + sku + "': trying to get " +
                "an unknown product (Is SKU correct? Is product request not finished yet?)'");

        }

        GSLogger.info("GSPayGoogle [main]: GetPriceAsDouble '" + sku + "': converted '" + amountMicros + "' -> " + ret);

        return ret;

    }

    /**
     * Decimal string of GetPriceAsDouble, so a price of 1.99 gives "1.99" and an unknown product
     * gives "0.0" rather than "".
     */
    @Override
    @NonNull
    public String GetPriceAsString(String sku){

        double priceAsDouble = GetPriceAsDouble(sku);
        String ret = "";

        try {

            ret = Double.toString(priceAsDouble);

        } catch (Exception e){

            GSLogger.error("GSPayGoogle [main]: GetPriceAsString: exception converting double price '" + priceAsDouble + "' to string: " + e.getMessage());

        }

        GSLogger.info("GSPayGoogle [main]: GetPriceAsString '" + sku + "': converted '" + priceAsDouble + "' -> " + ret);

        return ret;

    }

    /**
     * Returns the store's own formatted price string, which already includes the currency sign; ""
     * for unknown products or products without a one-time offer.
     */
    @Override
    @NonNull
    public String GetPriceWithCurrency(String sku){

        ProductDetails p = findProduct(sku);

        String ret = "";

        if (p != null){

            if (p.getOneTimePurchaseOfferDetails() != null){

                ret = p.getOneTimePurchaseOfferDetails().getFormattedPrice();

                GSLogger.info("GSPayGoogle [main]: GetPriceWithCurrency '" + sku + "': " + ret);

            } else {

                GSLogger.info("GSPayGoogle [main]: GetPriceWithCurrency '" + sku + "': " +
                    "item isn't a one time offer, will return empty string");

            }

        } else {

            GSLogger.warning("GSPayGoogle [main]: GetPriceWithCurrency '" + sku + "': trying to get " +
                "an unknown product (Is SKU correct? Is product request not finished yet?)'");

        }

        return ret;

    }

    /**
     * Wraps the single SKU in a mutable list and reuses the batch query; the result comes later
     * through productsListener.
     */
    @Override
    public boolean QueryProductImpl(String sku){

        return queryProducts(new ArrayList<>(Collections.singletonList(sku)));

    }

    @Override
    public boolean QueryRegisteredProductsImpl(){

        return queryProducts(new ArrayList<>(getRegisteredSkus()));

    }

    /**
     * Sandbox mode cannot be switched from code here; the call only raises an alert and changes
     * nothing.
     */
    @Override
    public void SetSandbox(boolean sandboxed, boolean logging) {

        services.showAlert("GSPayGoogle [main]: SetSandbox: sandbox isn't controlled directly through API, refer to documentation", "gspaygoogle_setting_sandbox");

    }

    @Override
    @NonNull
    public String GetTitle(String sku) {

        String ret;
        ProductDetails p = findProduct(sku);

        if (p != null){

            ret = p.getTitle();

            GSLogger.info("GSPayGoogle [main]: GetTitle '" + sku + "': " + ret);

        } else {

            GSLogger.warning("GSPayGoogle [main]: GetTitle '" + sku + "': trying to GetPrice " +
                "for an unknown product (Is SKU correct? Is product request not finished yet?)'");

            ret = "";

        }

        return ret;

    }

    //region Helpers
    String describeResult(BillingResult result){

        // Joins the code label from describeResponseCode with the client's debug message, for
        // example "Success (code: 0: OK) (message: ...)".
        return "" +
                describeResponseCode(result.getResponseCode()) +
                " (message: " + result.getDebugMessage() + ")";

    }
    //endregion

    @Override
    protected void beforeQueryProducts(){

        // Empties the cache before a new query, so lookups return nothing until
        // handleProductsResponse refills it.
        synchronized (productsLock){
            products.clear();
        }

    }

    /**
     * Creates the lock and cache; LinkedList suits the remove-and-append replacement done in
     * handleProductsResponse.
     */
    @Override
    protected void initImpl() {

        productsLock = new Object();
        products = new LinkedList<>();

    }

    //region Listeners
    void handleProductsResponse(@NonNull BillingResult result, List<ProductDetails> details){

        // Merges returned product details into the cache even when the response code is a failure,
        // then reports either completion or failure along with the set of cached SKUs.
        GSLogger.info("GSPayGoogle [main]: HandleProductsResponse:\n" +
            "result: " + describeResult(result) + "\n" +
            "SKUs amount: " + getRegisteredSkus().size() + "\n" +
            "available products came: " + (
                details != null
                    ? Integer.valueOf(details.size())
                    : "'null'"
            )
        );

        // True once at least one product detail arrived, which is passed to onQueryFinished; an
        // empty or null list leaves it false.
        boolean hasProducts = false;

        if (details != null){

            synchronized (productsLock){

                for (ProductDetails p : details){

                    GSLogger.info("GSPayGoogle [main]: HandleProductsResponse: product: " + p.toString());

                    ProductDetails existingProduct = findProductIn(p.getProductId(), products);

                    GSLogger.info("GSPayGoogle [main]: HandleProductsResponse: existing product: " + existingProduct);

                    // Replacement is unconditional by id: the old entry is removed and the new one
                    // appended, so a refreshed product moves to the end of the list.
                    if (existingProduct != null){

                        GSLogger.info("GSPayGoogle [main]: HandleProductsResponse: it's an old product, but content differs, substituting the old with the new one");

                        products.remove(existingProduct);

                    }

                    products.add(p);

                    hasProducts = true;

                }

            }

        }

        // Taken after the merge so listeners see every SKU cached so far, including products from
        // earlier queries that were not cleared.
        Set<String> updatedProductSKUs = getCachedSkus();

        if (result.getResponseCode() == 0){

            onQueryFinished(updatedProductSKUs, hasProducts);

        } else {

            // On a failing code the reason comes from toFailReason, for example code 4 gives
            // UNAVAILABLE_SKU.
            firePurchaseQueryFailed(
                toFailReason(result.getResponseCode()),
                describeResult(result),
                updatedProductSKUs
            );

        }

    }

    /**
     * Returns a new set copied under the lock, so callers can iterate it while the cache keeps
     * changing; an uninitialized cache gives an empty set.
     */
    @Override
    protected Set<String> getCachedSkus() {

        Set<String> ret = new HashSet<>();

        synchronized (productsLock){

            if (products != null){

                for (ProductDetails p : products){

                    ret.add(p.getProductId());

                }

            }

        }

        return ret;

    }

    /**
     * Central handler for one purchase from either a purchase update or a restore; it first
     * filters out purchases already known, then routes by purchase state and response code.
     */
    void handlePurchaseResponse(@NonNull BillingResult result, Purchase purchase) {

        GSLogger.info("GSPayGoogle [main]: HandlePurchaseResponse:\n" +
            "result: " + describeResult(result) + "\n" +
            "purchase: " + getPurchaseJson(purchase) + "\n" +
            "signature: " + getPurchaseSignature(purchase) + "\n" +
            "receipt: " + getPurchaseReceipt(purchase) + "\n" +
            "quantity: " + getPurchaseQuantity(purchase)
        );

        // The record is keyed by the order id; when one exists the purchase has been seen before,
        // and the two checks below decide whether to handle it again.
        PurchaseRecord record = purchaseDb.getPurchaseRecord(getPurchaseReceipt(purchase), "");

        if (record != null) {

            GSLogger.info("GSPayGoogle [main]: HandlePurchaseResponse: purchase record found, status: " + record.getStatus());

            // An existing record whose request is still pending means this purchase is already
            // being processed in this session, usually because a restore ran beside the live flow.
            if (isPendingRequest(getPurchaseRequestId(purchase))) {

                GSLogger.info("GSPayGoogle [main]: HandlePurchaseResponse: this purchase was " +
                    "already processed or in progress, so skip further operations " +
                    "(in most cases it's just an attempt to restore transaction " +
                    "alongside with an actual purchase flow)");

                return;

            }

            // A CONSUMED record means validation and consumption were already done, so handling it
            // again would grant the item twice.
            if (record.getStatus() == GSPayPurchaseRecordStatus.CONSUMED) {

                GSLogger.info("GSPayGoogle [main]: HandlePurchaseResponse: this purchase was " +
                    "already processed and marked as CONSUMED, so skip further operations " +
                    "(in most cases it's just an attempt to restore transaction with " +
                    "skipped validation)");

                return;

            }

            GSLogger.info("GSPayGoogle [main]: HandlePurchaseResponse: " +
                "this purchase isn't in current purchases list, " + "so proceed with it's handling: " +
                pendingRequests.toString()
            );

        } else {

            GSLogger.info("GSPayGoogle [main]: HandlePurchaseResponse: " +
                "no purchase record found for this receipt, proceed with processing");

        }

        // Response code of the whole update; it decides success against failure only for purchases
        // in the purchased state.
        int del = result.getResponseCode();

        if (purchase != null) {

            String sku = getPurchaseSku(purchase);
            String requestId = getPurchaseRequestId(purchase);

            // The SKU and request id checks below only log mismatches and never stop processing; a
            // null value read from purchaseDb throws in equals and is caught and logged too.
            try {

                String lastSavedSKU = purchaseDb.getSku(requestId);

                if (!lastSavedSKU.equals(sku)) {

                    GSLogger.error("GSPayGoogle [main]: HandlePurchaseResponse: SKU from request saved in DB differs with one came with receipt: " + lastSavedSKU + " VS " + sku);

                }

                lastSavedSKU = purchaseDb.getLastSavedSku();

                if (!lastSavedSKU.equals(sku)) {

                    GSLogger.error("GSPayGoogle [main]: HandlePurchaseResponse: last SKU from saved in DB differs with one came with receipt: " + lastSavedSKU + " VS " + sku);

                }

            } catch (Exception e) {

                GSLogger.error("GSPayGoogle [main]: HandlePurchaseResponse: exception on SKU check: " + e.getMessage());

            }

            try {

                String lastSavedRequestId = purchaseDb.getLastSavedRequestId();

                if (!lastSavedRequestId.equals(requestId)) {

                    GSLogger.error("GSPayGoogle [main]: HandlePurchaseResponse: last requestID from saved in DB differs with one came with receipt: " + lastSavedRequestId + " VS " + requestId);

                }

            } catch (Exception e) {

                GSLogger.error("GSPayGoogle [main]: HandlePurchaseResponse: exception on requestID check: " + e.getMessage());

            }

            GSLogger.info("GSPayGoogle [main]: HandlePurchaseResponse: " +
                "purchase state: " + getPurchaseStateDescription(purchase));

            // purchase states: 0 - unspecified, 1 - purchased, 2 - pending
            switch (purchase.getPurchaseState()) {

                case 1:

                    // A purchased item with an OK code goes on to the product type check and
                    // validation; with any other code it is reported as a failure using the code's
                    // mapped reason.
                    if (del == 0) {

                        handleReceipt(purchase);

                    } else {

                        reportPurchaseFailure(
                            toFailReason(del),
                            sku,
                            getPurchaseReceipt(purchase),
                            requestId,
                            describeResult(result)
                        );

                    }

                    break;

                // Pending purchases are left alone and the request stays pending, so a later
                // update, or a restore pass, handles them once they change state.
                case 2:

                    GSLogger.info("GSPayGoogle [main]: HandlePurchaseResponse: " +
                        "PENDING state so waiting for an update");

                    break;

                // No receipt is available here, so the failure is reported with the last saved SKU
                // and request id from purchaseDb rather than values from the purchase.
                case 0:

                    reportPurchaseFailure(
                        toFailReason(del),
                        purchaseDb.getLastSavedSku(),
                        "",
                        purchaseDb.getLastSavedRequestId(),
                        describeResult(result) + " (UNSPECIFIED_STATE)"
                    );

                    break;

                default:

                    reportPurchaseFailure(
                        toFailReason(del),
                        purchaseDb.getLastSavedSku(),
                        "",
                        purchaseDb.getLastSavedRequestId(),
                        describeResult(result) + " (unknown purchase state: " +
                        purchase.getPurchaseState() + ")"
                    );

                    break;

            }

        } else {

            // A null purchase usually comes with a failing code, such as a cancelled flow; the
            // last saved SKU and request id stand in for the missing purchase.
            GSLogger.info("GSPayGoogle [main]: HandlePurchaseResponse: " +
                "product is null, " + "so use the last saved credentials");

            reportPurchaseFailure(
                toFailReason(del),
                purchaseDb.getLastSavedSku(),
                "",
                purchaseDb.getLastSavedRequestId(),
                describeResult(result) + " (purchase returned is null)"
            );

        }

    }

    /**
     * Fans a batch update out to handlePurchaseResponse one purchase at a time, all sharing the
     * same BillingResult.
     */
    void handlePurchasesUpdated(@NonNull BillingResult result,
                                List<Purchase> purchases) {

        GSLogger.info("GSPayGoogle [main]: HandlePurchasesUpdated:\n" +
            "result: " + describeResult(result) + "\n" +
            "products amount: " + (
                purchases != null
                    ? Integer.valueOf(purchases.size())
                    : "null"
            )
        );

        if (purchases != null){

            for (Purchase p : purchases){

                handlePurchaseResponse(result, p);

            }

        } else {

            // A null list still produces one failure report, so a cancelled or failed flow is not
            // left without an answer.
            handlePurchaseResponse(result, null);

        }

    }
    //endregion

    void handleReceipt(@NonNull Purchase purchase) {

        // Lets only products of type "inapp" reach validation; a cached product of another type
        // raises an alert and stops here, while an uncached product is let through without the
        // type check.
        GSLogger.info("GSPayGoogle [main]: HandleReceipt:\n" +
            "SKU: " + getPurchaseSku(purchase) + "\n" +
            "quantity: " + getPurchaseQuantity(purchase) + "\n" +
            "request: " + getPurchaseRequestId(purchase)
        );

        boolean proceed = true;
        ProductDetails product = findProduct(getPurchaseSku(purchase));

        if (product != null){

            String productType = getPurchaseProductType(purchase);

            GSLogger.info("GSPayGoogle [main]: HandleReceipt: product type: " + productType);

            if (!productType.equals("inapp")){

                services.showAlert("GSPayGoogle [main]: HandleReceipt: got receipt with unsupported product type (" + productType + "): " + getPurchaseSku(purchase), "gspaygoogle_unsupported_product_receipt");

                proceed = false;

            }

        } else {

            GSLogger.warning("GSPayGoogle [main]: HandleReceipt: ignoring product type, hope it is a consumable inapp");

        }

        if (proceed){

            handlePurchase(purchase);

        }

    }

    //region Purchase flow
    String buildLogPrefix(String methodNameOverride){

        // Builds the shared log prefix, for example "HandlePurchase" gives "GSPayGoogle [main]:
        // HandlePurchase: ".
        String ret = "";

        ret += "GSPayGoogle ";
        ret += "[main]";

        ret += ": ";

        ret += methodNameOverride;
        ret += ": ";

        return ret;

    }

    void logPurchaseEvent(String methodName, Purchase purchase){

        GSLogger.info(buildLogPrefix(methodName) +
            "\nSKU: " + getPurchaseSku(purchase) +
            "\nreceipt: " + getPurchaseReceipt(purchase) +
            "\nrequest: " + getPurchaseRequestId(purchase)
        );

    }

    /**
     * Every failure goes through here so the listener is told first and the request id is then
     * released from pendingRequests.
     */
    private void reportPurchaseFailure(GSPayFailReason reason,
                                      String sku,
                                      String receipt,
                                      String requestId,
                                      String errorDesc){

        firePurchaseFailed(reason, sku, receipt, requestId, errorDesc);

        removePendingRequest(requestId);

    }

    /**
     * In serverValidationTestMode a failed validation is treated as a success; otherwise the
     * record is marked CONSUMED and the purchase is consumed with the store before the failure is
     * reported.
     */
    private void handleValidationFailure(@NonNull Purchase purchase){

        if (serverValidationTestMode) {

            GSLogger.warning("GSPayGoogle [main]: HandleValidationFailure: return success as server validation in test mode");

            handleValidationSuccess(purchase);

        } else {

            final String itemReceipt = getPurchaseReceipt(purchase);
            String sku = getPurchaseSku(purchase);

            logPurchaseEvent("HandleValidationFailure", purchase);

            // Marking RECEIVED to CONSUMED keeps a later restore from validating this purchase
            // again; if the record is missing or in another state this only logs.
            PurchaseRecord rec = purchaseDb.getPurchaseRecord(itemReceipt, "");

            if (rec == null){

                GSLogger.error("GSPayGoogle [main]: HandleValidationFailure: no record in database (how it was pushed to validation?)");

            } else if (!purchaseDb.updatePurchaseStatus(
                itemReceipt,
                GSPayPurchaseRecordStatus.RECEIVED,
                GSPayPurchaseRecordStatus.CONSUMED
            )) {

                GSLogger.error("GSPayGoogle [main]: HandleValidationFailure: cannot mark it as fulfilled (is it in received state?)");

            }

            // Consumed even though validation failed, so the store stops returning this purchase
            // on each restore and the item can be bought again.
            consumePurchase(purchase);

            reportPurchaseFailure(
                GSPayFailReason.VERIFICATION_FAILED,
                sku,
                itemReceipt,
                getPurchaseRequestId(purchase),
                "Server validation failed"
            );

        }

    }

    /**
     * Finishes a validated purchase: a receipt already consumed is consumed again with the store
     * and reported as ALREADY_CONSUMED; otherwise the record moves to CONSUMED, the purchase is
     * consumed and success is fired.
     */
    private void handleValidationSuccess(@NonNull Purchase purchase){

        String itemReceipt = getPurchaseReceipt(purchase);
        String receipt = getPurchaseReceipt(purchase);
        String sku = getPurchaseSku(purchase);
        String fullResponse = "";

        // first tells whether the receipt was already consumed and second carries the message used
        // as the failure description.
        androidx.core.util.Pair<Boolean, String> checkResult = isReceiptConsumed(itemReceipt, "", sku);

        if (checkResult.first){

            logPurchaseEvent("HandleValidationSuccess: got purchase, but it's already consumed", purchase);

            consumePurchase(purchase);

            reportPurchaseFailure(
                GSPayFailReason.ALREADY_CONSUMED,
                getPurchaseSku(purchase),
                getPurchaseReceipt(purchase),
                getPurchaseRequestId(purchase),
                checkResult.second
            );

        } else {

            logPurchaseEvent("HandleValidationSuccess: got purchase", purchase);

            String requestId = getPurchaseRequestId(purchase);

            // A record can be in RECEIVED after a first validation or in VALIDATION_RETRY after an
            // earlier attempt; either is moved to VALIDATED, and failure of both is only logged.
            if (!purchaseDb.updatePurchaseStatus(itemReceipt,
                GSPayPurchaseRecordStatus.RECEIVED,
                GSPayPurchaseRecordStatus.VALIDATED
            )){

                if (!purchaseDb.updatePurchaseStatus(
                    itemReceipt,
                    GSPayPurchaseRecordStatus.VALIDATION_RETRY,
                    GSPayPurchaseRecordStatus.VALIDATED
                )) {

                    GSLogger.error("GSPayGoogle [main]: HandleValidationSuccess: cannot update status, continue anyway");

                }

            }

            // The database is marked CONSUMED before the store consume, so a restore arriving
            // meanwhile skips this purchase through the CONSUMED check in handlePurchaseResponse.
            if (purchaseDb.updatePurchaseStatus(
                itemReceipt,
                GSPayPurchaseRecordStatus.VALIDATED,
                GSPayPurchaseRecordStatus.CONSUMED
            )){

                GSLogger.info("GSPayGoogle [main]: HandleValidationSuccess: successfully updated purchase status to CONSUMED");

            } else {

                GSLogger.error("GSPayGoogle [main]: HandleValidationSuccess: cannot update status, fulfill and grant access anyway (as servers response has higher priority)");

            }

            // The store is told to consume even when the status updates failed, because the server
            // answer decides whether the item is granted.
            consumePurchase(purchase);

            GSLogger.info("GSPayGoogle [main]: HandleValidationSuccess: successfully paid and saved information!");

            try {

                // Builds the full response, for example {"originalJSON":"...","signature":"..."};
                // if building fails, fullResponse stays "" and success is still fired.
                JSONObject temp = new JSONObject();
                temp.put("originalJSON", getPurchaseJson(purchase));
                temp.put("signature", getPurchaseSignature(purchase));

                fullResponse = temp.toString();

            } catch (Exception e){

                GSLogger.error("GSPayGoogle [main]: HandleValidationSuccess: failed to add signature to full response JSON string: " + e.getMessage());

            }

            int quantity = getPurchaseQuantity(purchase);

            // Quantity comes from the purchase, so a multi-quantity purchase is reported with its
            // count in one event.
            super.firePurchaseSucceeded(sku, quantity, receipt, requestId, fullResponse);

            // Released only after success is fired, so the purchase counts as pending for its
            // whole handling.
            removePendingRequest(requestId);

        }

    }

    /**
     * Asks for details of every id as a one-time "inapp" product and returns true once the request
     * is sent; results arrive asynchronously through productsListener.
     */
    private boolean queryProducts(List<String> productIds) {

        //region Creating request parameters

        List<QueryProductDetailsParams.Product> products = new ArrayList<>();

        for (String productId : productIds){

            products.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType("inapp")
                    .build()
            );

        }

        //endregion

        //region Creating request

        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build();

        //endregion

        billingClient.queryProductDetailsAsync(queryParams, productsListener);

        return true;

    }

    /**
     * Asks the store for owned "inapp" purchases; results go to restoreListener, and purchases
     * already known are filtered out later in handlePurchaseResponse.
     */
    private void restoreTransactions() {

        GSLogger.info("GSPayGoogle [main]: RestoreTransactionsLeft");

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build(),
            restoreListener
        );

    }

    /**
     * Runs on the UI thread; the launch result is only logged, and any exception while building or
     * launching the flow is reported as a DEVELOPER failure for this request.
     */
    private void launchPurchaseFlow(String sku, String requestId){

        GSLogger.info("GSPayGoogle [main]: PurchaseImpl: before billing flow launch");

        try {

            // Uses the cached details, so the SKU must have been queried, and the cache not
            // cleared since, before buying.
            ProductDetails p = findProduct(sku);
            List<BillingFlowParams.ProductDetailsParams> pP = new LinkedList<>();

            pP.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(p)
                .build());

            // The request id is stored in both account and profile ids so getPurchaseRequestId can
            // read it back from the Purchase the store returns.
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(pP)
                .setObfuscatedAccountId(requestId)
                .setObfuscatedProfileId(requestId)
                .build();

            BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);

            GSLogger.info("GSPayGoogle [main]: PurchaseImpl: launch result: " + describeResult(result));

        } catch (Exception e){

            GSLogger.error("GSPayGoogle [main]: PurchaseImpl: exception during firing a " +
                "purchase flow: " + e.getMessage());

            reportPurchaseFailure(
                GSPayFailReason.DEVELOPER,
                sku,
                "",
                requestId,
                "Failed to launch purchase flow, exception: " + e.getMessage()
            );

        }

    }

    /**
     * Sends the purchase to server validation and handles the validation result.
     *
     * @param purchase
     */
    private void handlePurchase(@NonNull Purchase purchase) {

        logPurchaseEvent("HandlePurchase", purchase);

        try {

            // Carries the purchase JSON and signature for server checks; if adding them fails the
            // object is sent without them.
            JSONObject extraData = new JSONObject();

            try {

                extraData.put("pay_json", getPurchaseJson(purchase));
                extraData.put("pay_sign", getPurchaseSignature(purchase));

            } catch (Exception e){

                GSLogger.info("GSPayGoogle [main]: HandlePurchase: exception: " + e.getMessage());

            }

            // Validation runs in the base class; the "gp" tag and the request id go with the
            // receipt, and the result comes back through the listener below.
            super.validatePurchaseIfNeeded(
                getPurchaseSku(purchase),
                getPurchaseReceipt(purchase),
                "",
                extraData.toString(), "gp",
                new PaymentFlowListener() {

                    @Override
                    public void onStarted() {

                        // The server accepted the receipt, or validation was skipped.
                        handleValidationSuccess(purchase);

                    }

                    // The fail reason is not used; every validation failure takes the same path.
                    @Override
                    public void onPaymentFailed(GSPaymentFailReason failReason) {

                        handleValidationFailure(purchase);

                    }

                    // Completion goes through the same success path as onStarted.
                    @Override
                    public void onCompleted() {

                        handleValidationSuccess(purchase);

                    }

                },
                getPurchaseRequestId(purchase)
            );

        } catch (Exception e){

            // Any exception is only logged and the purchase is not consumed, so it is handled
            // again when a later update or restore returns it.
            GSLogger.info("GSPayGoogle [main]: HandlePurchase: exception while handling (just waiting for another callback from Google to try again): " + e.getMessage());

        }

    }
    //endregion

    @Override
    protected void onReadinessChanged(){

        // Each time the store becomes ready, restoreTransactions is handed to MainThreadRunner
        // with 100L, so purchases left from earlier sessions are handled once the connection is
        // up.
        super.onReadinessChanged();

        if (IsReady()){

            new MainThreadRunner(() -> restoreTransactions(), 100L);

        }

    }

}
