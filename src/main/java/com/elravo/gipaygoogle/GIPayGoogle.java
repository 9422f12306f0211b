/*
 * Adapts the Google Play Billing client to the GIPay provider base class. Init builds the client
 * and its helper listeners and connects; product queries and a cached product file fill a shared
 * SkuDetails list, which the Get* accessors read. PurchaseImpl records a request id in
 * pendingRequests and launches the billing flow on the UI thread. Results arrive through
 * handlePurchasesUpdated and handlePurchaseResponse, which pass purchased items through
 * handleReceipt and handlePurchase to server validation. The validation callbacks move the
 * purchaseDatabase record toward CONSUMED, consume the purchase, report to the base class and drop
 * the request id. initProductStorage must create skuLock and skuDetailsList before any product
 * lookup, and every later read or replacement of the list happens under skuLock.
 */
package com.elravo.gipaygoogle;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.elravo.giservices.GIServices;
import com.elravo.giservices.billing.GIPayFailReason;
import com.elravo.giservices.billing.GIPayPurchaseRecordStatus;
import com.elravo.giservices.billing.GIPaymentFailReason;
import com.elravo.giservices.utils.GILogger;

import d0.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import m1.c_2;

import org.json.JSONArray;
import org.json.JSONObject;

import payment.GIPay;
import payment.InitCallback;
import payment.PaymentCallback;
import payment.PurchaseRecord;

import tasks.DelayedTask;

/**
 * Google payment provider.
 */
@SuppressWarnings("UnusedDeclaration")
public class GIPayGoogle  extends GIPay {

    /** Name of the current payment provider */
    private final static String providerName = "Google";

    /** Current provider version */
    private final static String providerVersion = "2.0.1 (4.0.0)";

    /**
     * Key passed to both readEncodedFile and saveEncodedFile, so a list saved by
     * saveCachedProducts is found again by loadCachedProducts; both methods also share the layout
     * of a "products" array of strings.
     */
    private final static String cacheKey = "gi.gp.pr";

    /** Current activity */
    @Nullable
    private Activity activity = null;

    /** Set of the currencies supported in the system currently */
    @NonNull
    private final Set<Currency> supportedCurrencies;

    /** Set of purchase requests being active at the moment */
    @NonNull
    private final Set<String> pendingRequests;

    /** Google billing client being used  */
    @Nullable
    BillingClient billingClient = null;

    /**
     * Helper objects created in Init, each given this provider; Init passes updateHelper to the
     * billing client builder, restoreListener receives restore results, queryListener receives
     * product query results, and purchaseStore is handed to the consume call.
     */
    private QueryListener queryListener;
    private RestoreListener restoreListener;
    private UpdateHelper updateHelper;
    private ConnectionHelper connectionHelper;
    private PurchaseStore purchaseStore;

    /**
     * Monitor that guards the skuDetailsList reference; it is null until initProductStorage runs,
     * and synchronizing on it before then throws NullPointerException.
     */
    private Object skuLock;
    /**
     * Shared product list: writers build a separate copy, then swap the reference under skuLock,
     * so readers never see a half-built list. Only clearCachedProducts changes the list in place.
     */
    private List<SkuDetails> skuDetailsList;

    /**
     * Creates the Google payment provider
     */
    public GIPayGoogle(GIServices services) {
        super(services);
        supportedCurrencies = new HashSet<>();
        pendingRequests = new HashSet<>();
        billingClient = null;
        // Every currency the JVM knows is loaded here; findCurrency scans this set linearly to
        // turn a currency code into a Currency.
        supportedCurrencies.addAll(Currency.getAvailableCurrencies());
    }

    /**
     * Returns a new list whose entries are rebuilt from each stored entry's b() string, so a
     * caller can add or remove entries without touching the shared list until it assigns the
     * result back under skuLock. If an exception interrupts the copy, the entries copied so far
     * are returned.
     */
    private List<SkuDetails> getAvailableProducts() {
        synchronized (skuLock) {
            List<SkuDetails> result = new ArrayList<>();
            try {
                for (SkuDetails details : skuDetailsList) {
                    result.add(new SkuDetails(details.b()));
                }
            } catch (Exception e) {
                GILogger.error("GIPayGoogle [main]: GetProductsAvailableSafe: exception: " + e.getMessage());
            }
            return result;
        }
    }

    /**
     * Consumption happens after every validation outcome, success or failure, so the same purchase
     * is not delivered for handling again.
     */
    private void consumePurchase(@NonNull Purchase purchase) {
        GILogger.debug("GIPayGoogle [main]: Consume: " + getPurchaseJson(purchase));
        String token = getPackageName(purchase);
        // The receipt is put into purchaseStore under the same token that goes into the consume
        // parameters, before the call that also receives purchaseStore, so the entry already
        // exists when that object is used for this token.
        purchaseStore.putReceipt(token, getReceipt(purchase));

        c_2 consumeParams = c_2.b()
                .b(token)
                .a();
        billingClient.a(consumeParams, purchaseStore);
    }

    /**
     * pendingRequests holds the ids of purchases started by PurchaseImpl and not yet finished;
     * notifyFailure and handleValidationSuccess remove them, and handlePurchaseResponse uses
     * membership to skip duplicate deliveries.
     */
    private void addPurchaseRequest(@NonNull String requestId) {
        pendingRequests.add(requestId);
        GILogger.debug("GIPayGoogle [main]: CurrentPurchaseRequestsAdd: added request to current purchases pool: " + pendingRequests.toString());
    }

    private boolean isPendingRequest(@NonNull String requestId) {
        return pendingRequests.contains(requestId);
    }

    /**
     * Removing an id that is not present only logs, so calling this twice for one request, or for
     * the empty id of a purchase without account identifiers, does no harm.
     */
    private void removePurchaseRequest(@NonNull String requestId) {
        if (pendingRequests.contains(requestId)) {
            GILogger.debug("GIPayGoogle [main]: CurrentPurchaseRequestsRemove: remove request '" + requestId + "' from current purchases pool: " + pendingRequests.toString());
            GILogger.debug("GIPayGoogle [main]: CurrentPurchaseRequestsRemove: result = " + pendingRequests.remove(requestId));
        } else {
            GILogger.debug("GIPayGoogle [main]: CurrentPurchaseRequestsRemove: cannot find purchase with request '" + requestId + "' in active purchases pool: " + pendingRequests.toString());
        }
    }

