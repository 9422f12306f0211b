package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.elravo.tribez3gp.TheTribezActivity;
import com.renrolin.javaengine.DrawableResIds;
import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.GameView;
import com.renrolin.javaengine.InputDialog;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 3: the engine's show_input_dialog comes back through the event service as an InputDialog;
 * its buttons hand the text and the button's code to DialogSetInputText (recorded by
 * ShadowGameView). One activity a JVM: each GameView stays a ShowDialog listener.
 */
public class InputDialogTest extends LaunchedGame {
    private InputDialog show() throws InterruptedException {
        ShadowDialog.reset();
        GameView.show_input_dialog("Name?", "OK", "Cancel", 31, 1, 2, 41);
        runEventsUntil(() -> ShadowDialog.getLatestDialog() instanceof InputDialog);
        return (InputDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(InputDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The answer goes to the engine on the GL thread.
     */
    private void press(InputDialog dialog, int id, String answer) throws InterruptedException {
        dialog.findViewById(id).performClick();
        runEventsUntil(() -> ShadowSWIG_gameJNI.calls.contains(answer));
        assertTrue(ShadowSWIG_gameJNI.calls.contains(answer));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void okAndCancelHandTheTextAndTheirCodeToTheEngine() throws Exception {
        TheTribezActivity activity = launch();
        // The intro ends, so the game view's GL thread runs; Robolectric draws no frame, so the
        // engine's first frame is played by setting the state it sets.
        shadowOf((VideoView) activity.getRootLayout().findViewWithTag("VideoView")).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        GameApplication.getInstance().setGameState(GameApplication.GLGameState.Running);

        InputDialog dialog = show();
        assertEquals("Name?", text(dialog, DrawableResIds.imageId4));
        assertEquals("Cancel", text(dialog, DrawableResIds.imageId1));
        assertEquals("OK", text(dialog, DrawableResIds.imageId2));
        ((EditText) dialog.findViewById(DrawableResIds.imageId3)).setText("Anna");
        press(dialog, DrawableResIds.imageId2, "DialogSetInputText Anna 31 41 1");

        // Cancel hands empty text with the cancel code.
        press(show(), DrawableResIds.imageId1, "DialogSetInputText  31 41 2");
    }
}
