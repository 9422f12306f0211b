package app.notify;

import android.content.Context;
import android.content.Intent;

/**
 * Handles the broadcast of a due notification (NotificationReceiver.getHandler).
 */
public interface NotificationHandler {
    void handleIntent(Context context, Intent intent);
}
