// Stand-in for Google Mobile Ads' RequestConfiguration: the test devices that requests are made for.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Only test device ids are kept; the library's other request settings are absent here.
 */
public class RequestConfiguration {
    final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds.clear();
            this.testDeviceIds.addAll(testDeviceIds);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}
