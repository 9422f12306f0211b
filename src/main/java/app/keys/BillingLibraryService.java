/*
 * Connects the game's native billing interface to the GSServices pay module. The game calls in
 * through the BillingService overrides, and the pay module answers through the PurchaseCallback
 * methods. Each result is handed to the delegate on the native thread through
 * NativeApplication.queueRunnable. One static instance is built when the application or activity
 * is created, registered with SWIG_game, and dropped when the activity is destroyed. Product
 * lookups wait in productRequestsById until the pay module answers. Purchases move between the
 * pending, completed, failed and canceled sets until Finish is called. Received purchases are also
 * saved as JSON in a private SharedPreferences file keyed by product id, so RestorePurchases can
 * replay them.
 */
package app.keys;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.renrolin.javaengine.GameApplication;
import com.elravo.tribez3gp.Log2;
import com.elravo.tribez3gp.NativeApplication;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.TheTribezApplication;
import com.elravo.tribez3gp.TheTribezApplicationListener;
import com.elravo.tribez3gp.UrlsOpener;
import common.ExpansionInfo;
import com.elravo.tribez3gp.swig.BillingService;
import com.elravo.tribez3gp.swig.BillingServiceDelegate;
import com.elravo.tribez3gp.swig.IapPurchase;
import com.elravo.tribez3gp.swig.IapPurchaseVector;
import com.elravo.tribez3gp.swig.ProductRequest;
import com.elravo.tribez3gp.swig.ProductRequestVector;
import com.elravo.tribez3gp.swig.PurchaseRequest;
import com.elravo.tribez3gp.swig.SWIG_game;
import com.elravo.tribez3gp.swig.StorePurchase;
import com.elravo.tribez3gp.swig.StringVector;
import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.billing.GSPayFailReason;
import com.jalnolix.gsservices.billing.GSPayPurchaseRecordStatus;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.pay.PaymentsBase;
import app.pay.PurchaseCallback;
import app.pricing.AdUnitInfo;
import app.pricing.PriceInfo;
import ads.wrapper.GIAdsWrapper;
import ads.wrapper.ProductInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class which makes In-App Billing available to the game through the GSServices payment module.
 */
public class BillingLibraryService extends BillingService implements PurchaseCallback {

    /**
     * Creates the service and registers its helper in the game application.
     *
     * @param app the game application.
     */
    public BillingLibraryService(TheTribezApplication app) {
        Log2.info(TAG, "BillingLibraryService constructed");
        // Each construction replaces the application's expansion info with a fresh ExpansionInfo.
        // The pay module is not attached here: gsPay stays null until initGsServices finds
        // GSServices.
        GameApplication.getInstance().expansionInfo = new ExpansionInfo();
    }

    /**
     * Each call to the delegate is queued to the native thread and checks for null when it runs,
     * so results that arrive before SetDelegate are only logged.
     */
    private BillingServiceDelegate delegate;

    /**
     * Set only by onStateChanged. It gates InitiatePurchase, product queries and the recording of
     * restored purchases.
     */
    private boolean canMakePayments;
    /**
     * True once products have been registered and queried with the pay module. It stops repeat
     * queries until resetProductRequests clears it.
     */
    private boolean productsRequested;

    /**
     * The vector returned to the game. It holds the same request objects as productRequestsById
     * and is cleared together with it.
     */
    private final ProductRequestVector productRequestList = new ProductRequestVector();

    /**
     * Ids given to the pay module. resetProductRequests does not clear this set, so a later resume
     * or state change queries the same ids again.
     */
    private final Set<String> productIds = new HashSet<>();
    /**
     * Open product requests by id. When the map is empty, RequestProductListDetails builds new
     * requests; after a restore answer, resetProductRequests empties it.
     */
    private final ConcurrentHashMap<String, BillingProductRequest> productRequestsById = new ConcurrentHashMap<>();

