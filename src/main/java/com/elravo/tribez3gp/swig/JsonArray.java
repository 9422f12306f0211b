/*
 * Wraps a handle to a native JSON array. The vector wrapper it extends supplies element access,
 * and this class adds writing to a writer and its own release step.
 */
package com.elravo.tribez3gp.swig;

public class JsonArray extends VectorJsonValue {
  private transient long swigCPtr;

  protected JsonArray(long cPtr, boolean cMemoryOwn) {
    super(SWIG_gameJNI.JsonArray_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(JsonArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void WriteTo(SWIGTYPE_p_Writer w) {
    SWIG_gameJNI.JsonArray_WriteTo(swigCPtr, this, SWIGTYPE_p_Writer.getCPtr(w));
  }

  /**
   * Frees the native array only if this wrapper owns it, then zeroes the handle so a repeat call
   * does nothing. It then lets the superclass release the handle it keeps.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_JsonArray(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public JsonArray() {
    this(SWIG_gameJNI.new_JsonArray(), true);
  }

}
