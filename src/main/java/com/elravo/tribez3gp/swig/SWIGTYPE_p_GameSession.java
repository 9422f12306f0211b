/*
 * Wraps a native address as a long for passing through JNI. A null wrapper and a default-built one
 * both read as 0.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_GameSession {
  private transient long swigCPtr;

  protected SWIGTYPE_p_GameSession(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_GameSession() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_GameSession obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
