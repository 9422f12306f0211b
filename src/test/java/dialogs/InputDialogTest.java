package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.renrolin.javaengine.DrawableResIds;
import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.GameView;
import com.renrolin.javaengine.InputDialog;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import start.LaunchedGame;

/**
 * Job 3: the engine's show_input_dialog comes back through the event service as an InputDialog;
 * its buttons hand the text and the button's code to DialogSetInputText (recorded by
 * ShadowGameView).
 */
public class InputDialogTest extends LaunchedGame {
    private InputDialog show() throws InterruptedException {
        ShadowDialog.reset();
        GameView.show_input_dialog("Name?", "OK", "Cancel", 31, 1, 2, 41);
        await("the input dialog shown", () -> ShadowDialog.getLatestDialog() instanceof InputDialog);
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
        await(answer, () -> ShadowSWIG_gameJNI.calls.contains(answer));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void okAndCancelHandTheTextAndTheirCodeToTheEngine() throws Exception {
        launch();
        // The intro ends, so the game view's GL thread runs; Robolectric draws no frame, so the
        // engine's first frame is played by setting the state it sets.
        endIntro();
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
