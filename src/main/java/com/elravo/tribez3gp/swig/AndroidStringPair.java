/*
 * Native pair of two strings with Java accessors for each half. The two-argument constructor
 * builds an owned native pair from both strings. Getters and setters always go through JNI, so
 * values reflect the native object at call time. delete frees the pair once if owned.
 */
package com.elravo.tribez3gp.swig;

public class AndroidStringPair {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AndroidStringPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AndroidStringPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AndroidStringPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public String getFirst() {
    return SWIG_gameJNI.AndroidStringPair_first_get(swigCPtr, this);
  }

  public String getSecond() {
    return SWIG_gameJNI.AndroidStringPair_second_get(swigCPtr, this);
  }

  public void setFirst(String value) {
    SWIG_gameJNI.AndroidStringPair_first_set(swigCPtr, this, value);
  }

  public void setSecond(String value) {
    SWIG_gameJNI.AndroidStringPair_second_set(swigCPtr, this, value);
  }

  public AndroidStringPair(String first, String second) {
    // Both strings are passed to native allocation in one call; the resulting pointer is owned by
    // this wrapper.
    this(SWIG_gameJNI.new_AndroidStringPair(first, second), true);
  }

}
