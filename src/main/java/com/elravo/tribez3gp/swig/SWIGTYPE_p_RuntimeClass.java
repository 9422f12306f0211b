/*
 * Opaque native-address holder. The boolean constructor flag is unused, and getCPtr maps null to
 * address 0 so callers need no null check.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_RuntimeClass {
  private transient long swigCPtr;

  protected SWIGTYPE_p_RuntimeClass(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_RuntimeClass() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_RuntimeClass obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
