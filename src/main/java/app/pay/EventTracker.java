package app.pay;

/**
 * Marker for the parts of the services SDK that track payment events.
 */
public interface EventTracker {
}
