package com.jalnolix.gsservices.billing;

/**
 * Why a purchase or product query failed. The ordinal reaches native code as the purchase
 * request's error code.
 */
public enum GSPayFailReason {
    UNKNOWN,
    CANCELLED,
    NOT_SUPPORTED,
    NETWORK,
    UNAVAILABLE_SKU,
    DEVELOPER,
    FAILED,
    ALREADY_OWNED,
    NOT_OWNED,
    VERIFICATION_FAILED,
    ALREADY_CONSUMED,
    DISABLED,
    UNREADY
}
