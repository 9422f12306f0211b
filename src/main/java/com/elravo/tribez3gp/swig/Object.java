/*
 * Base native wrapper offering runtime type queries. Within this package, the plain name Object
 * means this class, not java.lang.Object.
 */
package com.elravo.tribez3gp.swig;

public class Object {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Object(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Object obj) {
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
        SWIG_gameJNI.delete_Object(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_RuntimeClass GetRuntimeClass() {
    long cPtr = SWIG_gameJNI.Object_GetRuntimeClass(swigCPtr, this);
		// A zero address becomes null; otherwise the wrapper borrows the native class object and
		// never frees it.
		return (cPtr == 0) ? null : new SWIGTYPE_p_RuntimeClass(cPtr, false);
  }

  public boolean IsA(SWIGTYPE_p_RuntimeTypeInfo typeInfo) {
    return SWIG_gameJNI.Object_IsA(swigCPtr, this, SWIGTYPE_p_RuntimeTypeInfo.getCPtr(typeInfo));
  }

}
