// Stand-in for Google Mobile Ads' AdValue: what an impression earned (the stand-in earns nothing, so it reports none).
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract long getValueMicros();

    public abstract String getCurrencyCode();

    public abstract int getPrecisionType();
}
