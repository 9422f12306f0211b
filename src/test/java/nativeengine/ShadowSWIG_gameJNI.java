/*
 * Stands in for the native side of SWIG_gameJNI while the tests run, and keeps three kinds of
 * static, synchronized state. First, the Java objects handed to native setters and director
 * connects are kept in handedOver, so a test can drive them through the SwigDirector_* entry
 * points. Second, calls the Java side makes into native code are appended to calls as one string
 * each. Third, the engine's small values (time spans, notification structs, vectors, JSON members)
 * are kept in maps keyed by pointers this class hands out or that a test fills in itself. Nothing
 * is ever cleared here, so tests clear calls themselves between steps.
 */
package nativeengine;

import com.elravo.tribez3gp.swig.AndroidGameService;
import com.elravo.tribez3gp.swig.AlertDialogListener;
import com.elravo.tribez3gp.swig.AndroidDownloadManagerBase;
import com.elravo.tribez3gp.swig.AndroidClipboardManager;
import com.elravo.tribez3gp.swig.AndroidDeepLinking;
import com.elravo.tribez3gp.swig.AndroidReviewRequester;
import com.elravo.tribez3gp.swig.AndroidScreenSafeAreaService;
import com.elravo.tribez3gp.swig.AndroidScreenTextInput;
import com.elravo.tribez3gp.swig.AppLaunchMonitorImpl;
import com.elravo.tribez3gp.swig.ApplicationAndroidCreator;
import com.elravo.tribez3gp.swig.BillingService;
import com.elravo.tribez3gp.swig.BillingServiceDelegate;
import com.elravo.tribez3gp.swig.CrashHandler;
import com.elravo.tribez3gp.swig.DialogsCreator;
import com.elravo.tribez3gp.swig.DownloadManager;
import com.elravo.tribez3gp.swig.DownloadResult;
import com.elravo.tribez3gp.swig.FramerateAdapterImpl;
import com.elravo.tribez3gp.swig.GIAdsImpl;
import com.elravo.tribez3gp.swig.HelpshiftSupportService;
import com.elravo.tribez3gp.swig.IapPurchase;
import com.elravo.tribez3gp.swig.IapPurchaseVector;
import com.elravo.tribez3gp.swig.JsonValue;
import com.elravo.tribez3gp.swig.LocalNotifications;
import com.elravo.tribez3gp.swig.LocalNotificationsAndroid;
import com.elravo.tribez3gp.swig.NotifChannel;
import com.elravo.tribez3gp.swig.NotifChannelVector;
import com.elravo.tribez3gp.swig.NotifPayload;
import com.elravo.tribez3gp.swig.NotifPayloadVector;
import com.elravo.tribez3gp.swig.PlatformGameServiceInterface;
import com.elravo.tribez3gp.swig.ProductRequest;
import com.elravo.tribez3gp.swig.PurchaseRequest;
import com.elravo.tribez3gp.swig.Statistics;
import com.elravo.tribez3gp.swig.StatisticsListener;
import com.elravo.tribez3gp.swig.StringVector;
import com.elravo.tribez3gp.swig.TimeSpan;
import com.elravo.tribez3gp.swig.TimeSpanVector;
import com.elravo.tribez3gp.swig.Margin;
import com.elravo.tribez3gp.swig.User;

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
    /**
     * Every StatisticsListener registered through Statistics_AddListener and not yet removed, in
     * the order first added. Being a set, a second add of the same listener keeps one entry. Tests
     * iterate over a copy, since the game thread can add or remove listeners meanwhile.
     */
    public static final Set<StatisticsListener> statisticsListeners = Collections.synchronizedSet(new LinkedHashSet<>());
    /**
     * Native calls in the order they came, as "name arg1 arg2 …".
     */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /**
     * Answers the last object handed to setter, cast to whatever the caller assigns it to. A
     * setter that was never called gives null. A wrong target type fails with a ClassCastException
     * at the caller, not here.
     */
    @SuppressWarnings("unchecked")
    public static <T> T handed(String setter) {
        return (T) handedOver.get(setter);
    }

    /**
     * Each argument is appended through StringBuilder.append(Object), so null prints as "null" and
     * a list prints in its own toString form. For example, record("X", 3, null) adds "X 3 null",
     * and a call with no arguments adds just the name.
     */
    public static void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name);
        for (Object arg : args) {
            call.append(' ').append(arg);
        }
        calls.add(call.toString());
    }

    /**
     * Only the handed object's class name is recorded, for example "SetDialogsCreator
     * com.example.Foo", so a test can see the call's order in calls while reading the object
     * itself through handed. A null object is kept as null and recorded as "SetDialogsCreator
     * null".
     */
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
        // The listener must be non-null, since its class name is read for the record. The call is
        // recorded even when the set already held this listener.
        statisticsListeners.add(listener);
        record("Statistics_AddListener", listener.getClass().getName());
    }

    @Implementation
    protected static void Statistics_RemoveListener(long ptr, Statistics statistics, long listenerPtr, StatisticsListener listener) {
        // Removal is not recorded, so calls shows only additions.
        statisticsListeners.remove(listener);
    }

    // Job 23 (local notifications): the engine's notification values live here, each at a pointer
    // of its own (a TimeSpan's seconds, a pair's two strings, a channel's fields, a vector's element
    // pointers or strings), and the tap the Java side hands back is recorded.
    private static final Map<Long, Object> nativeValues = Collections.synchronizedMap(new HashMap<>());
    /**
     * Pointers come from this counter starting at 1, so the first value allocated gets pointer 1,
     * the next 2, and so on; none is reused or freed.
     */
    private static final AtomicLong lastPointer = new AtomicLong();

    /**
     * Stores value under a fresh pointer and returns that pointer, which the Java proxy then holds
     * as its native address.
     */
    private static long allocate(Object value) {
        long pointer = lastPointer.incrementAndGet();
        nativeValues.put(pointer, value);
        return pointer;
    }

    /**
     * Answers null for a pointer never allocated; the unchecked cast is checked only where the
     * caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T nativeValue(long pointer) {
        return (T) nativeValues.get(pointer);
    }

    /**
     * A struct is kept as a map from field name to value, and a vector as a list; both helpers
     * only retype what nativeValue finds under the pointer.
     */
    private static Map<String, Object> fields(long pointer) {
        return nativeValue(pointer);
    }

    private static List<Object> elements(long pointer) {
        return nativeValue(pointer);
    }

    @Implementation
    protected static long TimeSpan_FromSeconds__SWIG_0(int seconds) {
        return allocate(seconds);
    }

    @Implementation
    protected static int TimeSpan_GetSeconds(long ptr, TimeSpan span) {
        // A pointer with no value, such as 0, reads as zero seconds rather than failing.
        Integer seconds = nativeValue(ptr);
        return seconds == null ? 0 : seconds;
    }

    @Implementation
    protected static long new_NotifPayload() {
        // A new pair starts as an empty field map, so its getters answer null until first_set or
        // second_set runs.
        return allocate(new HashMap<String, Object>());
    }

    @Implementation
    protected static void NotifPayload_first_set(long ptr, NotifPayload pair, String value) {
        // The pointer must come from new_NotifPayload or a vector copy, since the field map is
        // looked up by it.
        fields(ptr).put("first", value);
    }

    @Implementation
    protected static String NotifPayload_first_get(long ptr, NotifPayload pair) {
        return (String) fields(ptr).get("first");
    }

    @Implementation
    protected static void NotifPayload_second_set(long ptr, NotifPayload pair, String value) {
        fields(ptr).put("second", value);
    }

    @Implementation
    protected static String NotifPayload_second_get(long ptr, NotifPayload pair) {
        return (String) fields(ptr).get("second");
    }

    @Implementation
    protected static long new_NotifChannel() {
        return allocate(new HashMap<String, Object>());
    }

    @Implementation
    protected static void NotifChannel_id_set(long ptr, NotifChannel channel, String value) {
        fields(ptr).put("id", value);
    }

    @Implementation
    protected static String NotifChannel_id_get(long ptr, NotifChannel channel) {
        return (String) fields(ptr).get("id");
    }

    @Implementation
    protected static void NotifChannel_name_set(long ptr, NotifChannel channel, String value) {
        fields(ptr).put("name", value);
    }

    @Implementation
    protected static String NotifChannel_name_get(long ptr, NotifChannel channel) {
        return (String) fields(ptr).get("name");
    }

    @Implementation
    protected static void NotifChannel_description_set(long ptr, NotifChannel channel, String value) {
        fields(ptr).put("description", value);
    }

    @Implementation
    protected static String NotifChannel_description_get(long ptr, NotifChannel channel) {
        return (String) fields(ptr).get("description");
    }

    @Implementation
    protected static void NotifChannel_isSilent_set(long ptr, NotifChannel channel, boolean value) {
        fields(ptr).put("isSilent", value);
    }

    @Implementation
    protected static boolean NotifChannel_isSilent_get(long ptr, NotifChannel channel) {
        // A channel whose isSilent was never set reads as false, because only a stored
        // Boolean.TRUE counts.
        return Boolean.TRUE.equals(fields(ptr).get("isSilent"));
    }

    /**
     * A vector of structs holds copies, as the engine's vectors do; get answers the copy's pointer.
     */
    @Implementation
    protected static long new_NotifPayloadVector__SWIG_0() {
        return allocate(new ArrayList<Object>());
    }

    @Implementation
    protected static void NotifPayloadVector_doAdd__SWIG_0(long ptr, NotifPayloadVector vector, long pairPtr, NotifPayload pair) {
        // The pair's fields are copied into a new map under a new pointer, so later changes to the
        // source pair do not reach the vector. For example, adding pair 5 with first "a" stores
        // pointer 6, and doGet(vector, 0) answers 6.
        elements(ptr).add(allocate(new HashMap<>(fields(pairPtr))));
    }

    @Implementation
    protected static int NotifPayloadVector_doSize(long ptr, NotifPayloadVector vector) {
        return elements(ptr).size();
    }

    @Implementation
    protected static long NotifPayloadVector_doGet(long ptr, NotifPayloadVector vector, int index) {
        // Each element is the Long pointer of a copied struct, unboxed to the long the proxy
        // wraps; an index past the end throws IndexOutOfBoundsException.
        return (Long) elements(ptr).get(index);
    }

    @Implementation
    protected static long new_NotifChannelVector__SWIG_0() {
        return allocate(new ArrayList<Object>());
    }

    @Implementation
    protected static void NotifChannelVector_doAdd__SWIG_0(long ptr, NotifChannelVector vector, long channelPtr, NotifChannel channel) {
        // Same copy rule as the payload vector: the channel's current field map is copied to its
        // own pointer before being added.
        elements(ptr).add(allocate(new HashMap<>(fields(channelPtr))));
    }

    @Implementation
    protected static int NotifChannelVector_doSize(long ptr, NotifChannelVector vector) {
        return elements(ptr).size();
    }

    @Implementation
    protected static long NotifChannelVector_doGet(long ptr, NotifChannelVector vector, int index) {
        return (Long) elements(ptr).get(index);
    }

    @Implementation
    protected static long new_StringVector__SWIG_0() {
        return allocate(new ArrayList<Object>());
    }

    @Implementation
    protected static void StringVector_clear(long ptr, StringVector vector) {
        // A StringVector built on the Java side lives in the value table; clear and doAdd work on
        // that list, while doSize and doGet below read engineData instead.
        elements(ptr).clear();
    }

    @Implementation
    protected static void StringVector_doAdd__SWIG_0(long ptr, StringVector vector, String value) {
        // Strings are kept in the order added; null is stored as given.
        elements(ptr).add(value);
    }

    /**
     * Records "ReceivedNotificationResponse id key=value …", the pairs in the vector's order.
     */
    @Implementation
    protected static void LocalNotificationsAndroid_ReceivedNotificationResponseSwigExplicitLocalNotificationsAndroid(long ptr, LocalNotificationsAndroid self, String identifier, long payloadPtr, NotifPayloadVector payload) {
        // Each element is the pointer of a pair copied by NotifPayloadVector_doAdd, so its first
        // and second fields are read from that copy and joined as "key=value".
        List<Object> pairs = new ArrayList<>();
        for (Object pairPtr : elements(payloadPtr)) {
            pairs.add(fields((Long) pairPtr).get("first") + "=" + fields((Long) pairPtr).get("second"));
        }
        // The list is appended by its toString, so a tap on "n1" with two pairs is recorded as
        // "ReceivedNotificationResponse n1 [a=1, b=2]", and an empty payload as
        // "ReceivedNotificationResponse n1 []".
        record("ReceivedNotificationResponse", identifier, pairs);
    }

    // Jobs 20 and 22 (Play Games, support): the game service's and the support's answers, and the
    // level of the user the engine loads.
    public static volatile int userLevel;

    /**
     * The three game-service callbacks carry no data; the tests wait for their names in calls,
     * because the game thread makes them asynchronously.
     */
    @Implementation
    protected static void AndroidGameService_OnConnected(long ptr, AndroidGameService service) {
        record("AndroidGameService_OnConnected");
    }

    @Implementation
    protected static void AndroidGameService_OnConnectFailed(long ptr, AndroidGameService service) {
        record("AndroidGameService_OnConnectFailed");
    }

    @Implementation
    protected static void AndroidGameService_OnDisconnected(long ptr, AndroidGameService service) {
        record("AndroidGameService_OnDisconnected");
    }

    @Implementation
    protected static void HelpshiftSupportService_UnreadMessagesCountReceived(long ptr, HelpshiftSupportService service, int count) {
        record("HelpshiftSupportService_UnreadMessagesCountReceived", count);
    }

    @Implementation
    protected static void HelpshiftSupportService_UnreadInboxCountReceived(long ptr, HelpshiftSupportService service, int count) {
        record("HelpshiftSupportService_UnreadInboxCountReceived", count);
    }

    /**
     * Every user, whatever its pointer, reports the level a test last put in userLevel (0 until
     * set); the field is volatile because a test thread writes it and the game thread reads it.
     */
    @Implementation
    protected static int User_GetLevel(long ptr, User user) {
        return userLevel;
    }

    // Jobs 2 and 4 (alert dialogs, screen text input): the listener's answers and the rectangles made.
    @Implementation
    protected static void AlertDialogListener_AlertDialogPositiveButtonClicked(long ptr, AlertDialogListener listener, long data) {
        // Both the listener's own pointer and the data value are recorded, so a test can tell
        // which dialog's button answered and with what value.
        record("AlertDialogPositiveButtonClicked", ptr, data);
    }

    @Implementation
    protected static void AlertDialogListener_AlertDialogNegativeButtonClicked(long ptr, AlertDialogListener listener, long data) {
        record("AlertDialogNegativeButtonClicked", ptr, data);
    }

    /**
     * Only the four floats are recorded, printed in Java's float form such as "new_RectF 1.0 2.0
     * 3.0 4.0". The returned pointer 0 means no rectangle is kept.
     */
    @Implementation
    protected static long new_RectF__SWIG_1(float x, float y, float width, float height) {
        record("new_RectF", x, y, width, height);
        return 0;
    }

    // Jobs 26-29 (ads): the ads callbacks into native, and the engine's placement time vectors.
    /**
     * The engine's time vectors by pointer, as seconds; each TimeSpan they give is a value of job 23's.
     */
    public static final Map<Long, int[]> timeSpanVectors = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * The pointer must be a key a test put into timeSpanVectors; the size is the length of its
     * seconds array.
     */
    @Implementation
    protected static int TimeSpanVector_doSize(long ptr, TimeSpanVector vector) {
        return timeSpanVectors.get(ptr).length;
    }

    @Implementation
    protected static long TimeSpanVector_doGet(long ptr, TimeSpanVector vector, int index) {
        // Each get allocates a fresh pointer holding that element's seconds, so
        // TimeSpan_GetSeconds answers them. For example, with {30, 60} under pointer 9, doGet(9,
        // 1) gives a new pointer reading 60; asking for the same index again gives yet another
        // pointer.
        return allocate(timeSpanVectors.get(ptr)[index]);
    }

    /**
     * The ad callbacks are recorded without the GIAdsImpl prefix and the SwigExplicit suffix, with
     * their slot, code and error in the order the native signature lists them.
     */
    @Implementation
    protected static void GIAdsImpl_OnGIAdsVideoReceivedSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads) {
        record("OnGIAdsVideoReceived");
    }

    @Implementation
    protected static void GIAdsImpl_OnGIAdsVideoReceiveFailSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads, int code, String error) {
        record("OnGIAdsVideoReceiveFail", code, error);
    }

    @Implementation
    protected static void GIAdsImpl_OnGIAdsVideoShowedSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads) {
        record("OnGIAdsVideoShowed");
    }

    @Implementation
    protected static void GIAdsImpl_OnGIAdsVideoDidShowSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads) {
        record("OnGIAdsVideoDidShow");
    }

    @Implementation
    protected static void GIAdsImpl_OnGIAdsVideoShowDismissSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads, int code, String error) {
        record("OnGIAdsVideoShowDismiss", code, error);
    }

    @Implementation
    protected static void GIAdsImpl_OnInterstitialReceivedSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads, String slot) {
        record("OnInterstitialReceived", slot);
    }

    @Implementation
    protected static void GIAdsImpl_OnInterstitialReceiveFailSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads, String slot, int code, String error) {
        record("OnInterstitialReceiveFail", slot, code, error);
    }

    @Implementation
    protected static void GIAdsImpl_OnInterstitialStartedSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads, String slot) {
        record("OnInterstitialStarted", slot);
    }

    @Implementation
    protected static void GIAdsImpl_OnInterstitialFinishedSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads, String slot) {
        record("OnInterstitialFinished", slot);
    }

    @Implementation
    protected static void GIAdsImpl_OnInterstitialFailSwigExplicitGIAdsImpl(long ptr, GIAdsImpl ads, String slot, int code, String error) {
        record("OnInterstitialFail", slot, code, error);
    }

    // Jobs 6-10 (issue 9): the download manager's callbacks to the engine, and the fields of the
    // result it hands over.
    @Implementation
    protected static void AndroidDownloadManagerBase_OnProgressed(long ptr, AndroidDownloadManagerBase manager, int id, int bytesCount) {
        // Progress is recorded as "AndroidDownloadManagerBase_OnProgressed id bytes" for each
        // report, so a test sees every step in order.
        record("AndroidDownloadManagerBase_OnProgressed", id, bytesCount);
    }

    @Implementation
    protected static void AndroidDownloadManagerBase_OnDownloadComplete(long ptr, AndroidDownloadManagerBase manager, int id, long resultPtr, DownloadResult result) {
        // Only the download id is recorded; the result's contents show up through the
        // DownloadResult_*_set records that the Java side makes while filling it.
        record("AndroidDownloadManagerBase_OnDownloadComplete", id);
    }

    /**
     * Setting a result field only records its value; nothing is stored, so no getter could read it
     * back.
     */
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

    // Jobs 5 and 12-19 (issue 10): directors as they connect, deep links, the safe area's top
    // margin and a loaded user's support id (the JSON values are below, with job 25's).
    @Implementation
    protected static void AndroidReviewRequester_director_connect(AndroidReviewRequester obj, long cptr, boolean memOwn, boolean weakGlobal) {
        // A director connect passes the Java object first and has no owning pointer; the object is
        // kept under this name just as the setters' objects are.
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
        // Only the fact of the call is recorded; the margin's values appear through
        // Margin_Top_set, which is recorded separately.
        record("AndroidScreenSafeAreaService_SetScreenSafeArea");
    }

    @Implementation
    protected static void Margin_Top_set(long ptr, Margin margin, int value) {
        record("Margin_Top_set", value);
    }

    @Implementation
    protected static String User_GetSupportId(long ptr, User user) {
        // The support id is derived from the user's pointer, so user pointer 1 answers "support-1"
        // and distinct pointers give distinct ids.
        return "support-" + ptr;
    }

    // Jobs 25 and 32 (purchases): what the engine's vectors hold, and what reaches its billing delegate.
    /**
     * The engine's side of native objects, by pointer: a StringVector's strings, an
     * IapPurchaseVector's purchase pointers, an IapPurchase's product id and purchase id.
     */
    public static final Map<Long, List<?>> engineData = Collections.synchronizedMap(new HashMap<>());
    /**
     * Text of each JSON value by its pointer, filled by the JsonValue constructors below and read
     * when one value is assigned to another.
     */
    private static final Map<Long, String> jsonTexts = Collections.synchronizedMap(new HashMap<>());
    /**
     * JSON pointers start above 1L << 40, so the first is 1099511627777; this keeps them apart
     * from the pointers allocate hands out from 1 upward.
     */
    private static final AtomicLong lastJsonPointer = new AtomicLong(1L << 40);

    private static List<?> engineList(long ptr) {
        // A pointer a test did not fill reads as an empty list, so a vector's size is 0 rather
        // than the call failing.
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
        // The engine's purchase vector holds Long pointers; each is itself a key in engineData,
        // under which a purchase's two strings are read.
        return (Long) engineList(ptr).get(index);
    }

    @Implementation
    protected static String IapPurchase_GetProductId(long ptr, IapPurchase purchase) {
        // The product id is entry 0 of the purchase's list and the purchase id entry 1, so a test
        // must put both, in that order, before these getters run.
        return (String) engineList(ptr).get(0);
    }

    @Implementation
    protected static String IapPurchase_GetPurchaseId(long ptr, IapPurchase purchase) {
        return (String) engineList(ptr).get(1);
    }

    /**
     * A JSON member set as value[member] = text (a string or a long) is recorded as
     * "JsonValue member text" (jobs 5 and 25).
     */
    @Implementation
    protected static long new_JsonValue__SWIG_8(String text) {
        // Every constructed value, including a member reference, gets its own new pointer and
        // keeps its text; the table only grows.
        long ptr = lastJsonPointer.incrementAndGet();
        jsonTexts.put(ptr, text);
        return ptr;
    }

    @Implementation
    protected static long new_JsonValue__SWIG_5(long value) {
        // A long is kept as its decimal text, so value 5 and the string "5" read the same in the
        // record.
        return new_JsonValue__SWIG_8(String.valueOf(value));
    }

    @Implementation
    protected static long JsonValue___aref____SWIG_1(long ptr, JsonValue value, String member) {
        // The member's name is kept as the text of a new value, and the parent's pointer is not
        // used. So in value["gold"] = 5, the left side reads "gold".
        return new_JsonValue__SWIG_8(member);
    }

    @Implementation
    protected static long JsonValue___assign__(long ptr, JsonValue value, long otherPtr, JsonValue other) {
        // Records the left side's text and then the right side's. For value["gold"] = 5 the record
        // is "JsonValue gold 5"; a pointer with no text prints as null.
        record("JsonValue", jsonTexts.get(ptr), jsonTexts.get(otherPtr));
        // Answers the left pointer, as an assignment yields its target.
        return ptr;
    }

    @Implementation
    protected static void BillingServiceDelegate_ProductRequestCompleted(long ptr, BillingServiceDelegate delegate, long requestPtr, ProductRequest request) {
        // The request is read through its own Java getters at callback time, so the record shows
        // the values the billing code set before calling back.
        record("ProductRequestCompleted", request.GetProductId(), request.GetPrice(), request.GetCurrencyCode(), request.GetFormattedPrice());
    }

    @Implementation
    protected static void BillingServiceDelegate_ProductRequestFailed(long ptr, BillingServiceDelegate delegate, long requestPtr, ProductRequest request) {
        // A failed product request records only the product id and whether a login is needed.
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
        // Kept under the callback's name, so a later callback of the same kind replaces the
        // earlier request, and handed("PurchaseRequestCompleted") gives the latest one.
        handedOver.put(name, request);
        // The record lists product id, purchase id, state and error code in that order, each
        // printed by its toString.
        record(name, request.GetProductId(), request.GetPurchaseId(), request.GetState(), request.GetErrorCode());
    }
}
