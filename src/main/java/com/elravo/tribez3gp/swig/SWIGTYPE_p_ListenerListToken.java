/*
 * Stores a native address and nothing else. getCPtr hands it to JNI calls, giving 0 whenever the
 * wrapper reference is null rather than failing.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_ListenerListToken {
  private transient long swigCPtr;

  protected SWIGTYPE_p_ListenerListToken(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_ListenerListToken() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_ListenerListToken obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
