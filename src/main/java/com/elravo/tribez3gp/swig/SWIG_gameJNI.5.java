package com.elravo.tribez3gp.swig;

// Native method declarations for the SWIG bindings of vectors, purchases, JSON values, local
// notifications, margins, and platform game services.
public class SWIG_gameJNI {

	/**
	 * Every method here binds by name to an exported native symbol. Renaming a method, this class
	 * or its package breaks linking, and the call then fails with UnsatisfiedLinkError. In each
	 * long-plus-proxy pair, the long is the raw native pointer. The proxy after it is passed only
	 * so that it stays reachable, and so is not finalized and its native object deleted, until the
	 * call returns.
	 */
	public final static native void IapPurchaseVector_reserve(long jarg1, IapPurchaseVector jarg1_, long jarg2);
	/**
	 * The int index is checked on the native side, and a bad index raises
	 * IndexOutOfBoundsException instead of reading outside the buffer. The returned pointer refers
	 * to the element held inside the vector. The caller does not own it, and any later reserve,
	 * add or remove on the vector can leave it dangling.
	 */
	public final static native long IapPurchaseVector_doGet(long jarg1, IapPurchaseVector jarg1_, int jarg2);
	/**
	 * doSet returns a copy of the element that was at the index before the call. The caller owns
	 * that copy and is responsible for freeing it.
	 */
	public final static native long IapPurchaseVector_doSet(long jarg1, IapPurchaseVector jarg1_, int jarg2, long jarg3, IapPurchase jarg3_);
	/**
	 * The __SWIG_1 form inserts before the given index, and an index equal to the size appends.
	 * The __SWIG_0 forms on the other vectors take no index and always append.
	 */
	public final static native void IapPurchaseVector_doAdd__SWIG_1(long jarg1, IapPurchaseVector jarg1_, int jarg2, long jarg3, IapPurchase jarg3_);
	/**
	 * Returns a caller-owned copy of the removed element. Elements after it shift down by one.
	 */
	public final static native long IapPurchaseVector_doRemove(long jarg1, IapPurchaseVector jarg1_, int jarg2);
	public final static native int IapPurchaseVector_doSize(long jarg1, IapPurchaseVector jarg1_);
	public final static native boolean IapPurchaseVector_isEmpty(long jarg1, IapPurchaseVector jarg1_);
	/**
	 * Removes the half-open range from the first index up to, but not including, the second. For
	 * example, (1, 3) on five elements removes two and leaves three. A reversed or out-of-range
	 * pair raises an exception.
	 */
	public final static native void IapPurchaseVector_doRemoveRange(long jarg1, IapPurchaseVector jarg1_, int jarg2, int jarg3);
	public final static native long IapPurchase_GetRuntimeTypeStatic();
	/**
	 * SWIGUpcast converts to the base-class pointer on the native side. The base address may
	 * differ from the derived one, so the derived long must never be reused directly as a base
	 * pointer.
	 */
	public final static native long IapPurchase_SWIGUpcast(long jarg1);
	public final static native long IapPurchase_GetRuntimeType(long jarg1, IapPurchase jarg1_);
	public final static native String IapPurchase_GetProductId(long jarg1, IapPurchase jarg1_);
	public final static native String IapPurchase_GetPurchaseId(long jarg1, IapPurchase jarg1_);
	public final static native void IapPurchase_SetPurchaseId(long jarg1, IapPurchase jarg1_, String jarg2);
	public final static native void IapPurchase_Load(long jarg1, IapPurchase jarg1_, long jarg2, JsonValue jarg2_);
	public final static native void IapPurchase_Write(long jarg1, IapPurchase jarg1_, long jarg2, JsonValue jarg2_);
	/**
	 * The vector methods below follow the same index, ownership and range rules as those above.
	 * capacity and reserve use a long because the native count is unsigned.
	 */
	public final static native long Lack_capacity(long jarg1, Lack jarg1_);
	public final static native void Lack_reserve(long jarg1, Lack jarg1_, long jarg2);
	public final static native void Lack_clear(long jarg1, Lack jarg1_);
	public final static native long Lack_doGet(long jarg1, Lack jarg1_, int jarg2);
	public final static native long Lack_doSet(long jarg1, Lack jarg1_, int jarg2, long jarg3, ResourceLack jarg3_);
	public final static native void Lack_doAdd__SWIG_1(long jarg1, Lack jarg1_, int jarg2, long jarg3, ResourceLack jarg3_);
	public final static native long Lack_doRemove(long jarg1, Lack jarg1_, int jarg2);
	public final static native int Lack_doSize(long jarg1, Lack jarg1_);
	public final static native boolean Lack_isEmpty(long jarg1, Lack jarg1_);
	public final static native void Lack_doAdd__SWIG_0(long jarg1, Lack jarg1_, long jarg2, ResourceLack jarg2_);
	public final static native void Lack_doRemoveRange(long jarg1, Lack jarg1_, int jarg2, int jarg3);
	/**
	 * Links this Java object to its native director so that native virtual calls reach Java
	 * overrides. mem_own says whether the Java side will delete the native object. weak_global
	 * makes the native side hold only a weak reference, so the Java object can still be collected.
	 */
	public final static native void LocalNotificationsAndroid_director_connect(LocalNotificationsAndroid obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void LocalNotifications_AddResponseHandler(long jarg1, LocalNotifications jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotifications_RemoveResponseHandler(long jarg1, LocalNotifications jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotifications_PushCachedResponse(long jarg1, LocalNotifications jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotifications_RequestPermissionForNotifications(long jarg1, LocalNotifications jarg1_);
	public final static native boolean LocalNotifications_AreNotificationsEnabled(long jarg1, LocalNotifications jarg1_);
	public final static native long LocalNotifications_GetInstance();
	public final static native void LocalNotifications_CancelAllNotifications(long jarg1, LocalNotifications jarg1_);
	public final static native void LocalNotifications_ScheduleNotification(long jarg1, LocalNotifications jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, TimeSpan jarg5_, boolean jarg6, long jarg7, int jarg8, boolean jarg9);
	public final static native long LocalNotifications_GetDisplayedNotifications(long jarg1, LocalNotifications jarg1_);
	public final static native boolean LocalNotifications_NeedRequestPermission(long jarg1, LocalNotifications jarg1_);
	/**
	 * Payload_get returns a pointer into the Response, not a copy. It stays valid only as long as
	 * that Response, and writing through it changes the Response itself.
	 */
	public final static native long LocalNotifications_Response_Payload_get(long jarg1, LocalNotifications.Response jarg1_);
	public final static native void LocalNotifications_Response_Payload_set(long jarg1, LocalNotifications.Response jarg1_, long jarg2);
	public final static native String LocalNotifications_Response_NotificationId_get(long jarg1, LocalNotifications.Response jarg1_);
	public final static native void LocalNotifications_Response_NotificationId_set(long jarg1, LocalNotifications.Response jarg1_, String jarg2);
	public final static native void LocalNotifications_ResponseHandler_ReceivedUserNotificationResponse(long jarg1, LocalNotifications.ResponseHandler jarg1_, long jarg2, LocalNotifications.Response jarg2_);
	public final static native int Margin_Left_get(long jarg1, Margin jarg1_);
	public final static native void Margin_Left_set(long jarg1, Margin jarg1_, int jarg2);
	public final static native int Margin_Bottom_get(long jarg1, Margin jarg1_);
	public final static native void Margin_Bottom_set(long jarg1, Margin jarg1_, int jarg2);
	public final static native int Margin_Right_get(long jarg1, Margin jarg1_);
	public final static native void Margin_Right_set(long jarg1, Margin jarg1_, int jarg2);
	public final static native int Margin_Top_get(long jarg1, Margin jarg1_);
	public final static native void Margin_Top_set(long jarg1, Margin jarg1_, int jarg2);
	/**
	 * __eq__ and __ne__ run the native equality operators. They compare native values, not Java
	 * object identity, so two distinct proxies can compare equal.
	 */
	public final static native boolean Margin___eq__(long jarg1, Margin jarg1_, long jarg2, Margin jarg2_);
	public final static native boolean Margin___ne__(long jarg1, Margin jarg1_, long jarg2, Margin jarg2_);
	public final static native boolean Margin_IsEmpty(long jarg1, Margin jarg1_);
	public final static native long NotifChannelVector_capacity(long jarg1, NotifChannelVector jarg1_);
	public final static native void NotifChannelVector_reserve(long jarg1, NotifChannelVector jarg1_, long jarg2);
	public final static native void NotifChannelVector_clear(long jarg1, NotifChannelVector jarg1_);
	public final static native long NotifChannelVector_doGet(long jarg1, NotifChannelVector jarg1_, int jarg2);
	public final static native long NotifChannelVector_doSet(long jarg1, NotifChannelVector jarg1_, int jarg2, long jarg3, NotifChannel jarg3_);
	public final static native void NotifChannelVector_doAdd__SWIG_1(long jarg1, NotifChannelVector jarg1_, int jarg2, long jarg3, NotifChannel jarg3_);
	public final static native long NotifChannelVector_doRemove(long jarg1, NotifChannelVector jarg1_, int jarg2);
	public final static native int NotifChannelVector_doSize(long jarg1, NotifChannelVector jarg1_);
	public final static native boolean NotifChannelVector_isEmpty(long jarg1, NotifChannelVector jarg1_);
	public final static native void NotifChannelVector_doAdd__SWIG_0(long jarg1, NotifChannelVector jarg1_, long jarg2, NotifChannel jarg2_);
	public final static native void NotifChannelVector_doRemoveRange(long jarg1, NotifChannelVector jarg1_, int jarg2, int jarg3);
	public final static native String NotifChannel_name_get(long jarg1, NotifChannel jarg1_);
	public final static native void NotifChannel_name_set(long jarg1, NotifChannel jarg1_, String jarg2);
	public final static native String NotifChannel_description_get(long jarg1, NotifChannel jarg1_);
	public final static native void NotifChannel_description_set(long jarg1, NotifChannel jarg1_, String jarg2);
	public final static native String NotifChannel_id_get(long jarg1, NotifChannel jarg1_);
	public final static native void NotifChannel_id_set(long jarg1, NotifChannel jarg1_, String jarg2);
	public final static native boolean NotifChannel_isSilent_get(long jarg1, NotifChannel jarg1_);
	public final static native void NotifChannel_isSilent_set(long jarg1, NotifChannel jarg1_, boolean jarg2);
	public final static native long NotifPayloadVector_capacity(long jarg1, NotifPayloadVector jarg1_);
	public final static native void NotifPayloadVector_reserve(long jarg1, NotifPayloadVector jarg1_, long jarg2);
	public final static native void NotifPayloadVector_clear(long jarg1, NotifPayloadVector jarg1_);
	public final static native long NotifPayloadVector_doGet(long jarg1, NotifPayloadVector jarg1_, int jarg2);
	public final static native long NotifPayloadVector_doSet(long jarg1, NotifPayloadVector jarg1_, int jarg2, long jarg3, NotifPayload jarg3_);
	public final static native void NotifPayloadVector_doAdd__SWIG_1(long jarg1, NotifPayloadVector jarg1_, int jarg2, long jarg3, NotifPayload jarg3_);
	public final static native long NotifPayloadVector_doRemove(long jarg1, NotifPayloadVector jarg1_, int jarg2);
	public final static native int NotifPayloadVector_doSize(long jarg1, NotifPayloadVector jarg1_);
	public final static native boolean NotifPayloadVector_isEmpty(long jarg1, NotifPayloadVector jarg1_);
	public final static native void NotifPayloadVector_doAdd__SWIG_0(long jarg1, NotifPayloadVector jarg1_, long jarg2, NotifPayload jarg2_);
	public final static native void NotifPayloadVector_doRemoveRange(long jarg1, NotifPayloadVector jarg1_, int jarg2, int jarg3);
	public final static native String NotifPayload_first_get(long jarg1, NotifPayload jarg1_);
	public final static native void NotifPayload_first_set(long jarg1, NotifPayload jarg1_, String jarg2);
	public final static native String NotifPayload_second_get(long jarg1, NotifPayload jarg1_);
	public final static native void NotifPayload_second_set(long jarg1, NotifPayload jarg1_, String jarg2);
	public final static native void PlatformGameServiceInterface_director_connect(PlatformGameServiceInterface obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native boolean PlatformGameServiceInterface_IsConnected(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native void PlatformGameServiceInterface_Connect(long jarg1, PlatformGameServiceInterface jarg1_, int jarg2);
	public final static native void PlatformGameServiceInterface_Disconnect(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native String PlatformGameServiceInterface_GetPlayerName(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native String PlatformGameServiceInterface_GetPlayerId(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native String PlatformGameServiceInterface_GetPlayerIdType(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native void PlatformGameServiceInterface_OpenAchievementsUI(long jarg1, PlatformGameServiceInterface jarg1_);
	public final static native void PlatformGameServiceInterface_AddListener(long jarg1, PlatformGameServiceInterface jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
	public final static native void PlatformGameServiceInterface_RemoveListener(long jarg1, PlatformGameServiceInterface jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
	public final static native void PlatformGameService_AddListener(long jarg1, PlatformGameService jarg1_, long jarg2, PlatformGameServiceListener jarg2_);
	public final static native void PlatformGameService_AddPlayersApprover(long jarg1, PlatformGameService jarg1_, long jarg2, PlatformGameService.PlayersApprover jarg2_);
	public final static native long PlatformGameService_GetInstance();
	public final static native long PlatformGameService_GetUnderlyingInstance();
	public final static native void PlatformGameService_ApproveUnderlyingPlayerUsage(long jarg1, PlatformGameService jarg1_);
	public final static native boolean PlatformGameService_IsConnected(long jarg1, PlatformGameService jarg1_);
	public final static native void PlatformGameService_Connect(long jarg1, PlatformGameService jarg1_, int jarg2);
	public final static native void PlatformGameService_Disconnect(long jarg1, PlatformGameService jarg1_);
	public final static native String PlatformGameService_GetPlayerName(long jarg1, PlatformGameService jarg1_);
	public final static native String PlatformGameService_GetPlayerId(long jarg1, PlatformGameService jarg1_);
	public final static native String PlatformGameService_GetPlayerIdType(long jarg1, PlatformGameService jarg1_);
	public final static native void PlatformGameService_OpenAchievementsUI(long jarg1, PlatformGameService jarg1_);
	public final static native void PlatformGameServiceListener_PlatformGameServiceConnected(long jarg1, PlatformGameServiceListener jarg1_);
	public final static native void PlatformGameServiceListener_PlatformGameServiceConnectionFailed(long jarg1, PlatformGameServiceListener jarg1_);
	public final static native void PlatformGameServiceListener_PlatformGameServiceDisconnected(long jarg1, PlatformGameServiceListener jarg1_);
	public final static native long JsonArray_SWIGUpcast(long jarg1);
	/**
	 * The second WriteTo argument has no proxy alongside it. Nothing on the Java side keeps that
	 * target reachable during the call, so the caller must hold on to it.
	 */
	public final static native void JsonArray_WriteTo(long jarg1, JsonArray jarg1_, long jarg2);
	public final static native void JsonObject_WriteTo(long jarg1, JsonObject jarg1_, long jarg2);
	public final static native void JsonValue_Resize(long jarg1, JsonValue jarg1_, int jarg2);
	/**
	 * The __SWIG_0 and __SWIG_1 suffixes keep each native overload's symbol distinct. Here the
	 * first form takes an int index and the second a long.
	 */
	public final static native void JsonValue_Insert__SWIG_0(long jarg1, JsonValue jarg1_, int jarg2, long jarg3, JsonValue jarg3_);
	public final static native void JsonValue_Insert__SWIG_1(long jarg1, JsonValue jarg1_, long jarg2, long jarg3, JsonValue jarg3_);
	public final static native void JsonValue_RemoveAt(long jarg1, JsonValue jarg1_, int jarg2);
	public final static native void JsonValue_Remove(long jarg1, JsonValue jarg1_, String jarg2);
	public final static native void JsonValue_Add(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	public final static native void JsonValue_Clear(long jarg1, JsonValue jarg1_);
	public final static native void JsonValue_Swap(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	public final static native long JsonValue_ReadFromString(String jarg1);
	/**
	 * __aref__ is the native subscript operator. The int form takes a position and the String form
	 * (__SWIG_1) a member name.
	 */
	public final static native long JsonValue___aref____SWIG_0(long jarg1, JsonValue jarg1_, int jarg2);
	public final static native boolean JsonValue_AsBool__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native long JsonValue___aref____SWIG_1(long jarg1, JsonValue jarg1_, String jarg2);
	public final static native int JsonValue_AsInt__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native float JsonValue_AsFloat__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native double JsonValue_AsDouble__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native String JsonValue_AsString__SWIG_0(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsNull(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue___ne__(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	public final static native long JsonValue_GetArray(long jarg1, JsonValue jarg1_);
	public final static native long JsonValue_GetObject(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsDouble(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsInteger(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_Contains(long jarg1, JsonValue jarg1_, String jarg2);
	/**
	 * __assign__ is the native assignment operator. The value held by the second argument is
	 * assigned into the first.
	 */
	public final static native long JsonValue___assign__(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	public final static native int JsonValue_GetSize(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue___eq__(long jarg1, JsonValue jarg1_, long jarg2, JsonValue jarg2_);
	public final static native boolean JsonValue_IsArray(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsBoolean(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsObject(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsString(long jarg1, JsonValue jarg1_);
	public final static native boolean JsonValue_IsUndefined(long jarg1, JsonValue jarg1_);
	public final static native long JsonValue_GetString(long jarg1, JsonValue jarg1_);
	public final static native void JsonValue_WriteTo(long jarg1, JsonValue jarg1_, long jarg2);
	/**
	 * These __SWIG_1 As* forms take one extra argument of the result type. They are separate
	 * native overloads from the no-argument __SWIG_0 forms above.
	 */
	public final static native int JsonValue_AsInt__SWIG_1(long jarg1, JsonValue jarg1_, int jarg2);
	public final static native float JsonValue_AsFloat__SWIG_1(long jarg1, JsonValue jarg1_, float jarg2);
	public final static native double JsonValue_AsDouble__SWIG_1(long jarg1, JsonValue jarg1_, double jarg2);
	public final static native String JsonValue_AsString__SWIG_1(long jarg1, JsonValue jarg1_, String jarg2);
	public final static native boolean JsonValue_AsBool__SWIG_1(long jarg1, JsonValue jarg1_, boolean jarg2);
	public final static native long JsonValue_AsInt64__SWIG_1(long jarg1, JsonValue jarg1_, long jarg2);
	public final static native long JsonValue_AsInt64__SWIG_0(long jarg1, JsonValue jarg1_);
	/**
	 * The suffix numbering does not follow argument count. Here __SWIG_1 takes no flag, while
	 * __SWIG_0 takes the boolean.
	 */
	public final static native String JsonValue_WriteToString__SWIG_1(long jarg1, JsonValue jarg1_);
	public final static native String JsonValue_WriteToString__SWIG_0(long jarg1, JsonValue jarg1_, boolean jarg2);
	public final static native long Object_GetRuntimeClass(long jarg1, Object jarg1_);
	public final static native boolean Object_IsA(long jarg1, Object jarg1_, long jarg2);
	public final static native void Logf(String jarg1);
	/**
	 * The SwigExplicit forms call the native base implementation directly and skip virtual
	 * dispatch. The director subclass uses them for methods Java does not override. Using the
	 * plain form there would dispatch back into Java and recurse without end.
	 */
	public final static native void LocalNotificationsAndroid_AddResponseHandlerSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_CancelAllNotificationsSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native void LocalNotificationsAndroid_PushCachedResponseSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_RemoveResponseHandlerSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_RequestPermissionForNotificationsSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native boolean LocalNotificationsAndroid_AreNotificationsEnabled(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native void LocalNotificationsAndroid_CancelAllNotifications(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native void LocalNotificationsAndroid_AddResponseHandler(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_PushCachedResponse(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_RemoveResponseHandler(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, LocalNotifications.ResponseHandler jarg2_);
	public final static native void LocalNotificationsAndroid_RequestPermissionForNotifications(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native long LocalNotificationsAndroid_GetDisplayedNotifications(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native void LocalNotificationsAndroid_SetCategories(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, NotifChannelVector jarg2_);
	public final static native void LocalNotificationsAndroid_SetCategoriesSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, long jarg2, NotifChannelVector jarg2_);
	public final static native void LocalNotificationsAndroid_ScheduleNotificationSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, TimeSpan jarg5_, boolean jarg6, long jarg7, int jarg8, boolean jarg9);
	public final static native void LocalNotificationsAndroid_ScheduleNotification(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, TimeSpan jarg5_, boolean jarg6, long jarg7, int jarg8, boolean jarg9);
	/**
	 * Both forms take the payload vector by pointer along with its proxy. The vector must not be
	 * freed while the call runs.
	 */
	public final static native void LocalNotificationsAndroid_ReceivedNotificationResponseSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, long jarg3, NotifPayloadVector jarg3_);
	public final static native void LocalNotificationsAndroid_ReceivedNotificationResponse(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, long jarg3, NotifPayloadVector jarg3_);
	public final static native void LocalNotificationsAndroid_ScheduleNotificationWithId(long jarg1, LocalNotificationsAndroid jarg1_, String jarg2, String jarg3, String jarg4, long jarg5, TimeSpan jarg5_, boolean jarg6, long jarg7, NotifPayloadVector jarg7_, String jarg8, boolean jarg9);
	public final static native boolean LocalNotificationsAndroid_NeedRequestPermissionSwigExplicitLocalNotificationsAndroid(long jarg1, LocalNotificationsAndroid jarg1_);
	/**
	 * Same upcast rule as above: always convert through this call before using the pointer as its
	 * base type.
	 */
	public final static native long LocalNotificationsAndroid_SWIGUpcast(long jarg1);
	public final static native boolean LocalNotificationsAndroid_NeedRequestPermission(long jarg1, LocalNotificationsAndroid jarg1_);
	public final static native void OpenUrl(String jarg1);
	/**
	 * Switches the native director's reference to the Java object. Passing true gives Java
	 * ownership and leaves the native side holding only a weak reference. Passing false makes that
	 * reference strong, so the Java object stays alive while native code owns it. It must change
	 * together with the proxy's own ownership flag, or the native object is either leaked or
	 * deleted twice.
	 */
	public final static native void LocalNotificationsAndroid_change_ownership(LocalNotificationsAndroid obj, long cptr, boolean take_or_release);
	/**
	 * Same ownership switch as above, for game service directors.
	 */
	public final static native void PlatformGameServiceInterface_change_ownership(PlatformGameServiceInterface obj, long cptr, boolean take_or_release);
}