    /**
     * Purchases started by InitiatePurchase. onPurchased and onPurchaseFailed take the first entry
     * with a matching product id. Copy-on-write sets let the callbacks and queued runnables
     * iterate while entries change, without ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<BillingPurchaseRequest> pendingPurchases = new CopyOnWriteArraySet<>();
    /**
     * A request is added to completedPurchases by handlePurchase, to failedPurchases when a
     * purchase arrives with nothing pending, and to canceledPurchases by cancelUnmatchedPurchases.
     * finishPurchase removes it from all four sets.
     */
    private final CopyOnWriteArraySet<BillingPurchaseRequest> completedPurchases = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<BillingPurchaseRequest> failedPurchases = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<BillingPurchaseRequest> canceledPurchases = new CopyOnWriteArraySet<>();

    // For caching queried purchases
    private final ConcurrentHashMap<String, String> unfinishedPurchases = new ConcurrentHashMap<>();

    /**
     * Set only on activity start. It serves as the Context for the stored-purchase preferences and
     * for opening Google Play.
     */
    private TheTribezActivity activity;

    private static final String TAG = "BillingLibraryService";
    private static BillingLibraryService instance;

    private final AdUnitInfo emptyRecord = null;
    private PaymentsBase gsPay;

    /**
     * Deserializes each entry of the billing preferences file with Gson into an AdUnitInfo. Any
     * exception, for example from an entry that is not a string, ends the loop and is swallowed,
     * so the caller gets the entries read so far, which may be none.
     */
    public static List<AdUnitInfo> loadStoredPurchases(Context context)
    {
        List<AdUnitInfo> retList = new ArrayList<>();
        try
        {
            // Get from the stored preferences
            SharedPreferences preferences = context.getSharedPreferences("com.elravo.tribez3gp.billing.BillingService", Context.MODE_PRIVATE);
            Map<String, ?> keys = preferences.getAll();

            if (keys.size() > 0) {
                for (String key : keys.keySet()) {
                    {
                        AdUnitInfo t = new com.google.gson.Gson().fromJson(preferences.getString(key, ""), AdUnitInfo.class);
                        retList.add(t);
                    }
                }
            }
        }catch (Exception ex)
        {}

        return retList;
    }

    /**
     * Gets a static instance of the class.
     *
     * @return static instance, or null when it is not created yet.
     */
    public static BillingLibraryService getInstance() {
        return instance;
    }

    /**
     * Builds the instance when the application is created and hands it to the native game at once,
     * so a billing service exists before any activity does.
     */
    private static final TheTribezApplicationListener appCreateListener = new TheTribezApplicationListener() {

        /**
         * Handles creation of TheTribezApplication instance and initializes billing functionality.
         */
        @Override
        public void onTheTribezApplicationCreate(TheTribezApplication application) {
            instance = new BillingLibraryService(application);
            SWIG_game.SetBillingService(instance);
        }
    };

    private static final TheTribezActivityListener activityListener =
            new TheTribezActivityListener() {

                /**
                 * Handles creation of TheTribezActivity instance and ensures that the service object
                 * is initialized properly.
                 */
                @Override
                public void onTheTribezActivityCreate(TheTribezActivity activity, Bundle savedInstanceState) {
                    // Instance may be created already by the application. Otherwise, a new one is created.
                    initForActivity(activity);
                }

                /**
                 * Handles when {@link TheTribezActivity} instance destructing and resets billing
                 * instance.
                 */
                @Override
                public void onTheTribezActivityDestroy(TheTribezActivity activity) {
                    Log2.info(TAG, "onTheTribezActivityDestroy");
                    // Ownership of the native counterpart is released before the static reference
                    // is dropped, so the next activity creation builds a fresh service.
                    if (instance != null) {
                        instance.swigReleaseOwnership();
                        instance = null;
                    }
                }


                @Override
                public void onTheTribezActivityResume(TheTribezActivity activity) {
                    // Each resume retries the product query. If payments are unavailable, every
                    // open product request is reported as failed again instead.
                    if(    instance != null) {
                        instance.requestProductDetailsInternal();
                    }
                       }

                /**
                 * Handles when {@link TheTribezActivity} instance becomes active and updates billing
                 * instance.
                 */
                @Override
                public void onTheTribezActivityStart(TheTribezActivity activity) {
                    // Only start updates the activity field, so a new instance has a null activity
                    // until its first start.
                    if (instance != null) {
                        instance.activity = activity;
                    }
                }
            };