    /**
     * Returns null when the sku is unknown or its currency code matches no entry in
     * supportedCurrencies; GetCurrencyUnit then answers with an empty string.
     */
    private Currency findCurrency(@NonNull String sku) {
        SkuDetails skuDetails = findSkuDetails(sku);
        Currency result = null;
        if (null != skuDetails) {
            String currencyCode = skuDetails.e();
            GILogger.debug("GIPayGoogle [main]: GetCurrency '" + sku + "': currency code: " + currencyCode);
            try {
                for (Currency curr : supportedCurrencies) {
                    if (curr.getCurrencyCode().equals(currencyCode)) {
                        result = curr;
                        GILogger.debug("GIPayGoogle [main]: GetCurrency: found currency corresponding to current product: " + result.toString());
                        break;
                    }
                }
            } catch (Exception e) {
                GILogger.error("GIPayGoogle [main]: GetCurrency: exception on currency check: " + e.getMessage());
            }
        } else {
            GILogger.warning("GIPayGoogle [main]: GetCurrency '" + sku + "': trying to get currency for an unknown product (Is SKU correct? Is product request not finished yet?)'");
        }
        return result;
    }

    /**
     * Maps a billing response code to the provider's failure reason. For example, code 3
     * (BILLING_UNAVAILABLE) becomes NOT_SUPPORTED and code 1 becomes CANCELLED. Code 0 is a
     * success, so it logs an error and returns UNKNOWN.
     */
    @NonNull
    private GIPayFailReason mapFailReason(int responseCode) {
        GIPayFailReason reason = GIPayFailReason.UNKNOWN;
        switch (responseCode) {
            case 0: // OK
                GILogger.error("GIPayGoogle [main]: GetFailReason: trying to get fail reason for a successful status code");
                break;
            case 1: // USER_CANCELED
                reason = GIPayFailReason.CANCELLED;
                break;
            case 3: // BILLING_UNAVAILABLE
            case -2: // FEATURE_NOT_SUPPORTED
                reason = GIPayFailReason.NOT_SUPPORTED;
                break;
            case 7: // ITEM_ALREADY_OWNED
                reason = GIPayFailReason.ALREADY_OWNED;
                break;
            case 8: // ITEM_NOT_OWNED
                reason = GIPayFailReason.NOT_OWNED;
                break;
            case 5: // DEVELOPER_ERROR
                reason = GIPayFailReason.DEVELOPER;
                break;
            case 2: // SERVICE_UNAVAILABLE
                reason = GIPayFailReason.NETWORK;
                break;
            case 6: // ERROR
                reason = GIPayFailReason.FAILED;
                break;
            case 4: // ITEM_UNAVAILABLE
                reason = GIPayFailReason.UNAVAILABLE_SKU;
                break;
            // Disconnection and timeout stay UNKNOWN without the warning logged for codes the
            // switch does not list.
            case -1: // SERVICE_DISCONNECTED
            case -3: // SERVICE_TIMEOUT
                break;
            default:
                GILogger.warning("GIPayGoogle [main]: GetFailReason: trying to get fail reason for a non supported status code: " + responseCode);
                break;
        }
        return reason;
    }

    /**
     * Like the other helpers below that take a nullable Purchase, returns an empty string for null
     * (getQuantity returns 0), so log lines and failure reports can be built when the purchase is
     * missing.
     */
    @NonNull
    private String getPurchaseJson(@Nullable Purchase purchase) {
        return (null != purchase) ? purchase.c() : "";
    }

    @NonNull
    private String getSkuDetailsJson(@Nullable SkuDetails skuDetails) {
        return (null != skuDetails) ? skuDetails.b() : "";
    }

    @Nullable
    private SkuDetails findSkuDetails(@NonNull String sku) {
        synchronized (skuLock) {
            return findSkuDetailsIn(sku, skuDetailsList);
        }
    }

    /**
     * Linear search for the first entry whose f() equals the sku; returns null for a null list or
     * no match. It takes no lock itself, so callers pass either a private copy or hold skuLock, as
     * findSkuDetails does.
     */
    @Nullable
    private SkuDetails findSkuDetailsIn(@NonNull String sku, @Nullable List<SkuDetails> products) {
        if (products == null) {
            return null;
        }
        SkuDetails skuDetails = null;
        for (SkuDetails details : products) {
            if (details.f().equals(sku)) {
                skuDetails = details;
                break;
            }
        }
        return skuDetails;
    }

    private int getQuantity(@Nullable Purchase purchase) {
        return (null != purchase) ? purchase.f() : 0;
    }

    @NonNull
    private String getReceipt(@Nullable Purchase purchase) {
        return (null != purchase) ? purchase.b() : "";
    }

    /**
     * Returns an empty string when the purchase or its AccountIdentifiers is null; otherwise the
     * id read here is what gets matched against pendingRequests and purchaseDatabase.
     */
    @NonNull
    private String getRequestId(@Nullable Purchase purchase) {
        String result = "";
        if (purchase != null) {
            AccountIdentifiers accountIdentifiers = purchase.a();
            if (accountIdentifiers != null) {
                result = accountIdentifiers.a();
            }
        }
        return result;
    }

    /**
     * Combines a coarse outcome with the code name; for example code 1 yields "Cancelled (code: 1:
     * USER_CANCELED)", and code 7 yields "Failure (code: 7: ITEM_ALREADY_OWNED)".
     */
    @NonNull
    private String describeResponseCode(int responseCode) {
        String result = "";
        if (responseCode == 0) {
            result += "Success";
        } else if (responseCode == 1) {
            result += "Cancelled";
        } else {
            result += "Failure";
        }
        result += " (code: " + responseCode + ": " + describeBillingCode(responseCode) + ")";
        return result;
    }

