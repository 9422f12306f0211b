/*
 * Wraps a handle to a native JSON object, with writing to a writer and release of native memory
 * this wrapper owns.
 */
package com.elravo.tribez3gp.swig;

public class JsonObject {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native object; wrappers from JsonValue.GetObject
   * pass false, so deleting them frees nothing.
   */
  protected JsonObject(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(JsonObject obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void WriteTo(SWIGTYPE_p_Writer w) {
    SWIG_gameJNI.JsonObject_WriteTo(swigCPtr, this, SWIGTYPE_p_Writer.getCPtr(w));
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_JsonObject(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public JsonObject() {
    this(SWIG_gameJNI.new_JsonObject(), true);
  }

}
