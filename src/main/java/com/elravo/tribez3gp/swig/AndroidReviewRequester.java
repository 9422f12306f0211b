/*
 * Java proxy for a native review requester. RequestReview forwards to SWIG_gameJNI. The
 * constructor connects this instance as a director, and ownership of the native object can be
 * moved between Java and native code.
 */
package com.elravo.tribez3gp.swig;

public class AndroidReviewRequester {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected AndroidReviewRequester(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AndroidReviewRequester obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AndroidReviewRequester(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Always uses the plain native entry, with no subclass dispatch check.
   */
  public void RequestReview() {
    SWIG_gameJNI.AndroidReviewRequester_RequestReview(swigCPtr, this);
  }
  
  public AndroidReviewRequester() {
    this(SWIG_gameJNI.new_AndroidReviewRequester(), true);
    SWIG_gameJNI.AndroidReviewRequester_director_connect(this, swigCPtr, true, true);
  }
  
  /**
   * Drops ownership and then deletes, so only the Java pointer is cleared and the native object
   * stays alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.AndroidReviewRequester_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.AndroidReviewRequester_change_ownership(this, swigCPtr, true);
  }
  
}
