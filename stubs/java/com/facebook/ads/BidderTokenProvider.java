// Stand-in for Facebook Audience Network's BidderTokenProvider: a bidder token is a random string it makes.
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        return UUID.randomUUID().toString();
    }
}
