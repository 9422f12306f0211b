// Stand-in for Google Mobile Ads' AdMob adapter: the class that names AdMob's own network in network extras and responses.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
