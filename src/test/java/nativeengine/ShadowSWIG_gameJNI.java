package nativeengine;

import com.elravo.tribez3gp.swig.AndroidScreenTextInput;
import com.elravo.tribez3gp.swig.AppLaunchMonitorImpl;
import com.elravo.tribez3gp.swig.ApplicationAndroidCreator;
import com.elravo.tribez3gp.swig.BillingService;
import com.elravo.tribez3gp.swig.BillingServiceDelegate;
import com.elravo.tribez3gp.swig.CrashHandler;
import com.elravo.tribez3gp.swig.DialogsCreator;
import com.elravo.tribez3gp.swig.DownloadManager;
import com.elravo.tribez3gp.swig.GIAdsImpl;
import com.elravo.tribez3gp.swig.HelpshiftSupportService;
import com.elravo.tribez3gp.swig.IapPurchase;
import com.elravo.tribez3gp.swig.IapPurchaseVector;
import com.elravo.tribez3gp.swig.JsonValue;
import com.elravo.tribez3gp.swig.LocalNotifications;
import com.elravo.tribez3gp.swig.PlatformGameServiceInterface;
import com.elravo.tribez3gp.swig.ProductRequest;
import com.elravo.tribez3gp.swig.PurchaseRequest;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.elravo.tribez3gp.swig.StringVector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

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

    // Jobs 25 and 32 (purchases): what the engine's vectors hold, and what reaches its billing delegate.
    /**
     * The engine's side of native objects, by pointer: a StringVector's strings, an
     * IapPurchaseVector's purchase pointers, an IapPurchase's product id and purchase id.
     */
    public static final Map<Long, List<?>> engineData = Collections.synchronizedMap(new HashMap<>());
    private static final Map<Long, String> jsonTexts = Collections.synchronizedMap(new HashMap<>());
    private static final AtomicLong lastJsonPointer = new AtomicLong(1L << 40);

    private static List<?> engineList(long ptr) {
        return engineData.getOrDefault(ptr, Collections.emptyList());
    }

    @Implementation
    protected static int StringVector_doSize(long ptr, StringVector vector) {
        return engineList(ptr).size();
    }

    @Implementation
    protected static String StringVector_doGet(long ptr, StringVector vector, int index) {
        return (String) engineList(ptr).get(index);
    }

    @Implementation
    protected static int IapPurchaseVector_doSize(long ptr, IapPurchaseVector vector) {
        return engineList(ptr).size();
    }

    @Implementation
    protected static long IapPurchaseVector_doGet(long ptr, IapPurchaseVector vector, int index) {
        return (Long) engineList(ptr).get(index);
    }

    @Implementation
    protected static String IapPurchase_GetProductId(long ptr, IapPurchase purchase) {
        return (String) engineList(ptr).get(0);
    }

    @Implementation
    protected static String IapPurchase_GetPurchaseId(long ptr, IapPurchase purchase) {
        return (String) engineList(ptr).get(1);
    }

    /**
     * A JSON member set as value[member] = text is recorded as "JsonValue member text".
     */
    @Implementation
    protected static long new_JsonValue__SWIG_8(String text) {
        long ptr = lastJsonPointer.incrementAndGet();
        jsonTexts.put(ptr, text);
        return ptr;
    }

    @Implementation
    protected static long JsonValue___aref____SWIG_1(long ptr, JsonValue value, String member) {
        return new_JsonValue__SWIG_8(member);
    }

    @Implementation
    protected static long JsonValue___assign__(long ptr, JsonValue value, long otherPtr, JsonValue other) {
        record("JsonValue", jsonTexts.get(ptr), jsonTexts.get(otherPtr));
        return ptr;
    }

    @Implementation
    protected static void BillingServiceDelegate_ProductRequestCompleted(long ptr, BillingServiceDelegate delegate, long requestPtr, ProductRequest request) {
        record("ProductRequestCompleted", request.GetProductId(), request.GetPrice(), request.GetCurrencyCode(), request.GetFormattedPrice());
    }

    @Implementation
    protected static void BillingServiceDelegate_ProductRequestFailed(long ptr, BillingServiceDelegate delegate, long requestPtr, ProductRequest request) {
        record("ProductRequestFailed", request.GetProductId(), request.IsNeedLogin());
    }

    @Implementation
    protected static void BillingServiceDelegate_PurchaseRequestCompleted(long ptr, BillingServiceDelegate delegate, long requestPtr, PurchaseRequest request) {
        recordPurchase("PurchaseRequestCompleted", request);
    }

    @Implementation
    protected static void BillingServiceDelegate_PurchaseRequestFailed(long ptr, BillingServiceDelegate delegate, long requestPtr, PurchaseRequest request) {
        recordPurchase("PurchaseRequestFailed", request);
    }

    @Implementation
    protected static void BillingServiceDelegate_PurchaseRequestCancelled(long ptr, BillingServiceDelegate delegate, long requestPtr, PurchaseRequest request) {
        recordPurchase("PurchaseRequestCancelled", request);
    }

    /**
     * The request is also kept as handed over under the callback's name.
     */
    private static void recordPurchase(String name, PurchaseRequest request) {
        handedOver.put(name, request);
        record(name, request.GetProductId(), request.GetPurchaseId(), request.GetState(), request.GetErrorCode());
    }
}
