/*
 * Java handle to a native text-edit control that is also a ScreenTextInput.Listener. Its methods
 * forward text, key and maximum-length operations to the native object.
 */
package com.elravo.tribez3gp.swig;

public class UITextEdit extends ScreenTextInput.Listener {
  private transient long swigCPtr;

  protected UITextEdit(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the upcast pointer for the same native object, while swigCPtr keeps
    // this type's own pointer.
    super(SWIG_gameJNI.UITextEdit_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UITextEdit obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * For an owning wrapper, delete clears ownership and then throws UnsupportedOperationException,
   * so the pointer is never zeroed and super.delete never runs. A non-owning wrapper simply zeroes
   * its pointer and calls super.delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void ClearAllText() {
    SWIG_gameJNI.UITextEdit_ClearAllText(swigCPtr, this);
  }

  public String GetText() {
    return SWIG_gameJNI.UITextEdit_GetText(swigCPtr, this);
  }

  public void KeyDown(int key) {
    SWIG_gameJNI.UITextEdit_KeyDown(swigCPtr, this, key);
  }

  public void SetText(String text) {
    SWIG_gameJNI.UITextEdit_SetText(swigCPtr, this, text);
  }

  public void setMaxChars(int value) {
    SWIG_gameJNI.UITextEdit_MaxChars_set(swigCPtr, this, value);
  }

  public int getMaxChars() {
    return SWIG_gameJNI.UITextEdit_MaxChars_get(swigCPtr, this);
  }

}
