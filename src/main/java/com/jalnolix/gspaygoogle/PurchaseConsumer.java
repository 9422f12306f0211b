package com.jalnolix.gspaygoogle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.jalnolix.gsservices.utils.GSLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets the outcome of consuming a purchase. GSPayGoogle records each token with its receipt
 * before it asks to consume it, so the answer is logged with the receipt it belongs to.
 */
class PurchaseConsumer implements ConsumeResponseListener {

    private final GSPayGoogle pay;
    private final Map<String, String> receipts = new HashMap<>();

    PurchaseConsumer(GSPayGoogle pay) {
        this.pay = pay;
    }

    synchronized void trackPurchase(String token, String receipt) {
        receipts.put(token, receipt);
    }

    @Override
    public void onConsumeResponse(BillingResult result, String token) {
        String receipt;

        synchronized (this) {
            receipt = receipts.remove(token);
        }

        GSLogger.info(pay.buildLogPrefix("HandleConsumeResponse") +
            "receipt: " + receipt + ", result: " + pay.describeResult(result));
    }
}
