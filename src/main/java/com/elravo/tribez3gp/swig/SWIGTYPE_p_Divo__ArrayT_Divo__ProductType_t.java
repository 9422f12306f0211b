/*
 * Opaque holder for a native ProductType array pointer with no ownership; getCPtr maps a null
 * holder to address 0.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Divo__ArrayT_Divo__ProductType_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Divo__ArrayT_Divo__ProductType_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Divo__ArrayT_Divo__ProductType_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Divo__ArrayT_Divo__ProductType_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
