/*
 * Java handle to a native event-statistics object obtained through GetInstance. It forwards custom
 * events and listener add and remove calls to the native side.
 */
package com.elravo.tribez3gp.swig;

public class UserEventStatistic {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected UserEventStatistic(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UserEventStatistic obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_UserEventStatistic(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Every call builds a new non-owning wrapper, so delete or finalize on it never frees the native
   * instance.
   */
  public static UserEventStatistic GetInstance() {
    return new UserEventStatistic(SWIG_gameJNI.UserEventStatistic_GetInstance(), false);
  }

  public void AddListener(UserEventStatisticListener listener) {
    // The listener goes over as both a native pointer and the Java object; a null listener is sent
    // as pointer 0.
    SWIG_gameJNI.UserEventStatistic_AddListener(swigCPtr, this, UserEventStatisticListener.getCPtr(listener), listener);
  }

  public void RemoveListener(UserEventStatisticListener listener) {
    SWIG_gameJNI.UserEventStatistic_RemoveListener(swigCPtr, this, UserEventStatisticListener.getCPtr(listener), listener);
  }

  public void UserCustomEvent(String eventName, JsonValue values) {
    SWIG_gameJNI.UserEventStatistic_UserCustomEvent(swigCPtr, this, eventName, JsonValue.getCPtr(values), values);
  }

}
