/*
 * Opaque wrapper around one native address. getCPtr returns it for JNI calls and maps null to 0,
 * the same value the no-argument constructor leaves in swigCPtr.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__vectorT_Divo__AndroidStringPair_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_Divo__AndroidStringPair_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_Divo__AndroidStringPair_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_Divo__AndroidStringPair_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
