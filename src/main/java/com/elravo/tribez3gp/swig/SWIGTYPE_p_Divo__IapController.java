/*
 * Stores an IapController native address without owning it, so Java never frees it; the default
 * constructor leaves it 0.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Divo__IapController {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Divo__IapController(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Divo__IapController() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Divo__IapController obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
