package com.jalnolix.gspaygoogle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Hands the purchases found by a restore query to GSPayGoogle, which handles them as updated
 * purchases.
 */
class Logger2 extends PurchaseListener implements PurchasesResponseListener {

    Logger2(GSPayGoogle pay) {
        super(pay);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        onPurchasesUpdated(result, purchases);
    }
}
