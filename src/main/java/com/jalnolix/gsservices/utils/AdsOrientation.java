package com.jalnolix.gsservices.utils;

/**
 * Screen orientations that ads may be shown in; AdsSettings' ALLOWED_ORIENTATION codes 0 to 3 in
 * this order.
 */
public enum AdsOrientation {
    All,
    Portrait,
    Landscape,
    Rotate
}
