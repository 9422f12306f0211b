package start;

import android.content.ComponentName;
import android.content.Intent;

import com.renrolin.javaengine.services.CommandExecutorService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android runs a service that the program starts; Robolectric only records the start. This shadow
 * (robolectric.properties registers it for every run) still records it, and runs the event bus's
 * service, CommandExecutorService, as Android does: created at the first start, each start handed
 * to onStartCommand, so its handler runs on the service's own worker thread, one start after the
 * other. Other services stay recorded only.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowStartedService extends ShadowContextImpl {
    private static ServiceController<CommandExecutorService> eventBus;
    private static int startId;

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        ComponentName started = super.startService(service);
        if (started != null && CommandExecutorService.class.getName().equals(started.getClassName())) {
            if (eventBus == null) {
                eventBus = Robolectric.buildService(CommandExecutorService.class, service).create();
            }
            eventBus.withIntent(service).startCommand(0, ++startId);
        }
        return started;
    }

    /**
     * Each test's application starts its own service.
     */
    @Resetter
    public static void reset() {
        ShadowContextImpl.reset();
        eventBus = null;
    }
}
