/*
 * Keeps the billing connection state and the reason it is down, and notifies GSPayGoogle after
 * each change so it can re-read them through isConnected and getDisconnectReason.
 */
package com.jalnolix.gspaygoogle;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Connects GSPayGoogle's billing client and tells GSPayGoogle when the connection is set up or
 * ended, so that it can report its readiness.
 */
class ConnectionHelper implements BillingClientStateListener {

    private final GSPayGoogle pay;
    /**
     * Volatile, so a write made on one thread is seen by readers on other threads.
     */
    private volatile boolean connected = false;
    /**
     * Non-empty until setup succeeds, so a readiness check made before then can report why.
     */
    private volatile String disconnectReason = "Billing connection is not set up yet";

    ConnectionHelper(GSPayGoogle pay) {
        this.pay = pay;
    }

    void startConnection() {
        pay.billingClient.startConnection(this);
    }

    void endConnection() {
        // Both fields are updated before the notification below, so GSPayGoogle reads the ended
        // state.
        connected = false;
        disconnectReason = "Billing connection ended";

        pay.onReadinessChanged();
    }

    boolean isConnected() {
        return connected;
    }

    String getDisconnectReason() {
        return disconnectReason;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Only response code 0 counts as connected; any other code leaves it disconnected, with
        // the described result as the reason.
        connected = result.getResponseCode() == 0;
        disconnectReason = connected ? "" : "Billing setup failed: " + pay.describeResult(result);

        pay.onReadinessChanged();
    }
}
