package schedule;

import android.content.pm.ApplicationInfo;

import com.jalnolix.gsservices.GSServices;
import com.jalnolix.gsservices.utils.GSLogger;

/**
 * Tells GSServices whether the app runs as a debuggable build, and hears when the server settings
 * have arrived.
 */
public class Scheduler {
    private final GSServices services;

    public Scheduler(GSServices services) {
        this.services = services;
    }

    public boolean isDebugMode() {
        return (services.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void onSettingsLoaded() {
        GSLogger.info("Scheduler: settings loaded (debug mode: " + isDebugMode() + ")");
    }
}
