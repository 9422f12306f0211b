/*
 * Holds a native address as a long so it can cross JNI. getCPtr gives 0 for a null wrapper, and so
 * does the no-argument constructor.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_DownloadStats {
  private transient long swigCPtr;

  protected SWIGTYPE_p_DownloadStats(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_DownloadStats() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_DownloadStats obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
