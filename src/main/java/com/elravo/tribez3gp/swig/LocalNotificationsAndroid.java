/*
 * Wraps a native local-notifications object so Java can call it and, through the director link,
 * can also override its virtual methods from a Java subclass. The public constructor creates the
 * native object, takes ownership, then connects the director. delete or finalize frees the object
 * once. Most methods pick their native entry by runtime class: an exact instance uses normal
 * virtual dispatch, while a subclass uses the explicit base entry.
 */
package com.elravo.tribez3gp.swig;

public class LocalNotificationsAndroid extends LocalNotifications {
  /**
   * Address of the native object as this derived type; zero after delete. The superclass keeps its
   * own address, obtained through the upcast below.
   */
  private transient long swigCPtr;

  protected LocalNotificationsAndroid(long cPtr, boolean cMemoryOwn) {
    // The base wrapper is given the address converted to the base type, which in C++ can differ
    // from the derived address. This class keeps the unconverted one for its own native calls.
    super(SWIG_gameJNI.LocalNotificationsAndroid_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LocalNotificationsAndroid obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zero means already deleted, which makes a second call, such as finalize after an explicit
    // delete, do nothing at this level.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_LocalNotificationsAndroid(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Reached whether or not this level freed anything, so the base wrapper always gets its own
    // cleanup step.
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first turns the delete below into a pointer reset only, so this level
    // does not free the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.LocalNotificationsAndroid_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.LocalNotificationsAndroid_change_ownership(this, swigCPtr, true);
  }

  public void AddResponseHandler(LocalNotifications.ResponseHandler handler) {
    // An exact instance calls the virtual entry. A subclass calls the SwigExplicit entry, which
    // runs the base implementation, so a Java override that calls super.AddResponseHandler does
    // not dispatch back into itself. The handler object is passed along with its address, which
    // keeps it reachable during the call. The same pattern repeats in most methods below.
    if (getClass() == LocalNotificationsAndroid.class) SWIG_gameJNI.LocalNotificationsAndroid_AddResponseHandler(swigCPtr, this, LocalNotifications.ResponseHandler.getCPtr(handler), handler); else SWIG_gameJNI.LocalNotificationsAndroid_AddResponseHandlerSwigExplicitLocalNotificationsAndroid(swigCPtr, this, LocalNotifications.ResponseHandler.getCPtr(handler), handler);
  }

  public boolean AreNotificationsEnabled() {
    // This method has no runtime-class check and always uses one entry point, as do
    // GetDisplayedNotifications and ScheduleNotificationWithId.
    return SWIG_gameJNI.LocalNotificationsAndroid_AreNotificationsEnabled(swigCPtr, this);
  }

  public void CancelAllNotifications() {
    if (getClass() == LocalNotificationsAndroid.class) SWIG_gameJNI.LocalNotificationsAndroid_CancelAllNotifications(swigCPtr, this); else SWIG_gameJNI.LocalNotificationsAndroid_CancelAllNotificationsSwigExplicitLocalNotificationsAndroid(swigCPtr, this);
  }

  public StringVector GetDisplayedNotifications() {
    // The returned vector wrapper owns the native vector, so the caller frees it with delete or
    // leaves it to finalize.
    return new StringVector(SWIG_gameJNI.LocalNotificationsAndroid_GetDisplayedNotifications(swigCPtr, this), true);
  }

  public boolean NeedRequestPermission() {
    return (getClass() == LocalNotificationsAndroid.class) ? SWIG_gameJNI.LocalNotificationsAndroid_NeedRequestPermission(swigCPtr, this) : SWIG_gameJNI.LocalNotificationsAndroid_NeedRequestPermissionSwigExplicitLocalNotificationsAndroid(swigCPtr, this);
  }

  public void PushCachedResponse(LocalNotifications.ResponseHandler handler) {
    if (getClass() == LocalNotificationsAndroid.class) SWIG_gameJNI.LocalNotificationsAndroid_PushCachedResponse(swigCPtr, this, LocalNotifications.ResponseHandler.getCPtr(handler), handler); else SWIG_gameJNI.LocalNotificationsAndroid_PushCachedResponseSwigExplicitLocalNotificationsAndroid(swigCPtr, this, LocalNotifications.ResponseHandler.getCPtr(handler), handler);
  }

  public void ReceivedNotificationResponse(String identifier, NotifPayloadVector responseInfo) {
    if (getClass() == LocalNotificationsAndroid.class) SWIG_gameJNI.LocalNotificationsAndroid_ReceivedNotificationResponse(swigCPtr, this, identifier, NotifPayloadVector.getCPtr(responseInfo), responseInfo); else SWIG_gameJNI.LocalNotificationsAndroid_ReceivedNotificationResponseSwigExplicitLocalNotificationsAndroid(swigCPtr, this, identifier, NotifPayloadVector.getCPtr(responseInfo), responseInfo);
  }

  public void RemoveResponseHandler(LocalNotifications.ResponseHandler handler) {
    if (getClass() == LocalNotificationsAndroid.class) SWIG_gameJNI.LocalNotificationsAndroid_RemoveResponseHandler(swigCPtr, this, LocalNotifications.ResponseHandler.getCPtr(handler), handler); else SWIG_gameJNI.LocalNotificationsAndroid_RemoveResponseHandlerSwigExplicitLocalNotificationsAndroid(swigCPtr, this, LocalNotifications.ResponseHandler.getCPtr(handler), handler);
  }

  public void RequestPermissionForNotifications() {
    if (getClass() == LocalNotificationsAndroid.class) SWIG_gameJNI.LocalNotificationsAndroid_RequestPermissionForNotifications(swigCPtr, this); else SWIG_gameJNI.LocalNotificationsAndroid_RequestPermissionForNotificationsSwigExplicitLocalNotificationsAndroid(swigCPtr, this);
  }

  public void ScheduleNotification(String identifier, String title, String text, TimeSpan interval, boolean repeat, SWIGTYPE_p_std__unordered_mapT_String_String_t userInfo, int badge, boolean useDefaultSound) {
    if (getClass() == LocalNotificationsAndroid.class) SWIG_gameJNI.LocalNotificationsAndroid_ScheduleNotification(swigCPtr, this, identifier, title, text, TimeSpan.getCPtr(interval), interval, repeat, SWIGTYPE_p_std__unordered_mapT_String_String_t.getCPtr(userInfo), badge, useDefaultSound); else SWIG_gameJNI.LocalNotificationsAndroid_ScheduleNotificationSwigExplicitLocalNotificationsAndroid(swigCPtr, this, identifier, title, text, TimeSpan.getCPtr(interval), interval, repeat, SWIGTYPE_p_std__unordered_mapT_String_String_t.getCPtr(userInfo), badge, useDefaultSound);
  }

  public void ScheduleNotificationWithId(String identifier, String title, String text, TimeSpan interval, boolean repeat, NotifPayloadVector userInfo, String iconName, boolean useDefaultSound) {
    SWIG_gameJNI.LocalNotificationsAndroid_ScheduleNotificationWithId(swigCPtr, this, identifier, title, text, TimeSpan.getCPtr(interval), interval, repeat, NotifPayloadVector.getCPtr(userInfo), userInfo, iconName, useDefaultSound);
  }

  public void SetCategories(NotifChannelVector channels) {
    if (getClass() == LocalNotificationsAndroid.class) SWIG_gameJNI.LocalNotificationsAndroid_SetCategories(swigCPtr, this, NotifChannelVector.getCPtr(channels), channels); else SWIG_gameJNI.LocalNotificationsAndroid_SetCategoriesSwigExplicitLocalNotificationsAndroid(swigCPtr, this, NotifChannelVector.getCPtr(channels), channels);
  }

  public LocalNotificationsAndroid() {
    // this(...) must run first, because director_connect needs swigCPtr to be stored.
    this(SWIG_gameJNI.new_LocalNotificationsAndroid(), true);
    // Registers this Java instance with the native object, so native calls to virtual methods can
    // reach overrides written in a Java subclass.
    SWIG_gameJNI.LocalNotificationsAndroid_director_connect(this, swigCPtr, true, true);
  }

}