    /**
     * Registers listener for the game engine lifecycle.
     */
    public static void registerListeners() {
        TheTribezApplication.addModuleListener(appCreateListener);
        TheTribezActivity.addLifecycleListener(activityListener);
    }

    /**
     * Initializes billing service for an activity.
     *
     * @param activity desired activity.
     * @return a non-null instance of an initialized billing service.
     */
    private static BillingLibraryService initForActivity(TheTribezActivity activity) {
        // The instance is null after a destroy, so a re-created activity gets a new service here.
        // Otherwise the service built at application creation is reused.
        if (instance == null) {
            instance = new BillingLibraryService((TheTribezApplication) activity.getApplication());
        }
        // Need to update activity instance, as it may be changed.
        instance.initGsServices(activity);
        // Registers the instance again after the pay module is set up, which also covers a newly
        // built instance.
        SWIG_game.SetBillingService(instance);
        return instance;
    }

    /**
     * Creates a new pay object on each call and registers the instance as its callback. Server
     * validation test mode is on exactly when (flags & FLAG_DEBUGGABLE) is non-zero, that is, for
     * debuggable builds. Without GSServices, gsPay is left as it was.
     */
    private void initGsServices(TheTribezActivity activity) {
        GSServices gsServices = GIAdsWrapper.getServices();
        if (gsServices != null) {
            instance.gsPay = gsServices.createPay();
            instance.gsPay.Init(activity, BillingLibraryService.getInstance());
            boolean debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            instance.gsPay.SetServerValidationTestMode(debuggable);
        }
    }

    /**
     * Checks whether it is possible to make payments in-app, i.e. whether the user can make
     * purchases.
     *
     * @return true when the user can make purchases.
     */
    @Override
    public boolean CanMakePayments() {
        return canMakePayments;
    }

    /**
     * Checks whether the user can request product details using
     * {@link #RequestProductDetails(String)} or
     * {@link #RequestProductListDetails(StringVector)} method.
     *
     * @return true when the user can request product details.
     */
    @Override
    public boolean CanRequestProductDetails() {
        return true;
    }

    @Override
    public String GetIdentifier() {
        return "googleplay";
    }

    /**
     * Gets the purchase which was initiated by the store. Returns null by default.
     *
     * @return user's initiated purchase from store.
     */
    @Override
    public StorePurchase GetStoreInitiatedPurchase() {
        return null;
    }

    /**
     * The pay module is called first, and the request is then added to pendingPurchases, where the
     * purchase callbacks find it by product id. If two requests for the same product are pending,
     * the callbacks match the first one found. Without payments, nothing starts and the game
     * receives null.
     */
    @Override
    public PurchaseRequest InitiatePurchase(String productId, String purchaseId) {
        BillingPurchaseRequest request;
        if (CanMakePayments()) {
            gsPay.Purchase(productId, purchaseId);
            request = new BillingPurchaseRequest(purchaseId, productId, this);
            pendingPurchases.add(request);
            Log2.info(TAG, "InitiatePurchase: " + productId);
        } else {
            Log2.verbose(TAG, "Repeated product id" + productId);
            request = null;
        }
        return request;
    }

    /**
     * Opens Google Play so the user can log in to the store.
     */
    @Override
    public void LoginInStore() {
        UrlsOpener.openGooglePlay(activity);
    }

    /**
     * Requests product details for a single product.
     * This method doesn't do anything for Google Play platform.
     *
     * @param product identifier of the product.
     * @return always null.
     */
    @Override
    public ProductRequest RequestProductDetails(String product) {
        Log2.verbose(TAG, "RequestProductDetails called with single product id");
        return null;
    }

