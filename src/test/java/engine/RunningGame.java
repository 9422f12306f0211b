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

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.GameLauncher;

/**
 * Each test runs the game as the engine runs it: the manifest's launcher activity, its intro ended
 * (so the game view has its renderer and GL thread) and the state the engine's first frame sets.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningGame {
    protected ActivityController<TheTribezActivity> game;

    @BeforeClass
    public static void startServer() throws Exception {
        GameLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        GameLauncher.stopServer();
    }

    @Before
    public void startGame() {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        game = Robolectric.buildActivity(TheTribezActivity.class, launch).setup();
        VideoView intro = (VideoView) game.get().getRootLayout().findViewWithTag("VideoView");
        shadowOf(intro).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        // No surface draws under Robolectric, so the first frame's Running is set here.
        GameApplication.getInstance().setGameState(GameApplication.GLGameState.Running);
        ShadowSWIG_gameJNI.calls.clear();
    }

    /**
     * What onDestroy would do but System.exit: this activity and its game view leave the event
     * bus, and the services stop, so the next test's game is the only one.
     */
    @After
    public void stopGame() {
        GameView gameView = (GameView) game.get().getRootLayout().findViewWithTag("ViewGLRender");
        game.pause().stop();
        gameView.onActivityDestroyed(game.get());
        GIAdsWrapper.getServices().onDestroy();
    }

    /**
     * Runs the main looper until the engine got a call that starts with call (the GL thread and
     * the tasks run on their own threads).
     */
    static void awaitCall(String call) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            synchronized (ShadowSWIG_gameJNI.calls) {
                for (String made : ShadowSWIG_gameJNI.calls) {
                    if (made.startsWith(call)) {
                        return;
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        fail("no " + call + " in " + ShadowSWIG_gameJNI.calls);
    }
}