    /**
     * Takes the first element of purchase.h(). A list of any other size than one is reported to
     * services but the first element is still used; an exception such as an empty list leaves the
     * result as the empty string.
     */
    @NonNull
    private String getSku(@Nullable Purchase purchase) {
        String sku = "";
        if (null != purchase) {
            try {
                sku = purchase.h().get(0);
                if (purchase.h().size() != 1) {
                    services.reportError("GIPayGoogle [main]: GetSKU: more than one SKU within purchase: " + purchase.toString(),
                            "gipaygoogle_unsupported_multiple_skus");
                }
            } catch (Exception e) {
                GILogger.debug("GIPayGoogle [main]: GetSKU: exception (will return '" + sku + "'): " + e.getMessage());
            }
        }
        return sku;
    }

    @NonNull
    private String getSignature(@Nullable Purchase purchase) {
        return (null != purchase) ? purchase.g() : "";
    }

    /**
     * Builds a readable state name for logging: 0, 1 and 2 map to the names below, and any other
     * value is reported through services as an unsupported state.
     */
    @NonNull
    private String getStateDescription(@Nullable Purchase purchase) {
        String result;
        if (null != purchase) {
            int state = purchase.d();
            if (state == 0) {
                result = "UNSPECIFIED_STATE";
            } else if (state == 1) {
                result = "PURCHASED";
            } else if (state == 2) {
                result = "PENDING";
            } else {
                result = "UNKNOWN (" + state + ")";
                services.reportError("GIPayGoogle [main]: GetStateDescription: try to get desc of unknown purchase state (" + state + ")",
                        "gipaygoogle_unsupported_purchase_state");
            }
        } else {
            result = "UNKNOWN (purchase is null)";
        }
        return result;
    }

    @NonNull
    private String getPackageName(@Nullable Purchase purchase) {
        return (null != purchase) ? purchase.e() : "";
    }

    /**
     * Looks the purchase's sku up again in the shared list and returns its h() string, or an empty
     * string when the purchase is null or the product was never loaded.
     */
    @NonNull
    private String getProductType(@Nullable Purchase purchase) {
        if (null != purchase) {
            SkuDetails skuDetails = findSkuDetails(getSku(purchase));
            if (skuDetails != null) {
                return skuDetails.h();
            }
        }
        return "";
    }

    /**
     * Sends one purchase to the base class for server validation, wiring the three outcomes: a
     * failure goes to handleValidationFailure, and both validated and skipped go to
     * handleValidationSuccess.
     */
    private void handlePurchase(@NonNull Purchase purchase) {
        logPurchase("HandlePurchase", purchase);

        try {
            JSONObject paymentData = new JSONObject();
            try {
                paymentData.put("pay_json", getPurchaseJson(purchase));
                paymentData.put("pay_sign", getSignature(purchase));
            } catch (Exception e) {
                GILogger.debug("GIPayGoogle [main]: HandlePurchase: exception: " + e.getMessage());
            }
            // The sku, receipt, the JSON holding pay_json and pay_sign, the "gp" tag and the
            // purchase's request id are passed; a failure to fill paymentData is only logged, so
            // validation still runs with whatever fields were added.
            super.validatePurchase(getSku(purchase), getReceipt(purchase), "", paymentData.toString(), "gp",
                    new PaymentCallback() {
                        @Override
                        public void onValidationFailed(@NonNull GIPaymentFailReason reason) {
                            handleValidationFailure(purchase);
                        }

                        @Override
                        public void onValidated() {
                            handleValidationSuccess(purchase);
                        }

                        @Override
                        public void onValidationSkipped() {
                            handleValidationSuccess(purchase);
                        }
                    }, getRequestId(purchase));
        } catch (Exception e) {
            // An exception here leaves the purchase unconsumed and its request id still in
            // pendingRequests; nothing else is reported.
            GILogger.debug("GIPayGoogle [main]: HandlePurchase: exception while handling (just waiting for another callback from Google to try again): " + e.getMessage());
        }
    }

    /**
     * The base class is told about the failure before the request id is dropped from
     * pendingRequests.
     */
    private void notifyFailure(@NonNull GIPayFailReason reason, @NonNull String sku, @NonNull String receipt,
                               @NonNull String requestId, @NonNull String message) {
        super.onPurchaseFailed(reason, sku, receipt, requestId, message);
        removePurchaseRequest(requestId);
    }

    /**
     * Handles a rejected server validation: the record is moved from RECEIVED to CONSUMED, the
     * purchase is consumed, and the caller is notified with VERIFICATION_FAILED.
     */
    private void handleValidationFailure(@NonNull Purchase purchase) {

        // In test mode a rejection is turned into the success path, so the purchase is granted and
        // consumed as if validated.
        if (testMode) {
            GILogger.warning("GIPayGoogle [main]: HandleValidationFailure: return success as server validation in test mode");
            handleValidationSuccess(purchase);
            return;
        }

        String receipt = getReceipt(purchase);
        String sku = getSku(purchase);

        logPurchase("HandleValidationFailure", purchase);

        // A missing record or a record not in RECEIVED is only logged; consumption and the failure
        // report still happen.
        if (null == purchaseDatabase.findRecord(receipt, "")) {
            GILogger.error("GIPayGoogle [main]: HandleValidationFailure: no record in database (how it was pushed to validation?)");
        } else {
            if (!purchaseDatabase.updateStatus(receipt,
                    GIPayPurchaseRecordStatus.RECEIVED, GIPayPurchaseRecordStatus.CONSUMED)) {
                GILogger.error("GIPayGoogle [main]: HandleValidationFailure: cannot mark it as fulfilled (is it in received state?)");
            }
        }

        consumePurchase(purchase);

        notifyFailure(GIPayFailReason.VERIFICATION_FAILED, sku, receipt,
                getRequestId(purchase), "Server validation failed");
    }

