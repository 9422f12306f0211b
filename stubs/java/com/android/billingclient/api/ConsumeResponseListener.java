// Stand-in for Play Billing's ConsumeResponseListener (not served here): gets the outcome of
// consuming a purchase token with the billing stand-in.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
