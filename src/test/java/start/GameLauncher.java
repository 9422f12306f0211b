/*
 * Boots the program the way Android would, against a local GameServer, and prints a report of what
 * came up. Nothing is asserted: it only prints. The server is started once for the class, and its
 * URL is handed over through a system property before the application exists. The single test
 * registers Play services and sets up the launcher activity. It polls the main looper until the
 * ads services have their settings, then prints the view tree, the dialogs, the count of
 * module-finished logs and the recorded engine calls.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ads.wrapper.GIAdsWrapper;

import gameserver.GameServer;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): the game as Android starts it, with the game's server played by its
 * stand-in. Robolectric creates the application from the manifest; this launches the manifest's
 * launcher activity, runs the main looper, prints what the screen holds, then pauses and stops the
 * activity (destroying it would end the process: onDestroy calls System.exit).
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    /**
     * Shared by startServer and stopServer, and held for the whole class run.
     */
    private static GameServer server;

    /**
     * Runs before Robolectric creates the application, so the services find the server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = GameServer.start();
        System.setProperty("gs.server.url", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // A device has Play services, which the Play Games sign-in checks for.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // The ApplicationInfo repeats the package name, so the installed package is consistent in
        // both places.
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        shadowOf(application.getPackageManager()).installPackage(playServices);

        // Resolves the manifest's MAIN/LAUNCHER activity. It is null if the manifest declares
        // none, and the next line then throws.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The class comes from the manifest rather than being named here. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, post-create, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        // Work from other threads reaches the main looper only when it is idled, so each round
        // idles and then sleeps 10 ms. At most 500 rounds run, about 5 s, and the loop stops early
        // once settings are loaded.
        for (int i = 0; i < 500 && !GIAdsWrapper.getServices().isSettingsLoaded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs whatever was posted in the round that ended the wait, or after a
        // timeout.
        shadowOf(Looper.getMainLooper()).idle();

        // A timeout is not an error here; it shows up only as "false" in this line.
        System.out.println("Application " + application.getClass().getName() + ", activity "
                + controller.get().getClass().getName() + " resumed; settings from the game's server loaded: "
                + GIAdsWrapper.getServices().isSettingsLoaded());
        System.out.println("Screen:");
        print(controller.get().getWindow().getDecorView(), "  ");
        System.out.println("Dialogs shown: " + ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("  " + dialog.getClass().getSimpleName() + (dialog.isShowing() ? " (showing)" : ""));
        }
        int modules = 0;
        // Each Crashlytics log entry whose message starts with "module finished" counts once.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            if (item.msg.startsWith("module finished")) {
                modules++;
            }
        }
        System.out.println("Module create listeners run: " + modules);
        System.out.println("Handed to the engine:");
        // Holding the list's monitor keeps out any writer that synchronizes on it while the loop
        // runs.
        synchronized (ShadowSWIG_gameJNI.calls) {
            for (String call : ShadowSWIG_gameJNI.calls) {
                System.out.println("  " + call);
            }
        }

        controller.pause().stop();
        System.out.println("Activity paused and stopped.");
    }

    private static void print(View view, String indent) {
        // Ids print in hex, so 255 gives " #ff", and views without an id print none.
        String id = view.getId() == View.NO_ID ? "" : " #" + Integer.toHexString(view.getId());
        String tag = view.getTag() == null ? "" : " tag=" + view.getTag();
        // VISIBLE adds nothing, INVISIBLE adds " invisible", and any other value adds " gone".
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.INVISIBLE ? " invisible" : " gone";
        // Sizes are the laid-out ones, so a view that has not been laid out prints 0x0.
        System.out.println(indent + view.getClass().getName() + id + tag + shown
                + " " + view.getWidth() + "x" + view.getHeight());
        // Depth-first, parent before children, and each level indents two more spaces than its
        // parent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