    /**
     * Handles an accepted (or skipped) validation: rejects already-consumed receipts, moves the
     * database record to VALIDATED and then CONSUMED, consumes the purchase, reports success and
     * drops the request id.
     */
    private void handleValidationSuccess(@NonNull Purchase purchase) {

        String receipt = getReceipt(purchase);
        String sku = getSku(purchase);

        // When postCheck.a is true the receipt counts as already consumed: the purchase is
        // consumed again and reported as ALREADY_CONSUMED with postCheck.b as the message, and no
        // status change or success follows.
        d_2 postCheck = super.checkAlreadyConsumed(receipt, "", sku);
        if ((Boolean) postCheck.a) {
            // received and already consumed
            logPurchase("HandleValidationSuccess: got purchase, but it's already consumed", purchase);
            consumePurchase(purchase);
            notifyFailure(GIPayFailReason.ALREADY_CONSUMED, getSku(purchase), getReceipt(purchase),
                    getRequestId(purchase), (String) postCheck.b);
            return;
        }

        logPurchase("HandleValidationSuccess: got purchase", purchase);

        String receipt1 = getReceipt(purchase);
        // The record may come from either RECEIVED or VALIDATION_RETRY; the second transition is
        // tried only if the first fails, and failing both is logged but processing continues.
        if (!purchaseDatabase.updateStatus(receipt1, GIPayPurchaseRecordStatus.RECEIVED, GIPayPurchaseRecordStatus.VALIDATED)) {
            if (!purchaseDatabase.updateStatus(receipt1, GIPayPurchaseRecordStatus.VALIDATION_RETRY, GIPayPurchaseRecordStatus.VALIDATED)) {
                GILogger.error("GIPayGoogle [main]: HandleValidationSuccess: cannot update status, continue anyway");
            }
        }

        // The step to CONSUMED is needed because handlePurchaseResponse skips any purchase whose
        // record is already CONSUMED; a failed update is logged and success is still reported.
        if (!purchaseDatabase.updateStatus(receipt1, GIPayPurchaseRecordStatus.VALIDATED, GIPayPurchaseRecordStatus.CONSUMED)) {
            GILogger.error("GIPayGoogle [main]: HandleValidationSuccess: cannot update status, fulfill and grant access anyway (as servers response has higher priority)");
        } else {
            GILogger.debug("GIPayGoogle [main]: HandleValidationSuccess: successfully updated purchase status to CONSUMED");
        }

        consumePurchase(purchase);

        GILogger.debug("GIPayGoogle [main]: HandleValidationSuccess: successfully paid and saved information!");

        // The success payload bundles the purchase's c() string and g() string under originalJSON
        // and signature; if building it throws, an empty string is passed on instead.
        String fullJSON = "";
        try {
            JSONObject json = new JSONObject();
            json.put("originalJSON", getPurchaseJson(purchase));
            json.put("signature", getSignature(purchase));
            fullJSON = json.toString();
        } catch (Exception e) {
            GILogger.error("GIPayGoogle [main]: HandleValidationSuccess: failed to add signature to full response JSON string: " + e.getMessage());
        }
        String requestId = getRequestId(purchase);

        super.onPurchaseSucceeded(getSku(purchase), getQuantity(purchase), receipt1, requestId, fullJSON);

        removePurchaseRequest(requestId);
    }

    /**
     * Asks the billing client for details of the given skus as type "inapp"; results arrive later
     * at queryListener, and the return value is true on every path that returns.
     */
    private boolean queryProducts(@NonNull List<String> skuList) {
        // Query the product details asynchronously
        SkuDetailsParams.Builder querySkuDetailsParams = SkuDetailsParams.c();
        querySkuDetailsParams.b(skuList).c("inapp");
        billingClient.g(querySkuDetailsParams.a(), queryListener);
        return true;
    }

    /**
     * Asks the client for owned "inapp" purchases; results go to restoreListener. OnResume and
     * onPostInit call this only when IsReady is true.
     */
    private void restoreTransactions() {
        GILogger.debug("GIPayGoogle [main]: RestoreTransactionsLeft");
        billingClient.f("inapp", restoreListener);
    }

    /**
     * Runs on the UI thread from PurchaseImpl. The sku's details come from the shared list, and
     * the request id is given to the flow builder, so getRequestId can later read an id back from
     * the resulting purchase.
     */
    private void startPurchaseFlow(@NonNull String sku, @NonNull String requestId) {
        GILogger.debug("GIPayGoogle [main]: PurchaseImpl: before billing flow launch");
        try {
            SkuDetails skuDetails = findSkuDetails(sku);

            BillingFlowParams billingFlowParams = BillingFlowParams
                    .b()
                    .d(skuDetails)
                    .b(requestId)
                    .c(requestId)
                    .a();
            // The launch result is only logged; the purchase outcome itself arrives later through
            // handlePurchasesUpdated.
            BillingResult result = billingClient.d(activity, billingFlowParams);
            GILogger.debug("GIPayGoogle [main]: PurchaseImpl: launch result: " + describeResult(result));
        } catch (Exception e) {
            GILogger.error("GIPayGoogle [main]: PurchaseImpl: exception during firing a purchase flow: " + e.getMessage());
            // Any exception while building or launching the flow is reported as a DEVELOPER
            // failure with an empty receipt, which also removes the request id from
            // pendingRequests.
            notifyFailure(GIPayFailReason.DEVELOPER, sku, "", requestId,
                    "Failed to launch purchase flow, exception: " + e.getMessage());
        }
    }

    /**
     * Returns the e() string of the sku's details, or an empty string when the sku has not been
     * loaded by a query or the cache.
     */
    @NonNull
    @Override
    public String GetCurrencyCode(@NonNull String sku) {
        String result = "";
        SkuDetails skuDetails = findSkuDetails(sku);
        if (skuDetails != null) { // good case
            result = skuDetails.e();
            GILogger.debug("GIPayGoogle [main]: GetCurrencyCode '" + sku + "': " + result);
        } else {
            GILogger.warning("GIPayGoogle [main]: GetCurrencyCode '" + sku + "': trying to GetCurrency for an unknown product (Is SKU correct? Is product request not finished yet?)'");
        }
        return result;
    }

    /**
     * The symbol comes from Currency.getSymbol for the default locale; an unknown sku or an
     * unmatched currency code gives an empty string.
     */
    @NonNull
    @Override
    public String GetCurrencyUnit(@NonNull String sku) {
        String result = "";
        Currency currency = findCurrency(sku);
        if (null != currency) {
            result = currency.getSymbol();
        }
        GILogger.debug("GIPayGoogle [main]: GetCurrencyUnit '" + sku + "': " + result);
        return result;
    }

