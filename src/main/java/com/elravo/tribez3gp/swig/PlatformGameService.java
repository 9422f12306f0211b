/*
 * Wraps a native platform game service object for Java. Each instance keeps the raw native address
 * in swigCPtr and forwards every call to a static method of SWIG_gameJNI, passing that address and
 * itself. It adds player approval on top of the base service through a nested PlayersApprover
 * wrapper, which follows the same own-then-free pattern. GetInstance returns non-owning views, and
 * delete or finalize release native memory only when the wrapper owns it.
 */
package com.elravo.tribez3gp.swig;

public class PlatformGameService extends PlatformGameServiceInterface {
  /**
   * Address of the derived native object. The base class keeps its own upcast address, which may
   * differ from this one.
   */
  private transient long swigCPtr;

  protected PlatformGameService(long cPtr, boolean cMemoryOwn) {
    // The base receives the address converted by PlatformGameService_SWIGUpcast, while this class
    // stores the unconverted address for its own calls.
    super(SWIG_gameJNI.PlatformGameService_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PlatformGameService obj) {
    // A null wrapper maps to address 0, so callers can pass null straight to the native layer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the derived native object first and clears the inherited swigCMemOwn flag, so the
   * following super.delete only zeroes the base address instead of freeing the same object again.
   * A second call finds swigCPtr at 0 and skips the native delete.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_PlatformGameService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static PlatformGameService GetInstance() {
    long cPtr = SWIG_gameJNI.PlatformGameService_GetInstance();
    // The wrapper is built with ownership false, so deleting it never frees the native instance.
    // Each call builds a new wrapper, and a 0 address yields null.
    return (cPtr == 0) ? null : new PlatformGameService(cPtr, false);
  }

  public static PlatformGameServiceInterface GetUnderlyingInstance() {
    long cPtr = SWIG_gameJNI.PlatformGameService_GetUnderlyingInstance();
    // Same non-owning rule as GetInstance, but the result is typed as the base interface.
    return (cPtr == 0) ? null : new PlatformGameServiceInterface(cPtr, false);
  }

  public void AddListener(PlatformGameServiceListener listener) {
    // Both the listener's address (0 for null) and the Java object itself are handed to the native
    // call.
    SWIG_gameJNI.PlatformGameService_AddListener(swigCPtr, this, PlatformGameServiceListener.getCPtr(listener), listener);
  }

  public void AddPlayersApprover(PlatformGameService.PlayersApprover approver) {
    SWIG_gameJNI.PlatformGameService_AddPlayersApprover(swigCPtr, this, PlatformGameService.PlayersApprover.getCPtr(approver), approver);
  }

  public void ApproveUnderlyingPlayerUsage() {
    SWIG_gameJNI.PlatformGameService_ApproveUnderlyingPlayerUsage(swigCPtr, this);
  }

  public void Connect(PlatformGameServiceInterface.EConnectionRequestType connectionRequestType) {
    // The enum crosses as its integer swigValue: 0 for AuthorizedByPlayer and 1 for Implicit.
    SWIG_gameJNI.PlatformGameService_Connect(swigCPtr, this, connectionRequestType.swigValue());
  }

  public void Disconnect() {
    SWIG_gameJNI.PlatformGameService_Disconnect(swigCPtr, this);
  }

  public String GetPlayerId() {
    return SWIG_gameJNI.PlatformGameService_GetPlayerId(swigCPtr, this);
  }

  public String GetPlayerIdType() {
    return SWIG_gameJNI.PlatformGameService_GetPlayerIdType(swigCPtr, this);
  }

  public String GetPlayerName() {
    return SWIG_gameJNI.PlatformGameService_GetPlayerName(swigCPtr, this);
  }

  public boolean IsConnected() {
    return SWIG_gameJNI.PlatformGameService_IsConnected(swigCPtr, this);
  }

  public void OpenAchievementsUI() {
    SWIG_gameJNI.PlatformGameService_OpenAchievementsUI(swigCPtr, this);
  }

  public void PlatformGameServiceConnected() {
    SWIG_gameJNI.PlatformGameService_PlatformGameServiceConnected(swigCPtr, this);
  }

  public void PlatformGameServiceConnectionFailed() {
    SWIG_gameJNI.PlatformGameService_PlatformGameServiceConnectionFailed(swigCPtr, this);
  }

  public void PlatformGameServiceDisconnected() {
    SWIG_gameJNI.PlatformGameService_PlatformGameServiceDisconnected(swigCPtr, this);
  }

  public void RemoveListener(PlatformGameServiceListener listener) {
    SWIG_gameJNI.PlatformGameService_RemoveListener(swigCPtr, this, PlatformGameServiceListener.getCPtr(listener), listener);
  }

  public void RemovePlayersApprover(PlatformGameService.PlayersApprover approver) {
    SWIG_gameJNI.PlatformGameService_RemovePlayersApprover(swigCPtr, this, PlatformGameService.PlayersApprover.getCPtr(approver), approver);
  }

  /**
   * Its only constructor is protected, so only code in this package or subclasses can create an
   * approver directly.
   */
  public static class PlayersApprover {
    private transient long swigCPtr;
    /**
     * Ownership flag for the approver. It is cleared before the native delete, so a repeated
     * delete or a later finalize does nothing.
     */
    protected transient boolean swigCMemOwn;

    protected PlayersApprover(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(PlatformGameService.PlayersApprover obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if(swigCPtr != 0) {
        if(swigCMemOwn) {
          swigCMemOwn = false;
          SWIG_gameJNI.delete_PlatformGameService_PlayersApprover(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void PlatformGameServiceRequestsUnderlyingPlayerApproval() {
      SWIG_gameJNI.PlatformGameService_PlayersApprover_PlatformGameServiceRequestsUnderlyingPlayerApproval(swigCPtr, this);
    }

  }

}
