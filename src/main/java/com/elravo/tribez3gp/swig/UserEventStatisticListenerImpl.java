/*
 * Wraps a native statistics-listener object so that Java code can receive or forward custom user
 * events. The instance keeps its own native pointer, and the base class holds the upcast form of
 * that pointer. The public constructor creates a native object that Java owns and connects it back
 * to this instance. delete, finalize and the ownership methods all use the inherited swigCMemOwn
 * flag to decide whether the native object is freed.
 */
package com.elravo.tribez3gp.swig;

public class UserEventStatisticListenerImpl extends UserEventStatisticListener {
  private transient long swigCPtr;

  protected UserEventStatisticListenerImpl(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer converted by the native upcast, while swigCPtr keeps the
    // derived pointer that this class's own native calls use.
    super(SWIG_gameJNI.UserEventStatisticListenerImpl_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UserEventStatisticListenerImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void UserCustomEvent(String eventName, JsonValue params) {
    // For an exact instance, the normal virtual native call is used. For a Java subclass, the
    // explicit variant runs this class's native implementation directly, so an override that calls
    // super does not bounce back into Java.
    if (getClass() == UserEventStatisticListenerImpl.class) SWIG_gameJNI.UserEventStatisticListenerImpl_UserCustomEvent__SWIG_0(swigCPtr, this, eventName, JsonValue.getCPtr(params), params); else SWIG_gameJNI.UserEventStatisticListenerImpl_UserCustomEventSwigExplicitUserEventStatisticListenerImpl__SWIG_0(swigCPtr, this, eventName, JsonValue.getCPtr(params), params);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, and swigCPtr is then zeroed, so a later
        // finalize or second delete does nothing.
        swigCMemOwn = false;
        SWIG_gameJNI.delete_UserEventStatisticListenerImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base class sees swigCMemOwn already false, so it only drops its own pointer and does not
    // free the object a second time.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only forget the pointer, leaving the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.UserEventStatisticListenerImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.UserEventStatisticListenerImpl_change_ownership(this, swigCPtr, true);
  }

  public void UserCustomEvent(String eventName, StringMap eventParams) {
    // Unlike the JsonValue overload, this one always uses the same native entry, whatever the
    // runtime class is.
    SWIG_gameJNI.UserEventStatisticListenerImpl_UserCustomEvent__SWIG_1(swigCPtr, this, eventName, StringMap.getCPtr(eventParams), eventParams);
  }

  public UserEventStatisticListenerImpl() {
    this(SWIG_gameJNI.new_UserEventStatisticListenerImpl(), true);
    // swigCPtr has already been set by the this(...) call, which this connection needs.
    SWIG_gameJNI.UserEventStatisticListenerImpl_director_connect(this, swigCPtr, true, true);
  }

}