    @Nullable
    @Override
    public String GetDescription(@NonNull String sku) {
        String result = "";
        SkuDetails skuDetails = findSkuDetails(sku);
        if (skuDetails != null) {
            result = skuDetails.a();
            GILogger.debug("GIPayGoogle [main]: GetDescription '" + sku + "': " + result);
        } else {
            GILogger.warning("GIPayGoogle [main]: GetDescription '" + sku + "': trying to GetPrice for an unknown product (Is SKU correct? Is product request not finished yet?)'");
        }
        return result;
    }

    /**
     * Scales the long d() value by one millionth: for example 1990000 becomes 1.99. An unknown sku
     * returns 0.0.
     */
    @Override
    public double GetPriceAsDouble(@NonNull String sku) {
        long microsecs = 0;
        double result = 0.0;
        SkuDetails skuDetails = findSkuDetails(sku);
        if (skuDetails != null) {
            microsecs = skuDetails.d();
            result = (double) microsecs * 0.000001;
        } else {
            GILogger.warning("GIPayGoogle [main]: GetPriceAsDouble '" + sku + "': trying to get an unknown product (Is SKU correct? Is product request not finished yet?)'");
        }
        GILogger.debug("GIPayGoogle [main]: GetPriceAsDouble '" + sku + "': converted '" + microsecs + "' -> " + result);
        return result;
    }

    @NonNull
    @Override
    public String GetPriceAsString(@NonNull String sku) {
        double price = GetPriceAsDouble(sku);
        String result = "";
        try {
            result = Double.toString(price);
        } catch (Exception e) {
            GILogger.error("GIPayGoogle [main]: GetPriceAsString: exception converting double price '" + price + "' to string: " + e.getMessage());
        }
        GILogger.debug("GIPayGoogle [main]: GetPriceAsString '" + sku + "': converted '" + price + "' -> " + result);
        return result;
    }

    /**
     * Returns the c() string of the sku's details, or an empty string for an unknown sku.
     */
    @NonNull
    @Override
    public String GetPriceWithCurrency(@NonNull String sku) {
        String result = "";
        SkuDetails skuDetails = findSkuDetails(sku);
        if (skuDetails != null) {
            result = skuDetails.c();
            GILogger.debug("GIPayGoogle [main]: GetPriceWithCurrency '" + sku + "': " + result);
        } else {
            GILogger.warning("GIPayGoogle [main]: GetPriceWithCurrency '" + sku + "': trying to get an unknown product (Is SKU correct? Is product request not finished yet?)'");
        }
        return result;
    }

    @NonNull
    @Override
    public String GetTitle(@NonNull String sku) {
        String result = "";
        SkuDetails skuDetails = findSkuDetails(sku);
        if (skuDetails != null) {
            result = skuDetails.g();
            GILogger.debug("GIPayGoogle [main]: GetTitle '" + sku + "': " + result);
        } else {
            GILogger.warning("GIPayGoogle [main]: GetTitle '" + sku + "': trying to GetPrice for an unknown product (Is SKU correct? Is product request not finished yet?)'");
        }
        return result;
    }

    /**
     * Checks, in order: Init has not run, the connection is down (the helper's own reason is
     * returned), then the base class reason.
     */
    @NonNull
    @Override
    public String GetUnreadyReason() {
        if (null == connectionHelper) return "System is not initialized";
        if (!connectionHelper.isConnected()) return connectionHelper.getDisconnectReason();
        return super.GetUnreadyReason();
    }

    /**
     * The helpers are created first because the client builder takes updateHelper. connect runs
     * only after billingClient is assigned, and the base Init runs last, after activity is set.
     */
    @Override
    public void Init(@NonNull Activity mainActivity, @NonNull InitCallback callback) {
        updateHelper = new UpdateHelper(this);
        connectionHelper = new ConnectionHelper(this);
        queryListener = new QueryListener(this, services);
        purchaseStore = new PurchaseStore(this);
        restoreListener = new RestoreListener(this);

        billingClient = BillingClient.e(mainActivity)
                .c(updateHelper)
                .b()
                .a();

        connectionHelper.connect();

        activity = mainActivity;
        super.Init(mainActivity, callback);
    }

    /**
     * Gets the current version for this payment provider.
     *
     * @return version of this payment provider.
     */
    @NonNull
    @Override
    public String GetVersion() {
        return providerVersion;
    }

    /**
     * True only once a product query or a cache load has put the sku into the shared list.
     */
    @Override
    public boolean IsAvailable(@NonNull String sku) {
        boolean result = findSkuDetails(sku) != null;
        GILogger.debug("GIPayGoogle [main]: IsAvailable '" + sku + "': " + result);
        return result;
    }

    @Override
    public boolean IsQAPUSupported() {
        return true;
    }

    /**
     * Requires the base class to be ready and the connection helper to exist and report a
     * connection, so it is false before Init.
     */
    @Override
    public boolean IsReady() {
        return super.IsReady()
                && null != connectionHelper
                && connectionHelper.isConnected();
    }

    @Override
    public boolean IsSandbox() {
        return false;
    }

    /**
     * Uses connectionHelper and billingClient, which only Init assigns, so it relies on Init
     * having run first.
     */
    @Override
    public void OnDestroy() {
        super.OnDestroy();
        GILogger.debug("GIPayGoogle [main]: OnDestroy");
        connectionHelper.disconnect();
        billingClient.b();
    }

    /**
     * On each resume, when ready, owned purchases are queried again; handlePurchaseResponse then
     * skips those still pending or already CONSUMED.
     */
    @Override
    public void OnResume() {
        super.OnResume();
        if (IsReady()) {
            restoreTransactions();
        }
    }

