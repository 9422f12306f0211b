package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import ads.wrapper.GIAdsWrapper;

import com.elravo.tribez3gp.AlertDialogFragment;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.swig.DialogsCreator;
import com.elravo.tribez3gp.swig.SWIG_gameJNI;

import java.util.Arrays;
import java.util.Collections;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import start.GameLauncher;

/**
 * Job 2: the engine asks the activity's dialogs creator for alert dialogs; the recorded native
 * AlertDialogListener shows which button answered, with which user data.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {
    private static final long LISTENER = 11;
    private static final long USER_DATA = 21;

    private TheTribezActivity activity;
    private DialogsCreator creator;

    @BeforeClass
    public static void startServer() throws Exception {
        GameLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        GameLauncher.stopServer();
    }

    @Before
    public void startActivity() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(TheTribezActivity.class, launch).setup().get();
        creator = ShadowSWIG_gameJNI.handed("SetDialogsCreator");
        ShadowSWIG_gameJNI.calls.clear();
    }

    @After
    public void stopServices() {
        GIAdsWrapper.getServices().onDestroy();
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
        assertEquals(Collections.singletonList("AlertDialogNegativeButtonClicked 11 21"), ShadowSWIG_gameJNI.calls);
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
                ShadowSWIG_gameJNI.calls);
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
        assertEquals(Collections.emptyList(), ShadowSWIG_gameJNI.calls);
    }
}
