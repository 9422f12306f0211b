/*
 * Wraps a native address as a transient long with no other state. getCPtr gives 0 for a null
 * wrapper, so null can be passed through to native code.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__mapT_String_String_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__mapT_String_String_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__mapT_String_String_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__mapT_String_String_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
