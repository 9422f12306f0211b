package com.jalnolix.gspaygoogle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Hands the purchases found by a restore query to GSPayGoogle, which handles them as updated
 * purchases.
 */
class RestoreListener extends PurchaseListener implements PurchasesResponseListener {

    RestoreListener(GSPayGoogle pay) {
        super(pay);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        onPurchasesUpdated(result, purchases);
    }
}
