/*
 * Wraps a native console logger whose Write passes a log level and a message to native code. The
 * public constructor creates an owned instance that delete or finalize frees.
 */
package com.elravo.tribez3gp.swig;

public class ConsoleLogger {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ConsoleLogger(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ConsoleLogger obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void Write(SWIGTYPE_p_ELogLevel InLevel, String InMessage) {
    // The level is an opaque pointer wrapper, so its handle is passed rather than an enum value; a
    // null level gives 0.
    SWIG_gameJNI.ConsoleLogger_Write(swigCPtr, this, SWIGTYPE_p_ELogLevel.getCPtr(InLevel), InMessage);
  }

  public synchronized void delete() {
    // Freeing happens only while owned, and the handle is then set to 0 so later Write calls carry
    // 0.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ConsoleLogger(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public ConsoleLogger() {
    this(SWIG_gameJNI.new_ConsoleLogger(), true);
  }

}
