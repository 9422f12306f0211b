/*
 * Holds a native string map whose only content is a vector of AndroidStringPair entries. The
 * vector is exposed as an opaque handle that can be read or replaced but not walked from Java
 * here. The public constructor creates an owned native map; delete frees it once.
 */
package com.elravo.tribez3gp.swig;

public class AndroidStringMap {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AndroidStringMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AndroidStringMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AndroidStringMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public SWIGTYPE_p_std__vectorT_Divo__AndroidStringPair_t getPairs() {
    long cPtr = SWIG_gameJNI.AndroidStringMap_pairs_get(swigCPtr, this);
    // The returned handle points into this map's own storage and is non-owning, so deleting it
    // leaves the map intact; 0 maps to null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__vectorT_Divo__AndroidStringPair_t(cPtr, false);
  }

  public void setPairs(SWIGTYPE_p_std__vectorT_Divo__AndroidStringPair_t value) {
    // A null value is passed to the native setter as pointer 0.
    SWIG_gameJNI.AndroidStringMap_pairs_set(swigCPtr, this, SWIGTYPE_p_std__vectorT_Divo__AndroidStringPair_t.getCPtr(value));
  }

  public AndroidStringMap() {
    this(SWIG_gameJNI.new_AndroidStringMap(), true);
  }

}
