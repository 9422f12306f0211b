/*
 * Forwards a purchase flow's result and purchase list unchanged to
 * GSPayGoogle.handlePurchasesUpdated; RestoreListener sends restored purchases down this same
 * path.
 */
package com.jalnolix.gspaygoogle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Hands the outcome of a purchase flow to GSPayGoogle.
 */
class PurchaseListener implements PurchasesUpdatedListener {

    private final GSPayGoogle pay;

    PurchaseListener(GSPayGoogle pay) {
        this.pay = pay;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Nothing is filtered here, so a null list reaches GSPayGoogle as is.
        pay.handlePurchasesUpdated(result, purchases);
    }
}
