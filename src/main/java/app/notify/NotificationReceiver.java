/*
 * Forwards each received broadcast to the handler a subclass provides through getHandler; a null
 * handler means the broadcast is ignored.
 */
package app.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class NotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHandler handler = getHandler(context);
        if (handler != null)
        {
            handler.handleIntent(context, intent);
        }
    }

    public abstract NotificationHandler getHandler(Context context);
}
