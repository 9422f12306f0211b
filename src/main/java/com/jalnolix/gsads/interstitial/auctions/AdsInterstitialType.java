package com.jalnolix.gsads.interstitial.auctions;

/**
 * Which kinds of ad an interstitial request accepts.
 */
public enum AdsInterstitialType
{
    ANY,
    INTERSTITIAL,
    NATIVE
}
