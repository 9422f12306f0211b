package com.jalnolix.gsservices.billing;

/**
 * State of a receipt in receipts.db, stored there by name.
 */
public enum GSPayPurchaseRecordStatus {
    UNKNOWN,
    RECEIVED,
    VALIDATION_RETRY,
    VALIDATED,
    CONSUMED,
    UNAVAILABLE
}
