/*
 * Exposes a native on-screen text input to Java. Each instance method passes the held pointer and
 * this to a matching SWIG_gameJNI call covering text, selection and keyboard visibility. Listener
 * wraps a native listener object, which AddListener and RemoveListener register and unregister by
 * its pointer. Both classes follow the same ownership rule: delete, also run from finalize, frees
 * the native object only when the wrapper owns it, and then zeroes the pointer.
 */
package com.elravo.tribez3gp.swig;

public class ScreenTextInput {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * Instances are only built from a pointer handed in with its ownership flag; there is no public
   * constructor.
   */
  protected ScreenTextInput(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(ScreenTextInput obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  /**
   * Passes both the listener's pointer (0 for null) and the Java object, so the listener stays
   * reachable for the length of the native call.
   */
  public void AddListener(Listener listener) {
    SWIG_gameJNI.ScreenTextInput_AddListener(swigCPtr, this, Listener.getCPtr(listener), listener);
  }

  /**
   * The returned RectF is marked as owning its native memory, so its own delete or finalize
   * releases it.
   */
  public RectF GetScreenKeyboardRectangle() {
    return new RectF(SWIG_gameJNI.ScreenTextInput_GetScreenKeyboardRectangle(swigCPtr, this), true);
  }

  public String GetText() {
    return SWIG_gameJNI.ScreenTextInput_GetText(swigCPtr, this);
  }

  public void HideScreenKeyboard() {
    SWIG_gameJNI.ScreenTextInput_HideScreenKeyboard(swigCPtr, this);
  }

  public boolean IsScreenKeyboardVisible() {
    return SWIG_gameJNI.ScreenTextInput_IsScreenKeyboardVisible(swigCPtr, this);
  }

  public void RemoveListener(Listener listener) {
    SWIG_gameJNI.ScreenTextInput_RemoveListener(swigCPtr, this, Listener.getCPtr(listener), listener);
  }

  public void SetText(String newText) {
    SWIG_gameJNI.ScreenTextInput_SetText(swigCPtr, this, newText);
  }

  public void SetTextSelection(int _index, int _offset) {
    SWIG_gameJNI.ScreenTextInput_SetTextSelection(swigCPtr, this, _index, _offset);
  }

  public void ShowScreenKeyboard() {
    SWIG_gameJNI.ScreenTextInput_ShowScreenKeyboard(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete so that a repeated call cannot free the
        // object twice.
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ScreenTextInput(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

public static class Listener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected Listener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Listener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  
  /**
   * Creates a new native listener that this wrapper owns and frees in delete.
   */
  public Listener() {
    this(SWIG_gameJNI.new_ScreenTextInput_Listener(), true);
  }

  public void ScreenKeyboardDidHide() {
    SWIG_gameJNI.ScreenTextInput_Listener_ScreenKeyboardDidHide(swigCPtr, this);
  }

  public void ScreenKeyboardDidShow() {
    SWIG_gameJNI.ScreenTextInput_Listener_ScreenKeyboardDidShow(swigCPtr, this);
  }

  /**
   * Only the raw address inside nextSelected is passed, or 0 when it is null; the wrapper object
   * itself is not handed over.
   */
  public void ScreenTextInputReturnPressed(SWIGTYPE_p_bool nextSelected) {
    SWIG_gameJNI.ScreenTextInput_Listener_ScreenTextInputReturnPressed(swigCPtr, this, SWIGTYPE_p_bool.getCPtr(nextSelected));
  }

  public void ScreenTextInputTextChanged(String newText) {
    SWIG_gameJNI.ScreenTextInput_Listener_ScreenTextInputTextChanged(swigCPtr, this, newText);
  }

  public void ScreenTextInputTextSelectionChanged(int _start, int _len) {
    SWIG_gameJNI.ScreenTextInput_Listener_ScreenTextInputTextSelectionChanged(swigCPtr, this, _start, _len);
  }

  public void ScreenTextInputTextWillChange(String oldText, SWIGTYPE_p_bool allowReplace) {
    SWIG_gameJNI.ScreenTextInput_Listener_ScreenTextInputTextWillChange(swigCPtr, this, oldText, SWIGTYPE_p_bool.getCPtr(allowReplace));
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ScreenTextInput_Listener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}

}
