package com.jalnolix.gsservices.stats;

/**
 * Whether an ad request was personalized, as reported to the analytics senders.
 */
public enum AdsRequestPersonalizedEnum {
    YES,
    NO,
    UNKNOWN
}
