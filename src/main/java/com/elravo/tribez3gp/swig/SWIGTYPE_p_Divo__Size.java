/*
 * Holds a native Size address returned by Rect.Size; nothing here frees it, and futureUse is
 * ignored.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Divo__Size {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Divo__Size(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Divo__Size() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Divo__Size obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
