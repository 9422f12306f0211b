// Stand-in for Google Mobile Ads' AdapterStatus: whether one adapter is ready.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        READY
    }

    State getInitializationState();

    String getDescription();
}
