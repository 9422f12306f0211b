package com.elravo.tribez3gp.swig;

/**
 * An untyped address; for example, ShowAlertDialog takes one as its Android context argument.
 */
public class SWIGTYPE_p_void {
  private transient long swigCPtr;

  protected SWIGTYPE_p_void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Each director call wraps the pointer anew, so two wrappers of one address are equal.
   */
  @Override
  public boolean equals(java.lang.Object obj) {
    return obj instanceof SWIGTYPE_p_void && ((SWIGTYPE_p_void) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(swigCPtr);
  }
}
