/*
 * Wraps a UserEventsDispatcher native pointer as a bare address, never freed from Java; a null
 * holder yields address 0.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Divo__UserEventsDispatcher {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Divo__UserEventsDispatcher(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Divo__UserEventsDispatcher() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Divo__UserEventsDispatcher obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
