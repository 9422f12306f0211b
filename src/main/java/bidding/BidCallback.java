package bidding;

/**
 * How a rewarded show went: onShown first, then one of onRewarded, onClosed (no reward) or
 * onFailed.
 */
public interface BidCallback
{
    void onShown();

    void onRewarded();

    void onClosed();

    void onFailed(String reason);
}
