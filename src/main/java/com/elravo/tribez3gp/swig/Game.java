/*
 * Gives Java access to the native game instance and to the player and session it returns; every
 * wrapper here is built with ownership false, so none of them frees native memory.
 */
package com.elravo.tribez3gp.swig;

public class Game {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Game(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns null when native code returns 0, and each call builds a new wrapper around the same
   * address.
   */
  public static Game GetInstance() {
    long cPtr = SWIG_gameJNI.Game_GetInstance();
    return (cPtr == 0) ? null : new Game(cPtr, false);
  }

  protected static long getCPtr(Game obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public User GetPlayer() {
    long cPtr = SWIG_gameJNI.Game_GetPlayer(swigCPtr, this);
    return (cPtr == 0) ? null : new User(cPtr, false);
  }

  public SWIGTYPE_p_GameSession GetSession() {
    long cPtr = SWIG_gameJNI.Game_GetSession(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_GameSession(cPtr, false);
  }

  public void StopBot() {
    SWIG_gameJNI.Game_StopBot(swigCPtr, this);
  }

  /**
   * For an owning wrapper this throws, because the flag is cleared first and the address is left
   * in place; a second call then only zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

}
