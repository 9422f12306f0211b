package dialogs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import ads.wrapper.GIAdsWrapper;

import com.elravo.tribez3gp.TheTribezActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.GameLauncher;

/**
 * What the tests of jobs 2–4 share: the game-server stand-in, the launcher activity started as
 * Android starts it, the services stopped after each test (one started instance a process), and
 * the event round trip, which Robolectric leaves to the test as it only records startService.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {
    protected final Application application = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        GameLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        GameLauncher.stopServer();
    }

    @After
    public void stopServices() {
        GIAdsWrapper.getServices().onDestroy();
    }

    protected TheTribezActivity launch() {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        TheTribezActivity activity = Robolectric.buildActivity(TheTribezActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles the main looper, where the event services' results come back, until the awaited effect
     * shows (at most 5 s).
     */
    protected void runEventsUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
