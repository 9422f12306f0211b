/*
 * Holds one bidder's reported outcome in an auction: the amount, a status, opaque bid data and the
 * request it answered. Auction keeps at most one per bidder.
 */
package com.jalnolix.gsads.interstitial.auctions;

import com.jalnolix.gsads.interstitial.Bidder;

import requests.AdRequestCallback;

public class BidResult {

    public enum BidStatus {
        WAITING, FINISHED, FAILED, TIMEOUT
    }

    public Bidder bidder;
    public int amount;
    public BidStatus status;
    public Object data;
    public AdRequestCallback request;

    public BidResult(Bidder b, AdRequestCallback r, int am, Object d, BidStatus s){
        request = r;
        data = d;
        bidder = b;
        amount = am;
        status = s;
    }
}
