/*
 * Java handle to a native listener for custom user events. The public constructor creates and owns
 * a native listener, and UserCustomEvent forwards the event name and JSON value to it.
 */
package com.elravo.tribez3gp.swig;

public class UserEventStatisticListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected UserEventStatisticListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UserEventStatisticListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_UserEventStatisticListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null value is sent as pointer 0 together with the null Java reference.
   */
  public void UserCustomEvent(String event, JsonValue value) {
    SWIG_gameJNI.UserEventStatisticListener_UserCustomEvent(swigCPtr, this, event, JsonValue.getCPtr(value), value);
  }

  public UserEventStatisticListener() {
    this(SWIG_gameJNI.new_UserEventStatisticListener(), true);
  }

}
