package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elravo.tribez3gp.swig.AndroidScreenTextInput;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;
import com.renrolin.javaengine.GameApplication;
import com.renrolin.javaengine.GameView;

import java.util.ArrayList;
import java.util.Collections;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.Test;
import org.robolectric.shadows.ShadowInputMethodManager;

import start.LaunchedGame;

/**
 * Job 4: the engine works the game view's hidden text field and the keyboard through the
 * AndroidScreenTextInput directors, on the instance that the creator handed to it makes.
 */
public class ScreenTextInputTest extends LaunchedGame {
    @Test
    public void theEngineEditsTheGameViewsTextAndShowsAndHidesTheKeyboard() throws Exception {
        launch();
        AndroidScreenTextInput.AndroidScreenTextInputCreator creator = ShadowSWIG_gameJNI.handed("AndroidScreenTextInput_SetCreator");
        AndroidScreenTextInput input = creator.Create();
        EditText field = GameApplication.getInstance().gameView.GetEditText();

        SWIG_gameJNI.SwigDirector_AndroidScreenTextInput_SetText(input, "hello world");
        assertEquals("hello world", field.getText().toString());
        field.setText("hello there");
        assertEquals("hello there", SWIG_gameJNI.SwigDirector_AndroidScreenTextInput_GetText(input));
        SWIG_gameJNI.SwigDirector_AndroidScreenTextInput_SetTextSelection(input, 2, 5);
        assertEquals(2, field.getSelectionStart());
        assertEquals(5, field.getSelectionEnd());

        // The visible screen goes to the engine as x, y, width, height.
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        SWIG_gameJNI.SwigDirector_AndroidScreenTextInput_GetVisibleScreen(input);
        assertTrue(ShadowSWIG_gameJNI.calls.contains("new_RectF " + (float) frame.left + " " + (float) frame.top + " "
                + (float) frame.width() + " " + (float) frame.height()));

        // The keyboard events come back through the event service once the game runs (its first
        // frame, which Robolectric does not draw, sets that state).
        GameApplication.getInstance().setGameState(GameApplication.GLGameState.Running);
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        SWIG_gameJNI.SwigDirector_AndroidScreenTextInput_ShowScreenKeyboard(input);
        await("the keyboard shown", keyboard::isSoftInputVisible);
        assertTrue(SWIG_gameJNI.SwigDirector_AndroidScreenTextInput_IsScreenKeyboardVisible(input));

        SWIG_gameJNI.SwigDirector_AndroidScreenTextInput_HideScreenKeyboard(input);
        await("the keyboard hidden", () -> !keyboard.isSoftInputVisible());
        assertFalse(SWIG_gameJNI.SwigDirector_AndroidScreenTextInput_IsScreenKeyboardVisible(input));
    }

    /**
     * Back while the keyboard shows reaches the game as one Escape press and its release.
     */
    @Test
    public void backWhileTheKeyboardShowsPressesAndReleasesEscape() throws Exception {
        launch();
        endIntro();
        GameApplication.getInstance().setGameState(GameApplication.GLGameState.Running);
        GameView.IsKeyboardShown = true;
        GameView view = GameApplication.getInstance().gameView;
        view.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        await("Escape released", () -> ShadowSWIG_gameJNI.calls.contains("KeyUp 27"));
        assertEquals(1, Collections.frequency(new ArrayList<>(ShadowSWIG_gameJNI.calls), "KeyDown 27"));
    }
}
