/*
 * Wraps the base native game service and lets Java code subclass it. The public constructor
 * creates a native object owned by this wrapper and links the two through director_connect. Calls
 * go to SWIG_gameJNI with the stored address, and ownership can be handed to or taken back from
 * the native side. The nested EConnectionRequestType maps connection modes to the integers the
 * native layer expects.
 */
package com.elravo.tribez3gp.swig;

public class PlatformGameServiceInterface {
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object. Subclasses such as PlatformGameService
   * read and clear it too.
   */
  protected transient boolean swigCMemOwn;

  protected PlatformGameServiceInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PlatformGameServiceInterface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete means a later finalize, or a second delete, sees no
   * ownership and only a zeroed address.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_PlatformGameServiceInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void AddListener(PlatformGameServiceListener listener) {
    SWIG_gameJNI.PlatformGameServiceInterface_AddListener(swigCPtr, this, PlatformGameServiceListener.getCPtr(listener), listener);
  }

  public void Connect(PlatformGameServiceInterface.EConnectionRequestType connectionRequestType) {
    SWIG_gameJNI.PlatformGameServiceInterface_Connect(swigCPtr, this, connectionRequestType.swigValue());
  }

  public void Disconnect() {
    SWIG_gameJNI.PlatformGameServiceInterface_Disconnect(swigCPtr, this);
  }

  public String GetPlayerId() {
    return SWIG_gameJNI.PlatformGameServiceInterface_GetPlayerId(swigCPtr, this);
  }

  public String GetPlayerIdType() {
    return SWIG_gameJNI.PlatformGameServiceInterface_GetPlayerIdType(swigCPtr, this);
  }

  public String GetPlayerName() {
    return SWIG_gameJNI.PlatformGameServiceInterface_GetPlayerName(swigCPtr, this);
  }

  public boolean IsConnected() {
    return SWIG_gameJNI.PlatformGameServiceInterface_IsConnected(swigCPtr, this);
  }

  public void OpenAchievementsUI() {
    SWIG_gameJNI.PlatformGameServiceInterface_OpenAchievementsUI(swigCPtr, this);
  }

  public void RemoveListener(PlatformGameServiceListener listener) {
    SWIG_gameJNI.PlatformGameServiceInterface_RemoveListener(swigCPtr, this, PlatformGameServiceListener.getCPtr(listener), listener);
  }

  /**
   * Drops ownership before calling delete, so the native object stays alive and only this
   * wrapper's address is zeroed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The Java flag and the native side are updated together, so both agree on who frees the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.PlatformGameServiceInterface_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.PlatformGameServiceInterface_change_ownership(this, swigCPtr, true);
  }

  /**
   * Creates a native object owned by this wrapper, then connects it to this Java object so the
   * native side can call back into it.
   */
  public PlatformGameServiceInterface() {
    this(SWIG_gameJNI.new_PlatformGameServiceInterface(), true);
    SWIG_gameJNI.PlatformGameServiceInterface_director_connect(this, swigCPtr, true, true);
  }

  /**
   * Class-based enum. Each constant gets an int code from swigNext, in declaration order.
   */
  public final static class EConnectionRequestType {
    public final static PlatformGameServiceInterface.EConnectionRequestType AuthorizedByPlayer = new PlatformGameServiceInterface.EConnectionRequestType("AuthorizedByPlayer");
    public final static PlatformGameServiceInterface.EConnectionRequestType Implicit = new PlatformGameServiceInterface.EConnectionRequestType("Implicit");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * First tries the value as an array index, which works when codes run 0, 1, and so on, as
     * here; for example, 1 returns swigValues[1], which is Implicit. Otherwise it scans every
     * entry and throws IllegalArgumentException if none matches, for example for -1 or 2.
     */
    public static PlatformGameServiceInterface.EConnectionRequestType swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + PlatformGameServiceInterface.EConnectionRequestType.class + " with value " + swigValue);
    }

    /**
     * AuthorizedByPlayer takes 0 and Implicit takes 1. Both constructors run before swigNext's own
     * initializer, so they read its default 0; that initializer then resets it to 0 once both
     * constants are built.
     */
    private EConnectionRequestType(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Uses an explicit code and moves swigNext past it, so any later constant continues from
     * there.
     */
    private EConnectionRequestType(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    /**
     * Copies another constant's code, so the two constants compare equal by swigValue.
     */
    private EConnectionRequestType(String swigName, PlatformGameServiceInterface.EConnectionRequestType swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static PlatformGameServiceInterface.EConnectionRequestType[] swigValues = { AuthorizedByPlayer, Implicit };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
