package engine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import ads.wrapper.GIAdsWrapper;

import com.elravo.tribez3gp.TheTribezActivity;
import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.GameView;

import nativeengine.ShadowSWIG_gameJNI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The game as the engine runs it under test: the manifest's launcher activity, its intro ended (so
 * the game view has its renderer and GL thread) and the state the engine's first frame sets.
 */
final class RunningGame {
    private RunningGame() {
    }

    static ActivityController<TheTribezActivity> start() {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        ActivityController<TheTribezActivity> controller = Robolectric.buildActivity(TheTribezActivity.class, launch).setup();
        VideoView intro = (VideoView) controller.get().getRootLayout().findViewWithTag("VideoView");
        shadowOf(intro).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        // No surface draws under Robolectric, so the first frame's Running is set here.
        GameApplication.getInstance().setGameState(GameApplication.GLGameState.Running);
        ShadowSWIG_gameJNI.calls.clear();
        return controller;
    }

    /**
     * What onDestroy would do but System.exit: this activity and its game view leave the event
     * bus, and the services stop, so the next test's game is the only one.
     */
    static void stop(ActivityController<TheTribezActivity> controller) {
        GameView gameView = (GameView) controller.get().getRootLayout().findViewWithTag("ViewGLRender");
        controller.pause().stop();
        gameView.onActivityDestroyed(controller.get());
        GIAdsWrapper.getServices().onDestroy();
    }

    /**
     * Runs the main looper until the engine got the call (the GL thread and the tasks run on
     * their own threads).
     */
    static void awaitCall(String call) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            if (ShadowSWIG_gameJNI.calls.contains(call)) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        fail("no " + call + " in " + ShadowSWIG_gameJNI.calls);
    }
}
