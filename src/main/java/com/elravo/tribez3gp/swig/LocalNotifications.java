/*
 * Gives Java access to a native local-notification service. Through it, callers check and request
 * permission, schedule and cancel notifications, list displayed ones, and add or remove
 * ResponseHandler objects. Every method passes swigCPtr and this to SWIG_gameJNI. ResponseHandler
 * and Response are nested wrappers that use the same handle-and-ownership scheme. A Response
 * carries a notification id and a payload map.
 */
package com.elravo.tribez3gp.swig;

public class LocalNotifications {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected LocalNotifications(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Each call builds a new Java wrapper with ownership false, so delete or finalization of any of
   * them never frees the native instance.
   */
  public static LocalNotifications GetInstance() {
    return new LocalNotifications(SWIG_gameJNI.LocalNotifications_GetInstance(), false);
  }

  protected static long getCPtr(LocalNotifications obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Handlers go across by handle; getCPtr maps a null handler to 0.
   */
  public void AddResponseHandler(LocalNotifications.ResponseHandler handler) {
    SWIG_gameJNI.LocalNotifications_AddResponseHandler(swigCPtr, this, LocalNotifications.ResponseHandler.getCPtr(handler), handler);
  }

  public boolean AreNotificationsEnabled() {
    return SWIG_gameJNI.LocalNotifications_AreNotificationsEnabled(swigCPtr, this);
  }

  public void CancelAllNotifications() {
    SWIG_gameJNI.LocalNotifications_CancelAllNotifications(swigCPtr, this);
  }

  /**
   * Unlike most accessors here, the returned StringVector owns its native list, so its delete
   * frees it.
   */
  public StringVector GetDisplayedNotifications() {
    return new StringVector(SWIG_gameJNI.LocalNotifications_GetDisplayedNotifications(swigCPtr, this), true);
  }

  public boolean NeedRequestPermission() {
    return SWIG_gameJNI.LocalNotifications_NeedRequestPermission(swigCPtr, this);
  }

  public void PushCachedResponse(LocalNotifications.ResponseHandler handler) {
    SWIG_gameJNI.LocalNotifications_PushCachedResponse(swigCPtr, this, LocalNotifications.ResponseHandler.getCPtr(handler), handler);
  }

  public void RemoveResponseHandler(LocalNotifications.ResponseHandler handler) {
    SWIG_gameJNI.LocalNotifications_RemoveResponseHandler(swigCPtr, this, LocalNotifications.ResponseHandler.getCPtr(handler), handler);
  }

  public void RequestPermissionForNotifications() {
    SWIG_gameJNI.LocalNotifications_RequestPermissionForNotifications(swigCPtr, this);
  }

  /**
   * Strings and primitives go across as values. time and userData go across as native handles
   * taken from their own getCPtr methods.
   */
  public void ScheduleNotification(String notificationId, String notificationTitle, String notificationText, TimeSpan time, boolean repeat, SWIGTYPE_p_std__unordered_mapT_String_String_t userData, int badge, boolean friendAppPushNotificationIfInstalled) {
    SWIG_gameJNI.LocalNotifications_ScheduleNotification(swigCPtr, this, notificationId, notificationTitle, notificationText, TimeSpan.getCPtr(time), time, repeat, SWIGTYPE_p_std__unordered_mapT_String_String_t.getCPtr(userData), badge, friendAppPushNotificationIfInstalled);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_LocalNotifications(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Its public constructor creates an owned native handler that delete frees.
   * ReceivedUserNotificationResponse passes a Response handle, 0 for null, to native code.
   */
  public static class ResponseHandler {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected ResponseHandler(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(LocalNotifications.ResponseHandler obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void ReceivedUserNotificationResponse(LocalNotifications.Response r) {
      SWIG_gameJNI.LocalNotifications_ResponseHandler_ReceivedUserNotificationResponse(swigCPtr, this, LocalNotifications.Response.getCPtr(r), r);
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SWIG_gameJNI.delete_LocalNotifications_ResponseHandler(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    protected void finalize() {
      delete();
    }

    public ResponseHandler() {
      this(SWIG_gameJNI.new_LocalNotifications_ResponseHandler(), true);
    }

  }

  /**
   * Holds a notification id and a payload map, read and written through native getters and
   * setters.
   */
  public static class Response {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected Response(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(LocalNotifications.Response obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SWIG_gameJNI.delete_LocalNotifications_Response(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    protected void finalize() {
      delete();
    }

    public String getNotificationId() {
      return SWIG_gameJNI.LocalNotifications_Response_NotificationId_get(swigCPtr, this);
    }

    /**
     * Returns null when the native payload pointer is 0; otherwise it returns a non-owning map
     * wrapper, so deleting it does not free the payload.
     */
    public SWIGTYPE_p_std__unordered_mapT_String_String_t getPayload() {
      long cPtr = SWIG_gameJNI.LocalNotifications_Response_Payload_get(swigCPtr, this);
      return (cPtr == 0) ? null : new SWIGTYPE_p_std__unordered_mapT_String_String_t(cPtr, false);
    }

    public void setNotificationId(String value) {
      SWIG_gameJNI.LocalNotifications_Response_NotificationId_set(swigCPtr, this, value);
    }

    /**
     * Only the map's handle is passed, not the Java wrapper itself.
     */
    public void setPayload(SWIGTYPE_p_std__unordered_mapT_String_String_t value) {
      SWIG_gameJNI.LocalNotifications_Response_Payload_set(swigCPtr, this, SWIGTYPE_p_std__unordered_mapT_String_String_t.getCPtr(value));
    }

    public Response() {
      this(SWIG_gameJNI.new_LocalNotifications_Response(), true);
    }

  }

}
