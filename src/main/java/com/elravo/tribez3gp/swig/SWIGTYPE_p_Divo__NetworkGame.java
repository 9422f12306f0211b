/*
 * Opaque NetworkGame pointer holder with no lifetime management; getCPtr returns 0 for a null
 * holder.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Divo__NetworkGame {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Divo__NetworkGame(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Divo__NetworkGame() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Divo__NetworkGame obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
