package nativeengine;

import com.elravo.tribez3gp.swig.AndroidDownloadManagerBase;
import com.elravo.tribez3gp.swig.AndroidScreenTextInput;
import com.elravo.tribez3gp.swig.AppLaunchMonitorImpl;
import com.elravo.tribez3gp.swig.ApplicationAndroidCreator;
import com.elravo.tribez3gp.swig.BillingService;
import com.elravo.tribez3gp.swig.CrashHandler;
import com.elravo.tribez3gp.swig.DialogsCreator;
import com.elravo.tribez3gp.swig.DownloadManager;
import com.elravo.tribez3gp.swig.DownloadResult;
import com.elravo.tribez3gp.swig.GIAdsImpl;
import com.elravo.tribez3gp.swig.HelpshiftSupportService;
import com.elravo.tribez3gp.swig.LocalNotifications;
import com.elravo.tribez3gp.swig.PlatformGameServiceInterface;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;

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

    // Jobs 6-10 (issue 9): the download manager's callbacks to the engine, and the fields of the
    // result it hands over.
    @Implementation
    protected static void AndroidDownloadManagerBase_OnProgressed(long ptr, AndroidDownloadManagerBase manager, int id, int bytesCount) {
        record("AndroidDownloadManagerBase_OnProgressed", id, bytesCount);
    }

    @Implementation
    protected static void AndroidDownloadManagerBase_OnDownloadComplete(long ptr, AndroidDownloadManagerBase manager, int id, long resultPtr, DownloadResult result) {
        record("AndroidDownloadManagerBase_OnDownloadComplete", id);
    }

    @Implementation
    protected static void DownloadResult_FilePath_set(long ptr, DownloadResult result, String value) {
        record("DownloadResult_FilePath_set", value);
    }

    @Implementation
    protected static void DownloadResult_Url_set(long ptr, DownloadResult result, String value) {
        record("DownloadResult_Url_set", value);
    }

    @Implementation
    protected static void DownloadResult_Error_set(long ptr, DownloadResult result, int value) {
        record("DownloadResult_Error_set", value);
    }
}
