/*
 * Passes a GIAdvertisingException pointer between Java and native calls as a bare address, with no
 * delete and null mapped to 0.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Divo__GIAdvertisingException {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Divo__GIAdvertisingException(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Divo__GIAdvertisingException() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Divo__GIAdvertisingException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
