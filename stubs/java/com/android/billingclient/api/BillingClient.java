// Stand-in for Play Billing's BillingClient (not served here). It answers unpaid: setup succeeds,
// product details come from catalog.json beside this file, a purchase flow ends as cancelled by
// the user, and a purchases query finds none. Only test code may switch on paid mode
// (paidForTests). Answers arrive on the main thread, as the real library delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * Test-only: when a test sets this, a purchase flow ends with OK and a purchase of the
     * requested product, which queryPurchasesAsync returns until it is consumed. Nothing in
     * src/main or stubs/ sets it; the app always runs unpaid.
     */
    public static volatile boolean paidForTests;

    /**
     * Fixed text rather than a signature: real Play purchases carry a Base64 RSA signature that
     * verifies against the app's public key, and this one verifies against no key.
     */
    private static final String SIGNATURE = "unsigned: Play Billing stand-in";
    private static Map<String, ProductDetails> catalog;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final String packageName;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    // Purchases not yet consumed, by token. Only touched on the main thread.
    private final Map<String, Purchase> owned = new LinkedHashMap<>();
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        packageName = context.getPackageName();
        purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null || !pendingPurchasesEnabled) {
                throw new IllegalArgumentException("A purchases listener and pending purchases are required");
            }
            return new BillingClient(context, listener);
        }
    }

    /**
     * Connects to nothing and reports OK on the next main-loop turn, so setup never fails here;
     * the real client can fail setup, for instance when the Play Store service is missing or
     * unavailable.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        mainHandler.post(() -> {
            List<ProductDetails> found = new ArrayList<>();
            if (ready) {
                for (QueryProductDetailsParams.Product product : params.productList) {
                    ProductDetails details = catalog().get(product.productId);
                    if (details != null && details.getProductType().equals(product.productType)) {
                        found.add(details);
                    }
                }
            }
            listener.onProductDetailsResponse(connectedResult(), found);
        });
    }

    /**
     * Shows no purchase screen and leaves the activity unused, where the real client opens Play's
     * purchase sheet over it; only the first product is read, and the OK returned means only that
     * the outcome was posted to the purchases listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return connectedResult();
        }
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        String productId = details.getProductId();
        mainHandler.post(() -> {
            if (!paidForTests) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "The user cancelled the purchase"), null);
            } else if (ownedProductIds().contains(productId)) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "The item is owned and not consumed"), null);
            } else {
                Purchase purchase = newPurchase(productId, params);
                owned.put(purchase.getPurchaseToken(), purchase);
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Owned purchases live only in this client's memory, so a new client or a restart finds none,
     * while the real query returns the unconsumed purchases Play holds for the account.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        mainHandler.post(() -> {
            List<Purchase> found = new ArrayList<>();
            if (ready) {
                for (Purchase purchase : owned.values()) {
                    ProductDetails details = catalog().get(purchase.getProducts().get(0));
                    if (details.getProductType().equals(params.productType)) {
                        found.add(purchase);
                    }
                }
            }
            listener.onQueryPurchasesResponse(connectedResult(), found);
        });
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        mainHandler.post(() -> {
            BillingResult result = connectedResult();
            if (ready && owned.remove(params.purchaseToken) == null) {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase holds this token");
            }
            listener.onConsumeResponse(result, params.purchaseToken);
        });
    }

    private BillingResult connectedResult() {
        return ready
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "The billing service is not connected");
    }

    private List<String> ownedProductIds() {
        List<String> ids = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            ids.addAll(purchase.getProducts());
        }
        return ids;
    }

    private Purchase newPurchase(String productId, BillingFlowParams params) {
        byte[] tokenBytes = new byte[48];
        random.nextBytes(tokenBytes);
        String orderId = String.format("GPA.%04d-%04d-%04d-%05d", random.nextInt(10000),
                random.nextInt(10000), random.nextInt(10000), random.nextInt(100000));
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", orderId)
                    .put("packageName", packageName)
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", Base64.getUrlEncoder().withoutPadding().encodeToString(tokenBytes))
                    .put("quantity", 1)
                    .put("obfuscatedAccountId", params.obfuscatedAccountId)
                    .put("obfuscatedProfileId", params.obfuscatedProfileId)
                    .put("acknowledged", false);
            return new Purchase(json.toString(), SIGNATURE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized Map<String, ProductDetails> catalog() {
        if (catalog == null) {
            try (InputStream in = BillingClient.class.getResourceAsStream("catalog.json")) {
                JSONArray entries = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                catalog = new LinkedHashMap<>();
                for (int i = 0; i < entries.length(); i++) {
                    ProductDetails details = new ProductDetails(entries.getJSONObject(i));
                    catalog.put(details.getProductId(), details);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the billing stand-in's catalog.json", e);
            }
        }
        return catalog;
    }
}
