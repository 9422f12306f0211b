/*
 * Wraps a native map held as a keys vector and a values vector, which are read and replaced
 * through getters and setters. The public constructor creates an empty native map owned by this
 * wrapper.
 */
package com.elravo.tribez3gp.swig;

public class StringMap {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_StringMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public StringVector getKeys() {
    long cPtr = SWIG_gameJNI.StringMap_keys_get(swigCPtr, this);
    // The returned vector is created with ownership false, so it views the map's own storage and
    // must not be used after the map is deleted. A 0 address gives null.
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public StringVector getValues() {
    long cPtr = SWIG_gameJNI.StringMap_values_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringVector(cPtr, false);
  }

  public void setKeys(StringVector value) {
    SWIG_gameJNI.StringMap_keys_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public void setValues(StringVector value) {
    SWIG_gameJNI.StringMap_values_set(swigCPtr, this, StringVector.getCPtr(value), value);
  }

  public StringMap() {
    this(SWIG_gameJNI.new_StringMap(), true);
  }

}
