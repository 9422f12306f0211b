// Stand-in for the Helpshift SDK's in-app inbox (not served here): showing it is logged; no
// campaign ever sends a message, so the inbox holds none unread.
package com.helpshift.campaigns;

import android.app.Activity;
import android.util.Log;

public final class Campaigns {
    private Campaigns() {}

    public static void showInbox(Activity activity) {
        Log.i("Helpshift", "showInbox " + activity.getClass().getSimpleName());
    }

    public static int getCountOfUnreadMessages() {
        return 0;
    }
}
