/*
 * Receives an AdsResult through its single method, handle.
 */
package app.ads;

import bidding.AdsResult;

public interface ReadyCallback
{
    void handle(AdsResult adsResult);
}
