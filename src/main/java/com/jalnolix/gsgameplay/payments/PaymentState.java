package com.jalnolix.gsgameplay.payments;

/**
 * Upload state of the payment queue: None while no payment is being sent, Uploading while one is.
 */
public enum PaymentState
{
    None,
    Uploading
}
