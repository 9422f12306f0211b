package app.analytics;

/**
 * Name of the sender that receives the debug mirror of other senders' events.
 */
public class StatsType {
    public static final String DEBUG_LOG = "DEBUG_LOG";
}
