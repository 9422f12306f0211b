package interstitial;

/**
 * The texts of a loaded native ad.
 */
public class NativeAdData
{
    public String headline;
    public String store;
    public String body;
    public String callToAction;
    public String iconUrl;
}
