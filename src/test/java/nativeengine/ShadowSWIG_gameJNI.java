package nativeengine;

import com.elravo.tribez3gp.swig.AndroidClipboardManager;
import com.elravo.tribez3gp.swig.AndroidDeepLinking;
import com.elravo.tribez3gp.swig.AndroidReviewRequester;
import com.elravo.tribez3gp.swig.AndroidScreenSafeAreaService;
import com.elravo.tribez3gp.swig.AndroidScreenTextInput;
import com.elravo.tribez3gp.swig.AppLaunchMonitorImpl;
import com.elravo.tribez3gp.swig.ApplicationAndroidCreator;
import com.elravo.tribez3gp.swig.BillingService;
import com.elravo.tribez3gp.swig.CrashHandler;
import com.elravo.tribez3gp.swig.DialogsCreator;
import com.elravo.tribez3gp.swig.DownloadManager;
import com.elravo.tribez3gp.swig.FramerateAdapterImpl;
import com.elravo.tribez3gp.swig.GIAdsImpl;
import com.elravo.tribez3gp.swig.HelpshiftSupportService;
import com.elravo.tribez3gp.swig.JsonValue;
import com.elravo.tribez3gp.swig.LocalNotifications;
import com.elravo.tribez3gp.swig.Margin;
import com.elravo.tribez3gp.swig.PlatformGameServiceInterface;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.elravo.tribez3gp.swig.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The engine's side of the native calls that hand Java objects over (robolectric.properties
 * registers it for every test): it keeps them, so a test plays the engine by calling
 * SWIG_gameJNI.SwigDirector_* on the live instance, e.g. handed("SetDialogsCreator"). Every other
 * native keeps the instrumentation's 0/false/null. A test that needs to see a callback the Java
 * side makes into native adds an @Implementation here that calls record(...), and reads calls.
 * What is kept lives as long as the JVM, like the program's own static state.
 */
@Implements(className = "com.elravo.tribez3gp.swig.SWIG_gameJNI", isInAndroidSdk = false)
public class ShadowSWIG_gameJNI {
    /**
     * The last object handed to each native setter, by the setter's name.
     */
    public static final Map<String, Object> handedOver = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final Set<StatisticsListener> statisticsListeners = Collections.synchronizedSet(new LinkedHashSet<>());
    /**
     * Native calls in the order they came, as "name arg1 arg2 …".
     */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    @SuppressWarnings("unchecked")
    public static <T> T handed(String setter) {
        return (T) handedOver.get(setter);
    }

    public static void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name);
        for (Object arg : args) {
            call.append(' ').append(arg);
        }
        calls.add(call.toString());
    }

    private static void handOver(String setter, Object object) {
        handedOver.put(setter, object);
        record(setter, object == null ? null : object.getClass().getName());
    }

    @Implementation
    protected static void SetDialogsCreator(long ptr, DialogsCreator creator) {
        handOver("SetDialogsCreator", creator);
    }

    @Implementation
    protected static void SetBillingService(long ptr, BillingService service) {
        handOver("SetBillingService", service);
    }

    @Implementation
    protected static void SetLocalNotificationsImpl(long ptr, LocalNotifications notifications) {
        handOver("SetLocalNotificationsImpl", notifications);
    }

    @Implementation
    protected static void SetPlatformGameService(long ptr, PlatformGameServiceInterface service) {
        handOver("SetPlatformGameService", service);
    }

    @Implementation
    protected static void ApplicationAndroidCreator_SetCreator(long ptr, ApplicationAndroidCreator creator) {
        handOver("ApplicationAndroidCreator_SetCreator", creator);
    }

    @Implementation
    protected static void AndroidScreenTextInput_SetCreator(long ptr, AndroidScreenTextInput.AndroidScreenTextInputCreator creator) {
        handOver("AndroidScreenTextInput_SetCreator", creator);
    }

    @Implementation
    protected static void GIAdsImpl_SetAndroidInstance(long ptr, GIAdsImpl ads) {
        handOver("GIAdsImpl_SetAndroidInstance", ads);
    }

    @Implementation
    protected static void HelpshiftSupportService_SetAndroidInstance(long ptr, HelpshiftSupportService service) {
        handOver("HelpshiftSupportService_SetAndroidInstance", service);
    }

    @Implementation
    protected static void AppLaunchMonitorImpl_Android_SetAndroidInstance(long ptr, AppLaunchMonitorImpl monitor) {
        handOver("AppLaunchMonitorImpl_Android_SetAndroidInstance", monitor);
    }

    @Implementation
    protected static void DownloadManager_SetCustomInstance(long ptr, DownloadManager manager) {
        handOver("DownloadManager_SetCustomInstance", manager);
    }

    @Implementation
    protected static void CrashHandler_SetInstance(long ptr, CrashHandler handler) {
        handOver("CrashHandler_SetInstance", handler);
    }

    @Implementation
    protected static void Statistics_AddListener(long ptr, Statistics statistics, long listenerPtr, StatisticsListener listener) {
        statisticsListeners.add(listener);
        record("Statistics_AddListener", listener.getClass().getName());
    }

    @Implementation
    protected static void Statistics_RemoveListener(long ptr, Statistics statistics, long listenerPtr, StatisticsListener listener) {
        statisticsListeners.remove(listener);
    }

    // Jobs 5 and 12-19 (issue 10): directors as they connect, deep links, the safe area's top
    // margin, the values of a JSON object as it is built, and a loaded user's support id.
    @Implementation
    protected static void AndroidReviewRequester_director_connect(AndroidReviewRequester obj, long cptr, boolean memOwn, boolean weakGlobal) {
        handOver("AndroidReviewRequester_director_connect", obj);
    }

    @Implementation
    protected static void AndroidClipboardManager_director_connect(AndroidClipboardManager obj, long cptr, boolean memOwn, boolean weakGlobal) {
        handOver("AndroidClipboardManager_director_connect", obj);
    }

    @Implementation
    protected static void FramerateAdapterImpl_director_connect(FramerateAdapterImpl obj, long cptr, boolean memOwn, boolean weakGlobal) {
        handOver("FramerateAdapterImpl_director_connect", obj);
    }

    @Implementation
    protected static void AndroidDeepLinking_SetUrl(long ptr, AndroidDeepLinking self, String url) {
        record("AndroidDeepLinking_SetUrl", url);
    }

    @Implementation
    protected static void AndroidScreenSafeAreaService_SetScreenSafeArea(long ptr, AndroidScreenSafeAreaService self, long marginPtr, Margin margin) {
        record("AndroidScreenSafeAreaService_SetScreenSafeArea");
    }

    @Implementation
    protected static void Margin_Top_set(long ptr, Margin margin, int value) {
        record("Margin_Top_set", value);
    }

    /**
     * A JSON member is recorded as "JsonValue[] name", and the value then assigned to it as
     * "JsonValue value".
     */
    @Implementation
    protected static long JsonValue___aref____SWIG_1(long ptr, JsonValue self, String member) {
        record("JsonValue[]", member);
        return 0;
    }

    @Implementation
    protected static long new_JsonValue__SWIG_5(long value) {
        record("JsonValue", value);
        return 0;
    }

    @Implementation
    protected static long new_JsonValue__SWIG_8(String value) {
        record("JsonValue", value);
        return 0;
    }

    @Implementation
    protected static String User_GetSupportId(long ptr, User user) {
        return "support-" + ptr;
    }
}