    /**
     * Starts a purchase for a sku. A request id saved by the base class for that sku is reused;
     * otherwise a random UUID is made. The id is registered locally and with the base class before
     * the flow is launched.
     */
    @Override
    public void PurchaseImpl(@NonNull String sku) {
        String presetRequestId = super.hasSavedRequestId(sku) ? super.getSavedRequestId(sku) : null;
        String requestId;
        if (null != presetRequestId) {
            requestId = presetRequestId;
        } else {
            requestId = UUID.randomUUID().toString();
        }

        GILogger.debug("GIPayGoogle [main]: PurchaseImpl: starting for SKU: " + sku + ", request ID " +
                (null != presetRequestId ? "restored" : "generated") + " : " + requestId);

        // Registration happens before launch, so a result arriving during the flow already finds
        // the id in pendingRequests and in the base class.
        addPurchaseRequest(requestId);
        super.registerPurchaseRequest(requestId);

        // Without an activity (Init not called) an error is reported and no flow is launched.
        if (null != activity) {
            activity.runOnUiThread(() -> startPurchaseFlow(sku, requestId));
        } else {
            services.reportError("GIPayGoogle [main]: PurchaseImpl: called without being previously initialized",
                    "gipaygoogle_purchase_without_init");
        }
    }

    @Override
    public boolean QueryProductImpl(@NonNull String sku) {
        List<String> skuList = new ArrayList<>(Collections.singletonList(sku));
        return queryProducts(skuList);
    }

    /**
     * Queries every sku in the base class's registeredProducts in one request.
     */
    @Override
    public boolean QueryRegisteredProductsImpl() {
        List<String> skuList = new ArrayList<>(registeredProducts);
        return queryProducts(skuList);
    }

    /**
     * The server's suggestion is ignored; 7200 is always passed to the base class instead.
     */
    @Override
    protected int resolveCacheTime(int serverSuggestion) {
        return super.resolveCacheTime(7200);
    }

    /**
     * Merges the cached product file into a copy of the current list, adding only skus not already
     * present, so entries already in memory take priority over cached ones. Returns true only if
     * at least one entry was added: with 2 in memory and 3 cached, one of them overlapping, the
     * list grows to 4 and the result is true.
     */
    @Override
    protected boolean loadCachedProducts() {
        GILogger.debug("GIPayGoogle [main]: CachedProductsLoadImpl: start");

        List<SkuDetails> products = getAvailableProducts();
        int originalSize = products.size();

        try {
            String raw = services.readEncodedFile(cacheKey, true);
            GILogger.debug("GIPayGoogle [main]: CachedProductsLoadImpl: loaded: " + raw);
            if (!raw.isEmpty()) {
                JSONObject json = new JSONObject(raw);
                JSONArray ar = json.getJSONArray("products");

                for (int i = 0;  i < ar.length(); i++) {
                    SkuDetails details = new SkuDetails(ar.getString(i));
                    // Duplicates are judged by the f() string; a cached entry for a sku already in
                    // the list is dropped.
                    if (null == findSkuDetailsIn(details.f(), products)) {
                        products.add(details);
                    }
                }

                GILogger.debug("GIPayGoogle [main]: CachedProductsLoadImpl: before loading = " + originalSize + ", after loading = " + products.size());
            } else {
                GILogger.debug("GIPayGoogle [main]: CachedProductsLoadImpl: empty file");
            }
        } catch (Exception e) {
            GILogger.error("GIPayGoogle [main]: CachedProductsLoadImpl: exception during loading: " + e.getMessage());
        }

        GILogger.debug("GIPayGoogle [main]: CachedProductsLoadImpl: finish");

        // The merged copy replaces the shared list even when reading or parsing threw partway,
        // keeping the entries added before the exception.
        synchronized (skuLock) {
            skuDetailsList = products;
        }

        return products.size() - originalSize > 0;
    }

    /**
     * Writes each entry's b() string into a "products" array, the same layout loadCachedProducts
     * parses; returns false if building or saving throws.
     */
    @Override
    protected boolean saveCachedProducts() {
        GILogger.debug("GIPayGoogle [main]: CachedProductsSaveImpl: start");

        boolean result = true;
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            json.put("products", array);
            synchronized (skuLock) {
                for (SkuDetails details : skuDetailsList) {
                    array.put(details.b());
                }
            }

            String raw = json.toString();
            services.saveEncodedFile(cacheKey, raw, true);
            GILogger.debug("GIPayGoogle [main]: CachedProductsSaveImpl: saved: " + raw);
        } catch (Exception e) {
            GILogger.error("GIPayGoogle [main]: CachedProductsSaveImpl: exception: " + e.getMessage());
            result = false;
        }

        GILogger.debug("GIPayGoogle [main]: CachedProductsSaveImpl: finish, result: " + result);

