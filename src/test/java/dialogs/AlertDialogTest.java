package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.elravo.tribez3gp.AlertDialogFragment;
import com.elravo.tribez3gp.swig.DialogsCreator;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import start.LaunchedGame;

/**
 * Job 2: the engine asks the activity's dialogs creator for alert dialogs; the recorded native
 * AlertDialogListener shows which button answered, with which user data.
 */
public class AlertDialogTest extends LaunchedGame {
    private static final long LISTENER = 11;
    private static final long USER_DATA = 21;

    private DialogsCreator creator;

    @Before
    public void startActivity() {
        launch();
        creator = ShadowSWIG_gameJNI.handed("SetDialogsCreator");
        ShadowSWIG_gameJNI.calls.clear();
    }

    private AlertDialog show(String no) {
        if (no == null) {
            SWIG_gameJNI.SwigDirector_DialogsCreator_CreateAndShowDialog__SWIG_0(creator, "Title", "Message", "Yes", LISTENER, USER_DATA);
        } else {
            SWIG_gameJNI.SwigDirector_DialogsCreator_CreateAndShowDialog__SWIG_1(creator, "Title", "Message", "Yes", no, LISTENER, USER_DATA);
        }
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment fragment = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return (AlertDialog) fragment.getDialog();
    }

    /**
     * What the native listener was told, as "AlertDialog…ButtonClicked listener userData".
     */
    private static List<String> answers() {
        List<String> answers = new ArrayList<>();
        synchronized (ShadowSWIG_gameJNI.calls) {
            for (String call : ShadowSWIG_gameJNI.calls) {
                if (call.startsWith("AlertDialog")) {
                    answers.add(call);
                }
            }
        }
        return answers;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTwoButtonDialogShowsAndAnswersThePressedButtonWithTheUserData() {
        AlertDialog dialog = show("No");
        ShadowAlertDialog shown = shadowOf(dialog);
        assertEquals("Title", shown.getTitle().toString());
        assertEquals("Message", shown.getMessage().toString());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // The dismiss that follows the press answers nothing more.
        assertEquals(Collections.singletonList("AlertDialogNegativeButtonClicked 11 21"), answers());
    }

    /**
     * A dialog closed without a press (back) answers its last button: negative when there are two,
     * positive when the one button is all.
     */
    @Test
    public void aOneButtonDialogHasOnlyYesAndCancellingAnswersTheLastButton() {
        AlertDialog single = show(null);
        assertEquals("Yes", single.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(single.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        single.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        show("No").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("AlertDialogPositiveButtonClicked 11 21", "AlertDialogNegativeButtonClicked 11 21"),
                answers());
    }

    /**
     * The engine releases the user data under a new wrapper of the same pointer; a dialog still
     * open then answers nothing.
     */
    @Test
    public void releasedUserDataIsForgotten() {
        AlertDialog dialog = show("No");
        SWIG_gameJNI.SwigDirector_DialogsCreator_ReleaseUserData(creator, USER_DATA);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(Collections.emptyList(), answers());
    }
}
