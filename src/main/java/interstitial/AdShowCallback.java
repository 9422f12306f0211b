package interstitial;

/**
 * How an interstitial or native show went: onShown, then onClosed, or onFailed.
 */
public interface AdShowCallback
{
    void onShown();

    void onClosed();

    void onFailed(String reason);
}
