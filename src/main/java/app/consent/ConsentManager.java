package app.consent;

/**
 * The consent screens' manager; GSAds.GetConsentManager has none to give yet.
 */
public interface ConsentManager
{
}
