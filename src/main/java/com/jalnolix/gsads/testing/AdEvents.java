package com.jalnolix.gsads.testing;

/**
 * Test hook of the auctions: an event set to fail makes the auction drop a bid result. The game
 * sets none, so every check passes.
 */
public final class AdEvents
{
    public enum AdEvent
    {
        AUCTION_FAIL_TIMEOUT
    }

    public static void checkTestFailure(AdEvent event) throws Exception
    {
    }
}
