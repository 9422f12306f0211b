/*
 * Wraps a native frame-rate adapter and forwards each call through SWIG_gameJNI. Its methods set a
 * frame-rate setting, choose and apply a frames-per-second value, and query the maximum rate,
 * power cable, battery level and device speed. The public constructor connects this Java object to
 * the native side as a director, so native calls can reach overriding Java methods. The ownership
 * methods decide whether delete frees the native object, and EFrameRateLock lists the lock levels
 * with values read from native code.
 */
package com.elravo.tribez3gp.swig;

public class FramerateAdapterImpl {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FramerateAdapterImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FramerateAdapterImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_FramerateAdapterImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void SetSettingFramerate(SWIGTYPE_p_EnumSettingFramerate preferredFrameRateLock) {
    // The setting is passed as an opaque native address, and a null wrapper becomes 0.
    SWIG_gameJNI.FramerateAdapterImpl_SetSettingFramerate(swigCPtr, this, SWIGTYPE_p_EnumSettingFramerate.getCPtr(preferredFrameRateLock));
  }

  public int SelectPreferredFramesPerSecond(SWIGTYPE_p_EnumSettingFramerate settingFramerate) {
    return SWIG_gameJNI.FramerateAdapterImpl_SelectPreferredFramesPerSecond(swigCPtr, this, SWIGTYPE_p_EnumSettingFramerate.getCPtr(settingFramerate));
  }

  public void SetPreferredFramesPerSecond(int framesPerSecond) {
    SWIG_gameJNI.FramerateAdapterImpl_SetPreferredFramesPerSecond(swigCPtr, this, framesPerSecond);
  }

  public int GetMaximumFramesPerSecond() {
    return SWIG_gameJNI.FramerateAdapterImpl_GetMaximumFramesPerSecond(swigCPtr, this);
  }

  public boolean IsPowerCablePlugged() {
    return SWIG_gameJNI.FramerateAdapterImpl_IsPowerCablePlugged(swigCPtr, this);
  }

  public boolean IsLowBatteryLevel() {
    return SWIG_gameJNI.FramerateAdapterImpl_IsLowBatteryLevel(swigCPtr, this);
  }

  public boolean IsFastDevice() {
    return SWIG_gameJNI.FramerateAdapterImpl_IsFastDevice(swigCPtr, this);
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so the following delete only zeroes the address and leaves the
    // native object alone.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // This keeps the Java flag and the native side in step, and afterwards delete and finalize no
    // longer free the native object.
    SWIG_gameJNI.FramerateAdapterImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // After this call delete frees the native object, so nothing else may free it.
    SWIG_gameJNI.FramerateAdapterImpl_change_ownership(this, swigCPtr, true);
  }

  public FramerateAdapterImpl() {
    this(SWIG_gameJNI.new_FramerateAdapterImpl(), true);
    // This runs after this(...) has stored the new address, and passes that address and the
    // ownership flag, true here, so the native object is linked back to this instance.
    SWIG_gameJNI.FramerateAdapterImpl_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static final class EFrameRateLock {
    /**
     * Each lock level reads its integer from native code at class load, so swigToEnum falls back
     * to scanning whenever a value differs from its index 0 to 2.
     */
    public final static EFrameRateLock PowerSaver = new EFrameRateLock("PowerSaver", SWIG_gameJNI.FramerateAdapterImpl_EFrameRateLock_PowerSaver_get());
    public final static EFrameRateLock Standart = new EFrameRateLock("Standart", SWIG_gameJNI.FramerateAdapterImpl_EFrameRateLock_Standart_get());
    public final static EFrameRateLock HighPerformance = new EFrameRateLock("HighPerformance", SWIG_gameJNI.FramerateAdapterImpl_EFrameRateLock_HighPerformance_get());

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static EFrameRateLock swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + EFrameRateLock.class + " with value " + swigValue);
    }

    private EFrameRateLock(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private EFrameRateLock(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private EFrameRateLock(String swigName, EFrameRateLock swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static EFrameRateLock[] swigValues = { PowerSaver, Standart, HighPerformance };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
