package engine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrolin.javaengine.GameApplication;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.After;
import org.junit.Before;

import start.LaunchedGame;

/**
 * Each test runs the game as the engine runs it: the manifest's launcher activity, its intro ended
 * (so the game view has its renderer and GL thread) and the state the engine's first frame sets.
 */
public abstract class RunningGame extends LaunchedGame {
    @Before
    public void startGame() {
        launch();
        endIntro();
        // No surface draws under Robolectric, so the first frame's Running is set here.
        GameApplication.getInstance().setGameState(GameApplication.GLGameState.Running);
        ShadowSWIG_gameJNI.calls.clear();
    }

    /**
     * The game pauses and stops before it leaves the event bus.
     */
    @After
    public void stopGame() {
        game.pause().stop();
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
