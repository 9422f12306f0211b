package com.jalnolix.gsads.banners;

/**
 * The screen edge a banner sits on.
 */
public enum AdsBannerEnum
{
    TOP,
    BOTTOM
}
