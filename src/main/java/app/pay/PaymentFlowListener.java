/*
 * Callback for a payment flow: started, failed with a billing reason, or completed.
 */
package app.pay;

import com.jalnolix.gsservices.billing.GSPaymentFailReason;

public interface PaymentFlowListener {

    void onStarted();

    void onPaymentFailed(GSPaymentFailReason reason);

    void onCompleted();
}
