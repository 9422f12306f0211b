/*
 * Keeps one native address for JNI calls. getCPtr reads it, yielding 0 for a null wrapper.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Writer {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Writer(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Writer() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Writer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
