// Stand-in for Play Billing's PurchasesUpdatedListener (not served here): gets the outcome of a
// purchase flow of the billing stand-in.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases);
}