    /**
     * Builds one BillingProductRequest per id, but only while no requests are open. A call made
     * before the answer arrives adds nothing and returns the existing vector. A repeated id in the
     * list adds a second request to the vector, while the map keeps only the later one.
     */
    @Override
    public ProductRequestVector RequestProductListDetails(StringVector productList) {
        Log2.info(TAG, "RequestProductListDetails");
        FirebaseCrashlytics.getInstance().log("BillingLibraryService RequestProductListDetails");

        // Avoid to repeat requesting if it happened
        if (productRequestsById.isEmpty()) {
            for (int i = 0; i < productList.size(); i++) {
                String productId = productList.get(i);

                BillingProductRequest productRequest = new BillingProductRequest(productId);
                productRequestsById.put(productId, productRequest);

                productRequestList.add(productRequest);
                productIds.add(productId);

                Log2.info(TAG, "Product: " + productId);
            }

            // The query runs only if payments are possible. Otherwise each request just built is
            // reported failed with needLogin set.
            requestProductDetailsInternal();
        } else {  // Should be the error situation
            FirebaseCrashlytics.getInstance().log("Billing warning: Products already requested");
        }

        return productRequestList;
    }

    /**
     * Records the game's unfinished purchases by product id, but only while payments are possible
     * and a delegate is set; a later entry with the same id replaces the earlier one. Each
     * recorded id is then matched against the stored purchases. A match is completed or failed
     * according to the receipt status the pay module reports, then removed. If no purchases are
     * stored at all, every recorded id is cancelled.
     */
    @Override
    public void RestorePurchases(IapPurchaseVector purchases) {
        FirebaseCrashlytics.getInstance().log("BillingLibraryService RestorePurchases");
        Log2.info(TAG, "BillingLibraryService RestorePurchases size: " + purchases.size());

        if (canMakePayments && delegate != null) {
            for (int i = 0; i < purchases.size(); i++) {
                IapPurchase purchase = purchases.get(i);
                if (purchase != null) {
                    String sku = purchase.GetProductId();
                    Log2.info(TAG, "handle unfinished iap " + sku);
                    unfinishedPurchases.put(sku, purchase.GetPurchaseId());
                }
            }
        }

        // Nothing is left to restore, so every locally stored purchase is erased as well.
        if (unfinishedPurchases.isEmpty()) {
            clearStoredPurchases(activity);
            Log2.info(TAG, "Remove all stored purchases");
        } else {
            Log2.info(TAG, "queryPurchases");
            List<AdUnitInfo> storedPurchases = BillingLibraryService.loadStoredPurchases(activity);

            // Removing entries during this loop is allowed because ConcurrentHashMap iterators are
            // weakly consistent. An id with no stored match stays recorded when other stored
            // purchases exist.
            for (Map.Entry<String, String> entry : unfinishedPurchases.entrySet()) {
                // The request is built before matching so the queued failure runnable can capture
                // it. It carries the purchase id the game supplied.
                BillingPurchaseRequest request = new BillingPurchaseRequest(entry.getValue(), entry.getKey(), this);
                if (!storedPurchases.isEmpty()) {
                    for (AdUnitInfo adUnit : storedPurchases) {
                        if (entry.getKey().equals(adUnit.getDescription())) {
                        Log2.verbose(TAG, "PendingRestoredRequests contains " + adUnit.getDescription());
                        // The pay module is asked about the saved receipt (the title), stored with
                        // no user. Any status other than CONSUMED or RECEIVED is reported as a
                        // failure, with the status ordinal as error code.
                        GSPayPurchaseRecordStatus status = gsPay.GetPurchaseStatusWithReceipt(adUnit.getTitle(), "");
                        if (status != GSPayPurchaseRecordStatus.CONSUMED && status != GSPayPurchaseRecordStatus.RECEIVED) {
                                NativeApplication.queueRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (delegate != null) {
                                            Log2.info(TAG, "Restore failed for sku: " + request.GetProductId());
                                            request.setState(PurchaseRequest.EState.Failed);
                                            request.setErrorCode(status.ordinal());
                                            request.setErrorDescription(status.toString());
                                            delegate.PurchaseRequestFailed(request);
                                        } else {
                                            Log2.verbose(TAG, "delegate is null");
                                        }
                                    }
                                });
                            } else {
                                // A consumed or received receipt counts as complete: the stored
                                // data is copied into the request and PurchaseRequestCompleted is
                                // queued.
                                handlePurchase(request, adUnit);
                            }
                            unfinishedPurchases.remove(entry.getKey());
                            break;
                        }
                    }
                } else {
                    // Cancels every remaining recorded id in one call and empties the map.
                    cancelUnmatchedPurchases();
                }
            }
        }
    }

    /**
     * Sets a delegate object for the service.
     *
     * @param delegate desired delegate to be set.
     */
    @Override
    public void SetDelegate(BillingServiceDelegate delegate) {
        Log2.info(TAG, "BillingServiceDelegate "+ delegate);
        this.delegate = delegate;
    }

    /**
     * Each known SKU gets a PriceInfo that reads from gsPay, is marked Requested, and is reported
     * complete on the native thread. Unknown SKUs are ignored. All requests are then cleared, so a
     * later answer reports nothing until RequestProductListDetails builds new requests.
     */
    @Override
    public void onRestored(Set<String> skus) {
        for (String sku : skus) {
            BillingProductRequest request = productRequestsById.get(sku);
            if (request != null) {
                Log2.info(TAG,"Info received for:" + sku+", price: "+gsPay.GetPriceWithCurrency(sku));
                request.setDetails(new PriceInfo(gsPay, sku));
                request.setState(ProductRequest.EState.Requested);

                NativeApplication.queueRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.ProductRequestCompleted(request);
                        } else {
                            Log2.verbose(TAG, "delegate is null");
                        }
                    }
                });

            }
        }

        resetProductRequests();
    }

    /**
     * Turning payments on retries the product query. Turning them off leaves open requests alone
     * until the next query attempt.
     */
    @Override
    public void onStateChanged(boolean newState) {
        canMakePayments = newState;
        if (newState) {
            requestProductDetailsInternal();
        }
    }

    /**
     * Matching runs on the native thread. The first pending request with the failed SKU is marked
     * Failed, with the reason's ordinal as error code and loginInfo as description. It is reported
     * as cancelled for CANCELLED and as failed otherwise, and it stays pending until Finish. If no
     * request matches, nothing is reported.
     */
    @Override
    public void onPurchaseFailed(final GSPayFailReason reason, final String sku, final String receipt, final String requestId, final String payload, final String loginInfo) {
        Log2.info(TAG, "GIPay" + gsPay.GetName() + " [main app]: OnPurchaseFailed: SKU: " + sku + ", receipt: " + receipt + ", reason: " + reason + ", requestID: " + requestId + ", payload: " + payload);

        final AdUnitInfo purchase = new AdUnitInfo(sku, payload, receipt, "", "");
        NativeApplication.queueRunnable(new Runnable() {
            @Override
            public void run() {
                for (final BillingPurchaseRequest request : pendingPurchases) {
                    if (!purchase.getDescription().equals(request.GetProductId())) {
                        continue;
                    }
                    Log2.fatal(TAG, "current purchase ("+purchase.getDescription()+") found in failed, setup purchase info");
                    request.fillWithPurchase(purchase);
                    // This must follow fillWithPurchase, because that call sets the state to
                    // Purchased.
                    request.setState(PurchaseRequest.EState.Failed);
                    request.setErrorCode(reason.ordinal());
                    request.setErrorDescription(loginInfo);
                    if (delegate != null) {
                        if (reason == GSPayFailReason.CANCELLED) {
                            Log2.info(TAG, "PurchaseRequestCancelled" + request.GetProductId());
                            delegate.PurchaseRequestCancelled(request);
                        } else {
                            Log2.info(TAG, "PurchaseRequestFailed" + request.GetProductId());
                            delegate.PurchaseRequestFailed(request);
                        }
                    } else {
                        Log2.verbose(TAG, "delegate is null");
                    }
                    break;
                }
            }
        });
    }

    /**
     * The status and product ids passed in are not consulted: every open product request is failed
     * and reported, then all are cleared.
     */
    @Override
    public void onRestoreFailed(final GSPayFailReason reason, String status, Set<String> productIds) {
        for ( final Map.Entry<String,BillingProductRequest> pair : productRequestsById.entrySet())
        {
            final BillingProductRequest request = pair.getValue();
            Log2.info(TAG,"Info failed for:" + request.GetProductId()+" with error:"+reason);
            request.setState(ProductRequest.EState.Failed);

            NativeApplication.queueRunnable(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.ProductRequestFailed(request);
                    } else {
                        Log2.verbose(TAG, "delegate is null");
                    }
                }
            });

        }
        resetProductRequests();
       }

    /**
     * signature and originalJSON come from the loginInfo JSON. On a parse error or a missing key,
     * values read before the error are kept and the rest stay empty. The purchase is saved before
     * matching, so it stays stored until finishPurchase removes it.
     */
    @Override
    public void onPurchased(String sku, int state, String receipt, String payload, String requestId,String loginInfo) {
        String signature="";
        String originalJSON="";
        try {
            Log2.info(TAG, "GIPay" + gsPay.GetName() + " [main app]: OnPurchaseReceived: SKU: " + sku + ", receipt: " + receipt + ", requestID: " + requestId + ", payload: " + payload);
            JSONObject jsonLoginInfo = new JSONObject(loginInfo);
            signature = jsonLoginInfo.getString("signature");
            originalJSON = jsonLoginInfo.getString("originalJSON");
            } catch (JSONException e) {
            e.printStackTrace();
        }

        AdUnitInfo purchase = new AdUnitInfo(sku, payload, receipt,signature,originalJSON);
        // Save the purchase locally
        storePurchase(activity, purchase);
        matchPurchaseRecord(purchase);

    }

    /**
     * Empties the billing preferences file; apply() writes in the background. A null context
     * throws inside the try and is ignored.
     */
    private void clearStoredPurchases(Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("com.elravo.tribez3gp.billing.BillingService", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
            Log2.verbose(TAG, "Billing Purchase remove all");
        } catch (Exception ex) {
        }
    }

    /**
     * With payments possible, registers and queries every known id once per answer cycle; an empty
     * id set queries nothing. Without payments, marks each open request Failed with needLogin, so
     * its price shows "--", and queues ProductRequestFailed. Those requests stay in the map, so
     * each later call reports them again.
     */
    private void requestProductDetailsInternal() {
        if (canMakePayments) {
            Log2.info(TAG, "Try requestProductListDetailsInternal");
            if (!productsRequested && !productIds.isEmpty()) {
                gsPay.RegisterProducts(productIds);
                gsPay.QueryRegisteredProducts();
                productsRequested = true;
            }
        } else {
            Log2.info(TAG, "Try requestProductListDetailsInternal but cant make pyaments, so abort");
            for (final Map.Entry<String, BillingProductRequest> pair : productRequestsById.entrySet()) {
                final BillingProductRequest request = pair.getValue();
                Log2.info(TAG, "Info failed for:" + request.GetProductId());
                request.setState(ProductRequest.EState.Failed);
                request.setNeedLogin(true);

                NativeApplication.queueRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.ProductRequestFailed(request);
                        } else {
                            Log2.verbose(TAG, "delegate is null");
                        }
                    }
                });

            }
        }
    }

    /**
     * If purchases are pending, the first one whose product id equals the purchase's description
     * is completed. If none matches, handlePurchase gets null, nothing is reported, and the stored
     * purchase remains. If nothing is pending, a request with an empty purchase id is added to
     * failedPurchases and then completed, so it sits in both sets until finished.
     */
    private void matchPurchaseRecord(AdUnitInfo purchase)
    {
        BillingPurchaseRequest billingRequest = null;
        if (!pendingPurchases.isEmpty()) {
            for (final BillingPurchaseRequest request : pendingPurchases) {
                if (request.GetProductId().equals(purchase.getDescription())) {
                    billingRequest = request;
                    break;
                }
            }
        }
        else
        {
            billingRequest = new BillingPurchaseRequest("", purchase.getDescription(), this);
            failedPurchases.add(billingRequest);
        }

        handlePurchase(billingRequest, purchase);
    }

    /**
     * Copies the stored data into the request, records a ProductInfo with GIAdsWrapper under the
     * receipt title, moves the request from pending to completed, and queues
     * PurchaseRequestCompleted. A null request is ignored.
     */
    private void handlePurchase(BillingPurchaseRequest request, AdUnitInfo purchase) {
        final BillingPurchaseRequest captured = request;
        if (request != null) {
            request.fillWithPurchase(purchase);
            {
                ProductInfo productInfo = new ProductInfo(purchase.getTitle(), purchase.getLink(),purchase.getFooter());
                GIAdsWrapper.getInstance().putPurchase(purchase.getTitle(), productInfo);
                Log2.info(TAG, "handlePurchase original json: "  + purchase.getFooter());
            }
            pendingPurchases.remove(request);
            completedPurchases.add(request);
            NativeApplication.queueRunnable(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        Log2.info(TAG, "PurchaseRequestCompleted "+ captured.GetProductId());
                        delegate.PurchaseRequestCompleted(captured);
                    } else {
                        Log2.verbose(TAG, "delegate is null");
                    }
                }
            });
        }
    }

    /**
     * Serializes the purchase with Gson under its description, the value matched against product
     * ids. A second purchase of the same product therefore overwrites the first. Exceptions are
     * swallowed.
     */
    public void storePurchase(Context context, AdUnitInfo purchase)
    {
        try {
            SharedPreferences prefs = context.getSharedPreferences("com.elravo.tribez3gp.billing.BillingService", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String jsonString = (new com.google.gson.Gson()).toJson(purchase);
            editor.putString(purchase.getDescription(), jsonString);
            editor.apply();
            Log2.verbose("Transaction", "Billing Transaction confirm add - " + purchase.getSubtitle());
        } catch (Exception ex) {
        }
    }

    /**
     * Turns each recorded purchase into a request that keeps the Purchasing state, sets error code
     * 101 and the message as its description, and queues PurchaseRequestCancelled.
     */
    public void cancelUnmatchedPurchases() {
        for (Map.Entry pair : unfinishedPurchases.entrySet()) {
            String errDesc = "Finnaly, canceling server purchase which not found both in local cache and history sku: " +
                    pair.getKey() + ", with purchaseId: " + pair.getValue();
            Log2.verbose(TAG, errDesc);
            final BillingPurchaseRequest request = new BillingPurchaseRequest((String)pair.getValue(), (String)pair.getKey(), this);
            canceledPurchases.add(request);
            unfinishedPurchases.remove(pair.getKey());
                    request.setErrorCode(101);
                    request.setErrorDescription(errDesc);
                    NativeApplication.queueRunnable(new Runnable() {
                        @Override
                        public void run() {
                            if (delegate != null) {
                                delegate.PurchaseRequestCancelled(request);
                                Log2.verbose(TAG, "PurchaseRequestCancelled");
                            } else {
                                Log2.verbose(TAG, "delegate is null");
                            }
                        }
                    });

        }
    }

    /**
     * Reached through BillingPurchaseRequest.Finish. Storage is keyed by product id, so this drops
     * the one stored record for that product.
     */
    public void finishPurchase(BillingPurchaseRequest request) {
        Log2.info(TAG, "FinishPurchase purchase for " + request.GetProductId());
        removeStoredPurchase(activity, request.GetProductId());
        pendingPurchases.remove(request);
        canceledPurchases.remove(request);
        failedPurchases.remove(request);
        completedPurchases.remove(request);
    }

    /**
     * Lets the next query run again and empties both request collections, while productIds is
     * kept.
     */
    public void resetProductRequests(){
        Log2.info(TAG, "onSkuDetailsResponse");
        productsRequested = false;
        productRequestList.clear();
        productRequestsById.clear();
    }

    /**
     * Deletes one key from the billing preferences file. A missing key changes nothing, and
     * exceptions are swallowed.
     */
    public void removeStoredPurchase(Context context, String sku)
    {
        try {
            // Remove from the stored preferences
            SharedPreferences preferences = context.getSharedPreferences("com.elravo.tribez3gp.billing.BillingService", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(sku);
            editor.apply();

            Log2.verbose(TAG, "Billing Purchase remove - " + sku);

        } catch (Exception ex) {
        }
    }

}