        return result;
    }

    @Override
    protected boolean isCacheEnabled() {
        return true;
    }

    /**
     * Empties the shared list in place rather than replacing it, so readers that hold the same
     * reference also see it empty.
     */
    @Override
    protected void clearCachedProducts() {
        synchronized (skuLock) {
            skuDetailsList.clear();
        }
    }

    /**
     * Creates the lock and an empty list; this must run before any method that synchronizes on
     * skuLock.
     */
    @Override
    protected void initProductStorage() {
        skuLock = new Object();
        skuDetailsList = new LinkedList<>();
    }

    /**
     * Collects the f() string of each loaded product into a new set, so duplicates collapse and
     * callers get a copy rather than the shared list.
     */
    @Override
    protected Set<String> getProductIds() {
        Set<String> products = new HashSet<>();
        synchronized (skuLock) {
            List<SkuDetails> available = skuDetailsList;
            if (available != null) {
                for (SkuDetails details : available) {
                    products.add(details.f());
                }
            }
        }
        return products;
    }

    /**
     * Both flags are ignored; every call only reports an error through services.
     */
    @Override
    public void SetSandbox(boolean isTestMode, boolean isSandboxMode) {
        services.reportError("GIPayGoogle [main]: SetSandbox: sandbox isn't " +
                "controlled directly through API, refer to documentation","gipaygoogle_setting_sandbox");
    }

    /**
     * Gets the provider's name
     *
     * @return name (id) of the provider
     */
    @NonNull
    @Override
    public String GetName() {
        return providerName;
    }

    /**
     * Joins the described response code with the result's a() string, for example "Success (code:
     * 0: OK) (message: ...)".
     */
    @NonNull
    String describeResult(@NonNull BillingResult billingResult) {
        String result = "";
        result += describeResponseCode(billingResult.b());
        result += " (message: " + billingResult.a() + ")";
        return result;
    }

    /**
     * Merges a product query reply into a copy of the shared list: unknown skus are added, and
     * skus whose b() string differs replace the old entry. hadUpdates records whether anything
     * changed. The copy always replaces the shared list, and the base class is then told of
     * success or failure with the full set of loaded skus.
     */
    void handleProductsResponse(@NonNull BillingResult billingResult,
                                @Nullable List<SkuDetails> products) {
        List<SkuDetails> allProducts = getAvailableProducts();
        GILogger.debug("GIPayGoogle [main]: HandleProductsResponse:" +
                "\nresult: " + describeResult(billingResult) +
                "\nSKUs amount: " + registeredProducts.size() +
                "\navailable products came: " + ((products != null) ? products.size() : "'null'") +
                "\nalready presented: " + ((allProducts != null) ? allProducts.size() : "null"));

        boolean hadUpdates = false;
        if (products != null) {
            for (SkuDetails newProduct : products) {
                GILogger.debug("GIPayGoogle [main]: HandleProductsResponse: product: " + getSkuDetailsJson(newProduct));
                SkuDetails existing = findSkuDetailsIn(newProduct.f(), allProducts);
                GILogger.debug("GIPayGoogle [main]: HandleProductsResponse: existing product: " + existing);
                if (null == existing) {
                    GILogger.debug("GIPayGoogle [main]: HandleProductsResponse: it's a new product, adding it to the list");
                    allProducts.add(newProduct);
                } else if (!existing.b().equals(newProduct.b())){
                    GILogger.debug("GIPayGoogle [main]: HandleProductsResponse: it's an old product, but content " +
                            "differs, substituting the old with the new one");
                    allProducts.remove(existing);
                    allProducts.add(newProduct);
                } else {
                    continue;
                }
                hadUpdates = true;
            }
        }

        // The set passed to the base class holds every loaded sku, not only those in this reply.
        Set<String> presentedProducts = new HashSet<>();
        if (allProducts != null) {
            for (SkuDetails details : allProducts) {
                presentedProducts.add(details.f());
            }
        }

        synchronized (skuLock) {
            skuDetailsList = allProducts;
        }

        // The merge happens even when the code is not 0, so products returned with a failed result
        // are still kept.
        if (billingResult.b() == 0) {
            super.onProductsReceived(presentedProducts, hadUpdates);
        } else {
            super.onProductsFailed(mapFailReason(billingResult.b()), describeResult(billingResult), presentedProducts);
        }
    }

    /**
     * Handles one purchase delivered by the client. If purchaseDatabase already has a record for
     * the receipt, the purchase is skipped when its request id is still pending or its record is
     * CONSUMED, which stops the same purchase from being processed twice when a restore and an
     * active flow overlap. Otherwise it checks the sku and request id against the database, then
     * acts on the purchase state.
     */
    void handlePurchaseResponse(@NonNull BillingResult billingResult,
                                @Nullable Purchase purchase) {
        GILogger.debug("GIPayGoogle [main]: HandlePurchaseResponse:" +
                "\nresult: " + describeResult(billingResult) +
                "\npurchase: " + getPurchaseJson(purchase) +
                "\nsignature: " + getSignature(purchase) +
                "\nreceipt: " + getReceipt(purchase) +
                "\nquantity: " + getQuantity(purchase));

        PurchaseRecord existingRecord = purchaseDatabase.findRecord(getReceipt(purchase), "");
        // With a record present the pending check comes first, so a purchase still in progress is
        // skipped whatever its status.
        if (null != existingRecord) {
            GILogger.debug("GIPayGoogle [main]: HandlePurchaseResponse: purchase record found, status: " + existingRecord.getStatus());

            // Skip purchases that are in progress or already consumed
            if (isPendingRequest(getRequestId(purchase))) {
                GILogger.debug("GIPayGoogle [main]: HandlePurchaseResponse: this purchase was already processed or in progress, " +
                        "so skip further operations (in most cases it's just an attempt to restore transaction alongside with an actual purchase flow)");
                return;
            } else if (existingRecord.getStatus() == GIPayPurchaseRecordStatus.CONSUMED){
                GILogger.debug("GIPayGoogle [main]: HandlePurchaseResponse: this purchase was already processed and marked as CONSUMED" +
                        ", so skip further operations (in most cases it's just an attempt to restore transaction with skipped validation)");
                return;
            } else {
                GILogger.debug("GIPayGoogle [main]: HandlePurchaseResponse: this purchase isn't in current purchases list, " +
                        "so proceed with it's handling: " + pendingRequests.toString());
            }
        } else {
            GILogger.debug("GIPayGoogle [main]: HandlePurchaseResponse: no purchase record found for this receipt, proceed with processing");
        }

        int responseCode = billingResult.b();
        if (null != purchase) {
            String purchaseSku = getSku(purchase);
            String requestId = getRequestId(purchase);

            // These comparisons with the database's saved sku and request id only log mismatches;
            // they never stop processing.
            try {
                String sku = purchaseDatabase.getSkuForRequest(requestId);
                if (!sku.equals(purchaseSku)) {
                    GILogger.error("GIPayGoogle [main]: HandlePurchaseResponse: SKU from request saved in DB differs with one came with receipt: " +
                            sku + " VS " + purchaseSku);
                }
                sku = purchaseDatabase.getLastSku();
                if (!sku.equals(purchaseSku)) {
                    GILogger.error("GIPayGoogle [main]: HandlePurchaseResponse: last SKU from saved in DB differs with one came with receipt: " +
                            sku + " VS " + purchaseSku);
                }
            } catch (Exception e) {
                GILogger.error("GIPayGoogle [main]: HandlePurchaseResponse: exception on SKU check: " + e.getMessage());
            }

            try {
                String tmpRequestId = purchaseDatabase.getLastRequestId();
                if (!tmpRequestId.equals(requestId)) {
                    GILogger.error("GIPayGoogle [main]: HandlePurchaseResponse: last requestID from saved in DB differs with one came with receipt: " +
                            tmpRequestId + " VS " + requestId);
                }
            } catch (Exception e) {
                GILogger.error("GIPayGoogle [main]: HandlePurchaseResponse: exception on requestID check: " + e.getMessage());
            }

            GILogger.debug("GIPayGoogle [main]: HandlePurchaseResponse: purchase state: " + getStateDescription(purchase));
            // State 1 with response code 0 goes on to handleReceipt; state 1 with any other code
            // is a failure. State 2 waits for a later update, and other states fail using the last
            // sku and request id saved in the database, since no receipt is trusted.
            switch (purchase.d()) {
                case 1: // PURCHASED
                    if (responseCode == 0) {
                        handleReceipt(purchase);
                    } else {
                        notifyFailure(mapFailReason(responseCode), purchaseSku, getReceipt(purchase),
                                getRequestId(purchase), describeResult(billingResult));
                    }
                    break;
                case 2: // PENDING
                    GILogger.debug("GIPayGoogle [main]: HandlePurchaseResponse: PENDING state so waiting for an update");
                    break;
                case 0: // UNSPECIFIED_STATE
                    notifyFailure(mapFailReason(responseCode), purchaseDatabase.getLastSku(), "",
                            purchaseDatabase.getLastRequestId(),describeResult(billingResult) + " (UNSPECIFIED_STATE)");
                    break;
                default:
                    notifyFailure(mapFailReason(responseCode), purchaseDatabase.getLastSku(), "",
                            purchaseDatabase.getLastRequestId(),describeResult(billingResult) + " (unknown purchase state: " + purchase.d() + ")");
                    break;
            }
        } else {
            // Without a purchase the only identifiers available are the last sku and request id
            // saved in the database.
            GILogger.debug("GIPayGoogle [main]: HandlePurchaseResponse: product is null, so use the last saved credentials");
            notifyFailure(mapFailReason(responseCode), purchaseDatabase.getLastSku(), "",
                    purchaseDatabase.getLastRequestId(),describeResult(billingResult) + " (purchase returned is null)");
        }
    }

    /**
     * Each purchase in the list is handled with the same billing result; a null list still
     * produces one call with a null purchase, which becomes a failure report.
     */
    void handlePurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        GILogger.debug("GIPayGoogle [main]: HandlePurchasesUpdated:" +
                "\nresult: " + describeResult(billingResult) +
                "\nproducts amount: " + ((null != purchases) ? purchases.size() : "null"));
        if (null != purchases) {
            for (Purchase product : purchases) {
                handlePurchaseResponse(billingResult, product);
            }
        } else {
            handlePurchaseResponse(billingResult, null);
        }
    }
    /**
     * Only "inapp" products go on to validation. A known product of another type is reported and
     * dropped, and an unknown sku is passed on without a type check.
     */
    void handleReceipt(@NonNull Purchase purchase) {
        GILogger.debug("GIPayGoogle [main]: HandleReceipt:" +
                "\nSKU: " + getSku(purchase) +
                "\nquantity: " + getQuantity(purchase) +
                "\nrequest: " + getRequestId(purchase));

        boolean result = true;
        SkuDetails details = findSkuDetails(getSku(purchase));
        if (details != null) {
            String type = getProductType(purchase);
            GILogger.debug("GIPayGoogle [main]: HandleReceipt: product type: " + type);
            if (!type.equals("inapp")) {
                services.reportError("GIPayGoogle [main]: HandleReceipt: got receipt with unsupported product type (" +
                        type + "): " + getSku(purchase), "gipaygoogle_unsupported_product_receipt");
                result = false;
            }
        } else {
            GILogger.warning("GIPayGoogle [main]: HandleReceipt: ignoring product type, hope it is a consumable inapp");
        }
        if (result) {
            handlePurchase(purchase);
        }
    }

    /**
     * Builds the common log prefix; for example "HandlePurchase" becomes "GIPayGoogle [main]:
     * HandlePurchase: ".
     */
    @NonNull
    String buildLogPrefix(@NonNull String text) {
        String result = "GIPayGoogle" + " ";
        result += "[main]";
        result += ": ";
        result += text;
        result += ": ";
        return result;
    }

    /**
     * Logs the sku, receipt and request id under the given action; a null purchase logs empty
     * values through the null-tolerant getters.
     */
    void logPurchase(@NonNull String action, @Nullable Purchase purchase) {
        GILogger.debug(buildLogPrefix(action) +
                "\nSKU: " + getSku(purchase) +
                "\nreceipt: " + getReceipt(purchase) +
                "\nrequest: " + getRequestId(purchase));
    }

    /**
     * After base initialization, a restore is scheduled through DelayedTask with a delay argument
     * of 100, but only when the provider is already ready.
     */
    @Override
    protected void onPostInit() {
        super.onPostInit();
        if (IsReady()) {
            new DelayedTask(this::restoreTransactions, 100L);
        }
    }

    /**
     * Gives the name of each billing response code used in mapFailReason's case comments, and
     * "UNKNOWN" for any other value.
     */
    private String describeBillingCode(int code) {
        if (code == -3) {
            return "SERVICE_TIMEOUT";
        } else if (code == 6) {
            return "ERROR";
        } else if (code == 3) {
            return "BILLING_UNAVAILABLE";
        } else if (code == 8) {
            return "ITEM_NOT_OWNED";
        } else if (code == 7) {
            return "ITEM_ALREADY_OWNED";
        } else if (code == 4) {
            return "ITEM_UNAVAILABLE";
        } else if (code == 5) {
            return "DEVELOPER_ERROR";
        } else if (code == -2) {
            return "FEATURE_NOT_SUPPORTED";
        } else if (code == 0) {
            return "OK";
        } else if (code == -1) {
            return "SERVICE_DISCONNECTED";
        } else if (code == 2) {
            return "SERVICE_UNAVAILABLE";
        } else if (code == 1) {
            return "USER_CANCELED";
        } else {
            return "UNKNOWN";
        }
    }

}
