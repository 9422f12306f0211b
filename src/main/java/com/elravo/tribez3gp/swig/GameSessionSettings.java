/*
 * Wraps a native session settings object holding a save id, a local map name and a session type,
 * each read or written through JNI on every access. The public constructor allocates an owned
 * native object, which delete or finalize frees. ESessionType converts the session type between
 * Java constants and the integers stored natively.
 */
package com.elravo.tribez3gp.swig;

public class GameSessionSettings {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GameSessionSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GameSessionSettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before freeing and the address is zeroed after, so the native object is
   * freed at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_GameSessionSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSaveId(String value) {
    SWIG_gameJNI.GameSessionSettings_SaveId_set(swigCPtr, this, value);
  }

  public String getSaveId() {
    return SWIG_gameJNI.GameSessionSettings_SaveId_get(swigCPtr, this);
  }

  public void setLocalMap(String value) {
    SWIG_gameJNI.GameSessionSettings_LocalMap_set(swigCPtr, this, value);
  }

  public String getLocalMap() {
    return SWIG_gameJNI.GameSessionSettings_LocalMap_get(swigCPtr, this);
  }

  /**
   * Stores the constant's integer; a null value throws NullPointerException before any native
   * call.
   */
  public void setSessionType(GameSessionSettings.ESessionType value) {
    SWIG_gameJNI.GameSessionSettings_SessionType_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the native side holds an integer that matches no constant.
   */
  public GameSessionSettings.ESessionType getSessionType() {
    return GameSessionSettings.ESessionType.swigToEnum(SWIG_gameJNI.GameSessionSettings_SessionType_get(swigCPtr, this));
  }

  public GameSessionSettings() {
    this(SWIG_gameJNI.new_GameSessionSettings(), true);
  }

  /**
   * The constants take 0, 1 and 2 from swigNext in declaration order. They are initialised before
   * swigNext's own initialiser runs, so they count up from its default of 0.
   */
  public final static class ESessionType {
    public final static GameSessionSettings.ESessionType Remote = new GameSessionSettings.ESessionType("Remote");
    public final static GameSessionSettings.ESessionType RemoteSave = new GameSessionSettings.ESessionType("RemoteSave");
    public final static GameSessionSettings.ESessionType Local = new GameSessionSettings.ESessionType("Local");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * The fast path indexes swigValues directly when a value equals its position, checking bounds
     * before the array access; otherwise it scans. For example, 2 hits swigValues[2], which is
     * Local, while 7 fails both checks and throws.
     */
    public static ESessionType swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + ESessionType.class + " with value " + swigValue);
    }

    private ESessionType(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * An explicit value also moves swigNext to that value plus one, so a later constant declared
     * without a value continues from there.
     */
    private ESessionType(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private ESessionType(String swigName, ESessionType swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static ESessionType[] swigValues = { Remote, RemoteSave, Local };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
