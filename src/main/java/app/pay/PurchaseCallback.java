/*
 * Callback for purchase and restore results. A purchase delivers its receipt, balance and
 * identifiers, a failed purchase gives its reason with SKU and price, and restores report sets of
 * receipt JSON.
 */
package app.pay;

import com.jalnolix.gsservices.billing.GSPayFailReason;

import java.util.Set;

public interface PurchaseCallback {

    /**
     * The default body does nothing, so implementers override it only when they track purchasing
     * state.
     */
    default void onStateChanged(boolean purchasing) {
    }

    void onPurchased(String receiptJson, int balanceValue, String balanceCurrency, String oldPurchaseReceiptJson, String userID, String requestID);

    void onPurchaseFailed(GSPayFailReason reason, String skuName, String userId, String price, String currency, String requestID);

    void onRestored(Set<String> receiptsJson);

    void onRestoreFailed(GSPayFailReason reason, String errorMessage, Set<String> failedReceiptsJson);
}
