package com.jalnolix.gsservices.billing;

/**
 * Why the server did not accept a payment.
 */
public enum GSPaymentFailReason {
    WRONG_RECEIPT,
    NETWORK_ERROR
}
