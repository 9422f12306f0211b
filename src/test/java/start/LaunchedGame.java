package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import ads.settings.SettingsCache;
import ads.wrapper.GIAdsWrapper;

import com.elravo.tribez3gp.TheTribezActivity;
import com.renrolin.javaengine.EventManager;
import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.GameView;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests that start the game share: the game-server stand-in, the manifest's launcher
 * activity started as Android starts it, its intro ended, and after each test what onDestroy does
 * but System.exit (onDestroy must never run: it ends the process).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {
    protected final Application application = RuntimeEnvironment.getApplication();
    /** The launched game, null in a test that launches none. */
    protected ActivityController<TheTribezActivity> game;
    protected TheTribezActivity activity;

    /**
     * Runs before Robolectric creates the application, so the services find the server. A class
     * that runs its own copy of the server hides this and stopServer with its own.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        GameLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        GameLauncher.stopServer();
    }

    protected Intent launchIntent() {
        return application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    }

    protected ActivityController<TheTribezActivity> launch(Intent launch) {
        game = Robolectric.buildActivity(TheTribezActivity.class, launch).setup();
        activity = game.get();
        return game;
    }

    protected ActivityController<TheTribezActivity> launch() {
        return launch(launchIntent());
    }

    /**
     * The intro video ends: the game view shows and the work queued for the game thread runs.
     */
    protected void endIntro() {
        shadowOf((VideoView) activity.getRootLayout().findViewWithTag("VideoView")).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper, where the program's threads post their results, until done holds (at
     * most 5 s).
     */
    protected static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * The settings the services asked the server for arrive first, so no answer reaches the next
     * test's services; the services stop (GSServices allows one started instance a process); the
     * activity and its game view leave the event bus and the activity its service results (as at
     * onStop), so the next test's game is the only one.
     */
    @After
    public final void stopServicesAndLeaveTheEventBus() throws InterruptedException {
        await("settings answered", () -> !SettingsCache.settingsRequested);
        GIAdsWrapper.getServices().onDestroy();
        if (activity != null) {
            ((GameView) activity.getRootLayout().findViewWithTag("ViewGLRender")).onActivityDestroyed(activity);
            for (String event : Arrays.asList("ShowKeyboard", "HideKeyboard", "OpenUrl")) {
                EventManager.getInstance().removeListener(activity, event);
            }
            GameApplication.getInstance().getServiceManager().removeListener(activity);
        }
    }
}
