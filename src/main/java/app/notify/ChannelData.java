package app.notify;

/**
 * A notification channel as the native side defines it, before NotificationChannelManager creates
 * it.
 */
public class ChannelData {
    public final String id;
    public final String name;
    public final String description;
    public final boolean silent;

    public ChannelData(String id, String name, String description, boolean silent) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.silent = silent;
    }
}
