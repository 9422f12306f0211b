/*
 * Opaque wrapper whose whole state is one native address. getCPtr returns that address for JNI
 * calls and returns 0 when handed null, so a missing wrapper and one built without arguments reach
 * native code as the same value.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_std__functionT_void_fbool_Divo__UserName__EValidationErrorF_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__functionT_void_fbool_Divo__UserName__EValidationErrorF_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__functionT_void_fbool_Divo__UserName__EValidationErrorF_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__functionT_void_fbool_Divo__UserName__EValidationErrorF_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
