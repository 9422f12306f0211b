/*
 * Wraps a native text-box listener for Java using a raw native pointer and an ownership flag.
 * Every callback forwards to a SWIG_gameJNI call, passing that pointer, the Java object and the
 * arguments. Each callback has two overloads: one names the box by its UITextEdit wrapper, the
 * other by an integer id. The processed and rejectChange flags cross as native bool pointers
 * rather than by value.
 */
package com.elravo.tribez3gp.swig;

public class TextBoxListener {
  /**
   * Address of the native listener; it becomes 0 after delete, and getCPtr also returns 0 for a
   * null wrapper.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TextBoxListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TextBoxListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the pointer is zeroed after it, so a second
   * call, including the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_TextBoxListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void TextBoxBeingDeleted(UITextEdit box) {
    SWIG_gameJNI.TextBoxListener_TextBoxBeingDeleted(swigCPtr, this, UITextEdit.getCPtr(box), box);
  }

  public void TextBoxKeyChar(UITextEdit box, int key, SWIGTYPE_p_bool processed) {
    SWIG_gameJNI.TextBoxListener_TextBoxKeyChar__SWIG_0(swigCPtr, this, UITextEdit.getCPtr(box), box, key, SWIGTYPE_p_bool.getCPtr(processed));
  }

  public void TextBoxKeyDown(UITextEdit box, int key) {
    SWIG_gameJNI.TextBoxListener_TextBoxKeyDown__SWIG_0(swigCPtr, this, UITextEdit.getCPtr(box), box, key);
  }

  public void TextBoxTextChanged(UITextEdit box) {
    SWIG_gameJNI.TextBoxListener_TextBoxTextChanged__SWIG_0(swigCPtr, this, UITextEdit.getCPtr(box), box);
  }

  public void TextBoxTextChanging(UITextEdit box, String newText, SWIGTYPE_p_bool rejectChange) {
    SWIG_gameJNI.TextBoxListener_TextBoxTextChanging__SWIG_0(swigCPtr, this, UITextEdit.getCPtr(box), box, newText, SWIGTYPE_p_bool.getCPtr(rejectChange));
  }

  public void TextBoxKeyChar(int id, int key, SWIGTYPE_p_bool rejectChange) {
    SWIG_gameJNI.TextBoxListener_TextBoxKeyChar__SWIG_1(swigCPtr, this, id, key, SWIGTYPE_p_bool.getCPtr(rejectChange));
  }

  public void TextBoxKeyDown(int id, int key) {
    SWIG_gameJNI.TextBoxListener_TextBoxKeyDown__SWIG_1(swigCPtr, this, id, key);
  }

  public void TextBoxTextChanged(int id) {
    SWIG_gameJNI.TextBoxListener_TextBoxTextChanged__SWIG_1(swigCPtr, this, id);
  }

  public void TextBoxTextChanging(int id, String newText, SWIGTYPE_p_bool rejectChange) {
    SWIG_gameJNI.TextBoxListener_TextBoxTextChanging__SWIG_1(swigCPtr, this, id, newText, SWIGTYPE_p_bool.getCPtr(rejectChange));
  }

  /**
   * A listener made here owns its native object, so delete or finalize frees it.
   */
  public TextBoxListener() {
    this(SWIG_gameJNI.new_TextBoxListener(), true);
  }

}
