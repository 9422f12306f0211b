/*
 * Java proxy for a native platform game service that extends PlatformGameServiceInterface.
 * Listeners are added and removed through director-aware calls. The three connection-state methods
 * forward directly to native code. delete() frees this level first and then the base proxy.
 */
package com.elravo.tribez3gp.swig;

public class AndroidGameService extends PlatformGameServiceInterface {
  private transient long swigCPtr;
  
  protected AndroidGameService(long cPtr, boolean cMemoryOwn) {
    // Upcasts the pointer so the base proxy stores an address of its own type.
    super(SWIG_gameJNI.AndroidGameService_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AndroidGameService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clears the inherited ownership flag before super.delete(), so the base sees it as false after
   * this level has freed the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AndroidGameService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public void AddListener(PlatformGameServiceListener listener) {
    // Passes the listener's pointer along with the Java object itself.
    if (getClass() == AndroidGameService.class) SWIG_gameJNI.AndroidGameService_AddListener(swigCPtr, this, PlatformGameServiceListener.getCPtr(listener), listener); else SWIG_gameJNI.AndroidGameService_AddListenerSwigExplicitAndroidGameService(swigCPtr, this, PlatformGameServiceListener.getCPtr(listener), listener);
  }
  
  public void RemoveListener(PlatformGameServiceListener listener) {
    if (getClass() == AndroidGameService.class) SWIG_gameJNI.AndroidGameService_RemoveListener(swigCPtr, this, PlatformGameServiceListener.getCPtr(listener), listener); else SWIG_gameJNI.AndroidGameService_RemoveListenerSwigExplicitAndroidGameService(swigCPtr, this, PlatformGameServiceListener.getCPtr(listener), listener);
  }
  
  /**
   * OnConnectFailed, OnConnected and OnDisconnected have no class check; each always invokes the
   * single native entry.
   */
  public void OnConnectFailed() {
    SWIG_gameJNI.AndroidGameService_OnConnectFailed(swigCPtr, this);
  }
  
  public void OnConnected() {
    SWIG_gameJNI.AndroidGameService_OnConnected(swigCPtr, this);
  }
  
  public void OnDisconnected() {
    SWIG_gameJNI.AndroidGameService_OnDisconnected(swigCPtr, this);
  }
  
  public AndroidGameService() {
    this(SWIG_gameJNI.new_AndroidGameService(), true);
    // Director connection needs swigCPtr, so it follows the allocating this(...) call.
    SWIG_gameJNI.AndroidGameService_director_connect(this, swigCPtr, true, true);
  }
  
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.AndroidGameService_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.AndroidGameService_change_ownership(this, swigCPtr, true);
  }
  
}
