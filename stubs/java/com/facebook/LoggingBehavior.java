// Stand-in for the Facebook SDK's logging behaviours (not served here).
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
