package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elravo.tribez3gp.AppStorage;
import com.elravo.tribez3gp.TheTribezActivity;
import com.elravo.tribez3gp.TheTribezActivityListener;
import com.elravo.tribez3gp.TheTribezApplication;
import com.renrolin.javaengine.GameView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nativeengine.ShadowSWIG_gameJNI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends LaunchedGame {
    /**
     * Runs before Robolectric creates the application, so it sees only this application's objects.
     */
    @BeforeClass
    public static void forgetEarlierHandOvers() {
        ShadowSWIG_gameJNI.handedOver.clear();
    }

    /**
     * Job 1: the manifest's application runs every module's create listener, its launcher activity
     * resumes with the game's views, and pause and resume reach the listeners in their order.
     */
    @Test
    public void theManifestsApplicationAndLauncherActivityStartEveryModule() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TheTribezApplication);
        // The modules whose application create hands an object to the engine.
        for (String setter : Arrays.asList("ApplicationAndroidCreator_SetCreator", "AndroidScreenTextInput_SetCreator",
                "SetBillingService", "SetPlatformGameService", "CrashHandler_SetInstance",
                "DownloadManager_SetCustomInstance", "HelpshiftSupportService_SetAndroidInstance")) {
            assertNotNull(setter, ShadowSWIG_gameJNI.handed(setter));
        }

        // A file left in the temporary directory is gone once the activity is created.
        File leftOver = new File(AppStorage.getTempDir(), "left-over");
        leftOver.getParentFile().mkdirs();
        assertTrue(leftOver.createNewFile());
        ActivityController<TheTribezActivity> controller = launch();
        assertFalse(leftOver.getParentFile().exists());
        assertSame(activity, TheTribezApplication.getInstance().getActivity());
        assertTrue(activity.getRootLayout().findViewWithTag("ViewGLRender") instanceof GameView);
        assertNotNull(activity.getRootLayout().findViewWithTag("VideoView"));
        // The modules whose activity create hands an object to the engine.
        assertSame(activity.getDialogCreator(), ShadowSWIG_gameJNI.handed("SetDialogsCreator"));
        assertNotNull(ShadowSWIG_gameJNI.handed("SetLocalNotificationsImpl"));
        assertNotNull(ShadowSWIG_gameJNI.handed("GIAdsImpl_SetAndroidInstance"));

        final List<String> seen = new ArrayList<>();
        for (final String name : Arrays.asList("first", "second")) {
            TheTribezActivity.addLifecycleListener(new TheTribezActivityListener() {
                @Override
                public void onTheTribezActivityPause(TheTribezActivity paused) {
                    seen.add(name + " pause, current " + TheTribezApplication.getInstance().getActivity());
                }

                @Override
                public void onTheTribezActivityResume(TheTribezActivity resumed) {
                    seen.add(name + " resume, current " + (TheTribezApplication.getInstance().getActivity() == resumed));
                }
            });
        }
        controller.pause().resume();
        assertEquals(Arrays.asList("first pause, current null", "second pause, current null",
                "first resume, current true", "second resume, current true"), seen);
    }
}
