// Stand-in for Play Billing's PurchasesResponseListener (not served here): gets the purchases not
// yet consumed that the billing stand-in holds.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
