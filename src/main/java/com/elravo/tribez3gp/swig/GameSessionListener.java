/*
 * Wraps a native game session listener. Each callback forwards to the native object through JNI,
 * passing both the native pointer and the Java object of each argument. A null session, value or
 * reason is sent as pointer zero. Ownership and freeing follow the same owned-pointer rule as the
 * other wrappers: delete releases native memory only when owned and then zeroes the pointer.
 */
package com.elravo.tribez3gp.swig;

public class GameSessionListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GameSessionListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GameSessionListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Runs at most once per native object; after it, the pointer is zero and owned is false, so
   * finalize does nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_GameSessionListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void GameSessionConnected(GameSession session, boolean isFirst) {
    SWIG_gameJNI.GameSessionListener_GameSessionConnected(swigCPtr, this, GameSession.getCPtr(session), session, isFirst);
  }

  /**
   * The reason is an opaque handle, and only its raw pointer crosses to native code.
   */
  public void GameSessionDisconnected(GameSession session, SWIGTYPE_p_EDisconnectReason reason, String extendedReason) {
    SWIG_gameJNI.GameSessionListener_GameSessionDisconnected(swigCPtr, this, GameSession.getCPtr(session), session, SWIGTYPE_p_EDisconnectReason.getCPtr(reason), extendedReason);
  }

  public void GameSessionServerError(GameSession session, String message) {
    SWIG_gameJNI.GameSessionListener_GameSessionServerError(swigCPtr, this, GameSession.getCPtr(session), session, message);
  }

  public void GameSessionSyncing(GameSession session) {
    SWIG_gameJNI.GameSessionListener_GameSessionSyncing(swigCPtr, this, GameSession.getCPtr(session), session);
  }

  public void GameSessionSynced(GameSession session) {
    SWIG_gameJNI.GameSessionListener_GameSessionSynced(swigCPtr, this, GameSession.getCPtr(session), session);
  }

  public void GameSessionSyncError(GameSession session, JsonValue value) {
    SWIG_gameJNI.GameSessionListener_GameSessionSyncError(swigCPtr, this, GameSession.getCPtr(session), session, JsonValue.getCPtr(value), value);
  }

  /**
   * Creates a native listener that this wrapper owns.
   */
  public GameSessionListener() {
    this(SWIG_gameJNI.new_GameSessionListener(), true);
  }

}
