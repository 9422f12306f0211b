// Stand-in for AWS Mobile Analytics' event client (not served here): recorded events wait in
// memory; submitting writes them to logcat, as there is nowhere to send them.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventClient {
    private final List<AnalyticsEvent> recorded = new ArrayList<>();

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent(eventType);
    }

    public synchronized void recordEvent(AnalyticsEvent event) {
        recorded.add(event);
        Log.i(MobileAnalyticsManager.TAG, "record " + event);
    }

    public synchronized void submitEvents() {
        Log.i(MobileAnalyticsManager.TAG, "submit " + recorded.size() + " events");
        recorded.clear();
    }
}
