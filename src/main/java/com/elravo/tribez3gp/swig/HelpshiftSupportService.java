/*
 * Wraps a native support-service object in a Java class that forwards every call through
 * SWIG_gameJNI, with the native address in swigCPtr and ownership tracked by the inherited
 * swigCMemOwn. The public constructor creates the native object and then links this Java instance
 * to it with director_connect. ShowSupportUI, UserLoaded and UserUnloaded check the runtime class
 * to choose between two native entries. The ownership methods and delete decide whether the native
 * object is freed from Java.
 */
package com.elravo.tribez3gp.swig;

public class HelpshiftSupportService extends StatisticsListener {
  /**
   * Address of the native object as this type, kept apart from the address given to the
   * superclass; zero once delete has run.
   */
  private transient long swigCPtr;

  protected HelpshiftSupportService(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the address converted by HelpshiftSupportService_SWIGUpcast, while this
    // class keeps the original, because the two addresses can differ for a C++ base type.
    super(SWIG_gameJNI.HelpshiftSupportService_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static void SetAndroidInstance(HelpshiftSupportService service) {
    // The native side receives both the pointer and the Java object; a null service is passed as
    // pointer 0.
    SWIG_gameJNI.HelpshiftSupportService_SetAndroidInstance(getCPtr(service), service);
  }

  protected static long getCPtr(HelpshiftSupportService obj) {
    // Returns 0 for a null object, so a null Java reference reaches native code as a null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The native object is freed only when owned, and the flag is cleared first, so a second call
   * from finalize after an explicit delete does nothing; the pointer is zeroed either way, and
   * then the superclass releases its own pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_HelpshiftSupportService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void PlatformUserLoaded(ApiConfig config) {
    SWIG_gameJNI.HelpshiftSupportService_PlatformUserLoaded(swigCPtr, this, ApiConfig.getCPtr(config), config);
  }

  public void PlatformUserUnloaded() {
    SWIG_gameJNI.HelpshiftSupportService_PlatformUserUnloaded(swigCPtr, this);
  }

  public void RequestUnreadInboxCount() {
    SWIG_gameJNI.HelpshiftSupportService_RequestUnreadInboxCount(swigCPtr, this);
  }

  public void RequestUnreadMessagesCount() {
    SWIG_gameJNI.HelpshiftSupportService_RequestUnreadMessagesCount(swigCPtr, this);
  }

  public void ShowInbox() {
    SWIG_gameJNI.HelpshiftSupportService_ShowInbox(swigCPtr, this);
  }

  public void ShowSupportUI(String message) {
    // An exact HelpshiftSupportService calls the normal entry, and any subclass calls the
    // SwigExplicit entry instead; the same test appears in UserLoaded, UserUnloaded and the
    // no-argument ShowSupportUI.
    if (getClass() == HelpshiftSupportService.class) SWIG_gameJNI.HelpshiftSupportService_ShowSupportUI__SWIG_0(swigCPtr, this, message); else SWIG_gameJNI.HelpshiftSupportService_ShowSupportUISwigExplicitHelpshiftSupportService__SWIG_0(swigCPtr, this, message);
  }

  public void UnreadInboxCountReceived(int count) {
    SWIG_gameJNI.HelpshiftSupportService_UnreadInboxCountReceived(swigCPtr, this, count);
  }

  public void UnreadMessagesCountReceived(int count) {
    SWIG_gameJNI.HelpshiftSupportService_UnreadMessagesCountReceived(swigCPtr, this, count);
  }

  public void UserLoaded(User user) {
    if (getClass() == HelpshiftSupportService.class) SWIG_gameJNI.HelpshiftSupportService_UserLoaded(swigCPtr, this, User.getCPtr(user), user); else SWIG_gameJNI.HelpshiftSupportService_UserLoadedSwigExplicitHelpshiftSupportService(swigCPtr, this, User.getCPtr(user), user);
  }

  public void UserUnloaded() {
    if (getClass() == HelpshiftSupportService.class) SWIG_gameJNI.HelpshiftSupportService_UserUnloaded(swigCPtr, this); else SWIG_gameJNI.HelpshiftSupportService_UserUnloadedSwigExplicitHelpshiftSupportService(swigCPtr, this);
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped before delete, so only the Java pointers are zeroed and the native
    // object is not freed from here.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Updates the Java flag and the native side together so that they agree on who frees the
    // object.
    swigCMemOwn = false;
    SWIG_gameJNI.HelpshiftSupportService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.HelpshiftSupportService_change_ownership(this, swigCPtr, true);
  }

  public void ShowSupportUI() {
    if (getClass() == HelpshiftSupportService.class) SWIG_gameJNI.HelpshiftSupportService_ShowSupportUI__SWIG_1(swigCPtr, this); else SWIG_gameJNI.HelpshiftSupportService_ShowSupportUISwigExplicitHelpshiftSupportService__SWIG_1(swigCPtr, this);
  }

  public HelpshiftSupportService() {
    this(SWIG_gameJNI.new_HelpshiftSupportService(), true);
    // Runs after this(...), because it needs swigCPtr, which that call has just set.
    SWIG_gameJNI.HelpshiftSupportService_director_connect(this, swigCPtr, true, true);
  }

  public void ShowSupportUI(ApiConfig config) {
    SWIG_gameJNI.HelpshiftSupportService_ShowSupportUI__SWIG_2(swigCPtr, this, ApiConfig.getCPtr(config), config);
  }

}
