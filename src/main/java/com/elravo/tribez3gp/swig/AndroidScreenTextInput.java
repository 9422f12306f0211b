/*
 * Java face of a native text-input object that Java code can subclass. Native calls can reach Java
 * overrides through the director link made in the public constructor. Each instance keeps two
 * views of one native object: its own pointer here, and the upcast ScreenTextInput pointer held by
 * the superclass. A static creator slot lets native code build instances through a Java-supplied
 * AndroidScreenTextInputCreator. Ownership flags decide whether delete frees native memory or only
 * clears the pointers.
 */
package com.elravo.tribez3gp.swig;

public class AndroidScreenTextInput extends ScreenTextInput {
  private transient long swigCPtr;

  protected AndroidScreenTextInput(long cPtr, boolean cMemoryOwn) {
    // The superclass needs the pointer adjusted to the ScreenTextInput base, so the native upcast
    // is applied before storing it; the raw derived pointer is kept separately for this class's
    // calls.
    super(SWIG_gameJNI.AndroidScreenTextInput_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static AndroidScreenTextInputCreator GetCreator() {
    long cPtr = SWIG_gameJNI.AndroidScreenTextInput_GetCreator();
    // The creator belongs to the native side, so the wrapper is built non-owning and deleting it
    // never frees the registered creator; a 0 pointer means none is set.
    return (cPtr == 0) ? null : new AndroidScreenTextInputCreator(cPtr, false);
  }

  public static void SetCreator(AndroidScreenTextInputCreator creator) {
    SWIG_gameJNI.AndroidScreenTextInput_SetCreator(AndroidScreenTextInputCreator.getCPtr(creator), creator);
  }

  protected static long getCPtr(AndroidScreenTextInput obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void AddListener(ScreenTextInput.Listener listener) {
    // When the runtime class is exactly this one, the normal virtual call is made. A Java subclass
    // instead gets the explicit base implementation, so its super.AddListener does not bounce back
    // through the director into its own override.
    if (getClass() == AndroidScreenTextInput.class) SWIG_gameJNI.AndroidScreenTextInput_AddListener(swigCPtr, this, ScreenTextInput.Listener.getCPtr(listener), listener); else SWIG_gameJNI.AndroidScreenTextInput_AddListenerSwigExplicitAndroidScreenTextInput(swigCPtr, this, ScreenTextInput.Listener.getCPtr(listener), listener);
  }

  public RectF GetScreenKeyboardRectangle() {
    // The native call returns a rectangle by value, so the RectF wrapper owns it (true) and frees
    // it on delete.
    return new RectF(((getClass() == AndroidScreenTextInput.class) ? SWIG_gameJNI.AndroidScreenTextInput_GetScreenKeyboardRectangle(swigCPtr, this) : SWIG_gameJNI.AndroidScreenTextInput_GetScreenKeyboardRectangleSwigExplicitAndroidScreenTextInput(swigCPtr, this)), true);
  }

  public RectF GetVisibleScreen() {
    return new RectF(SWIG_gameJNI.AndroidScreenTextInput_GetVisibleScreen(swigCPtr, this), true);
  }

  public void RemoveListener(ScreenTextInput.Listener listener) {
    if (getClass() == AndroidScreenTextInput.class) SWIG_gameJNI.AndroidScreenTextInput_RemoveListener(swigCPtr, this, ScreenTextInput.Listener.getCPtr(listener), listener); else SWIG_gameJNI.AndroidScreenTextInput_RemoveListenerSwigExplicitAndroidScreenTextInput(swigCPtr, this, ScreenTextInput.Listener.getCPtr(listener), listener);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_AndroidScreenTextInput(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Clearing this class's pointer first and then delegating lets the base wrapper clear its
    // upcast pointer; its owned flag was already reset above, so the native object is not freed
    // twice.
    super.delete();
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public static class AndroidScreenTextInputCreator {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    protected AndroidScreenTextInputCreator(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(AndroidScreenTextInputCreator obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public AndroidScreenTextInput Create() {
      long cPtr = SWIG_gameJNI.AndroidScreenTextInput_AndroidScreenTextInputCreator_Create(swigCPtr, this);
      // The created object is wrapped without ownership, so the caller's wrapper does not free it
      // on delete or finalize.
      return (cPtr == 0) ? null : new AndroidScreenTextInput(cPtr, false);
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SWIG_gameJNI.delete_AndroidScreenTextInput_AndroidScreenTextInputCreator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Called from native code when the native peer goes away; ownership is dropped first so delete
     * only clears the pointer and does not free memory that is already gone.
     */
    protected void swigDirectorDisconnect() {
      swigCMemOwn = false;
      delete();
    }

    public void swigReleaseOwnership() {
      swigCMemOwn = false;
      // Hands lifetime control to the native side: Java will no longer free the peer.
      SWIG_gameJNI.AndroidScreenTextInput_AndroidScreenTextInputCreator_change_ownership(this, swigCPtr, false);
    }

    public void swigTakeOwnership() {
      swigCMemOwn = true;
      SWIG_gameJNI.AndroidScreenTextInput_AndroidScreenTextInputCreator_change_ownership(this, swigCPtr, true);
    }

    public AndroidScreenTextInputCreator() {
      this(SWIG_gameJNI.new_AndroidScreenTextInput_AndroidScreenTextInputCreator(), true);
      // Links the new native object back to this Java instance so native calls on the creator can
      // run Java overrides of Create.
      SWIG_gameJNI.AndroidScreenTextInput_AndroidScreenTextInputCreator_director_connect(this, swigCPtr, true, true);
    }

  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.AndroidScreenTextInput_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.AndroidScreenTextInput_change_ownership(this, swigCPtr, true);
  }

  public AndroidScreenTextInput() {
    this(SWIG_gameJNI.new_AndroidScreenTextInput(), true);
    // Registers this Java object as the native director so native virtual calls reach Java
    // subclass overrides; it must run after the pointer is stored by the delegated constructor.
    SWIG_gameJNI.AndroidScreenTextInput_director_connect(this, swigCPtr, true, true);
  }

}
