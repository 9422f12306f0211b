/*
 * Carries one native address with no methods of its own. getCPtr reads it back, treating a null
 * wrapper as address 0, the same as the no-argument constructor.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_GIAdvertisingProperties {
  private transient long swigCPtr;

  protected SWIGTYPE_p_GIAdvertisingProperties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_GIAdvertisingProperties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_GIAdvertisingProperties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
