/*
 * Wraps a native pair of two strings, first and second, with each accessor going straight to
 * native memory; NotifPayloadVector holds lists of them, such as the response info passed to
 * ReceivedNotificationResponse.
 */
package com.elravo.tribez3gp.swig;

public class NotifPayload {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NotifPayload(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NotifPayload obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Freed only when this wrapper owns it; borrowed wrappers from NotifPayloadVector.get just
        // drop the address.
        SWIG_gameJNI.delete_NotifPayload(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFirst(String value) {
    SWIG_gameJNI.NotifPayload_first_set(swigCPtr, this, value);
  }

  public String getFirst() {
    return SWIG_gameJNI.NotifPayload_first_get(swigCPtr, this);
  }

  public void setSecond(String value) {
    SWIG_gameJNI.NotifPayload_second_set(swigCPtr, this, value);
  }

  public String getSecond() {
    return SWIG_gameJNI.NotifPayload_second_get(swigCPtr, this);
  }

  public NotifPayload() {
    this(SWIG_gameJNI.new_NotifPayload(), true);
  }

}
