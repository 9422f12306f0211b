// Stand-in for the AppsFlyer SDK's purchase validation listener (not served here).
package com.appsflyer;

public interface AppsFlyerInAppPurchaseValidatorListener {
    void onValidateInApp();

    void onValidateInAppFailure(String error);
}
