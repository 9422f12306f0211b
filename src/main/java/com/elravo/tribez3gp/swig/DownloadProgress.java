/*
 * Java wrapper over a native download-progress object reached through JNI. Percent, downloaded and
 * total are read and written directly on the native object, with no Java-side copy. delete frees
 * the native memory only when this wrapper owns it.
 */
package com.elravo.tribez3gp.swig;

public class DownloadProgress {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DownloadProgress(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DownloadProgress obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once, and only when owned. The pointer is zeroed either way,
   * so a second delete or a later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_DownloadProgress(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPercent(float value) {
    SWIG_gameJNI.DownloadProgress_Percent_set(swigCPtr, this, value);
  }

  public float getPercent() {
    return SWIG_gameJNI.DownloadProgress_Percent_get(swigCPtr, this);
  }

  public void setDownloaded(int value) {
    SWIG_gameJNI.DownloadProgress_Downloaded_set(swigCPtr, this, value);
  }

  public int getDownloaded() {
    return SWIG_gameJNI.DownloadProgress_Downloaded_get(swigCPtr, this);
  }

  public void setTotal(int value) {
    SWIG_gameJNI.DownloadProgress_Total_set(swigCPtr, this, value);
  }

  public int getTotal() {
    return SWIG_gameJNI.DownloadProgress_Total_get(swigCPtr, this);
  }

  /**
   * Allocates a new native object and takes ownership of it, so delete will free it.
   */
  public DownloadProgress() {
    this(SWIG_gameJNI.new_DownloadProgress(), true);
  }

}
