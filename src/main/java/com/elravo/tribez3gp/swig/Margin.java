/*
 * Holds a native margin with four integer edges; every getter and setter reads or writes the
 * native field directly, and emptiness and equality are computed on the native side. A wrapper
 * made by either public constructor owns its native object and frees it once in delete.
 */
package com.elravo.tribez3gp.swig;

public class Margin {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Margin(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Margin obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_Margin(swigCPtr);
      }
      // Zeroing the address makes any later delete or finalize do nothing.
      swigCPtr = 0;
    }
  }

  public void setLeft(int value) {
    SWIG_gameJNI.Margin_Left_set(swigCPtr, this, value);
  }

  public int getLeft() {
    return SWIG_gameJNI.Margin_Left_get(swigCPtr, this);
  }

  public void setTop(int value) {
    SWIG_gameJNI.Margin_Top_set(swigCPtr, this, value);
  }

  public int getTop() {
    return SWIG_gameJNI.Margin_Top_get(swigCPtr, this);
  }

  public void setRight(int value) {
    SWIG_gameJNI.Margin_Right_set(swigCPtr, this, value);
  }

  public int getRight() {
    return SWIG_gameJNI.Margin_Right_get(swigCPtr, this);
  }

  public void setBottom(int value) {
    SWIG_gameJNI.Margin_Bottom_set(swigCPtr, this, value);
  }

  public int getBottom() {
    return SWIG_gameJNI.Margin_Bottom_get(swigCPtr, this);
  }

  public boolean IsEmpty() {
    return SWIG_gameJNI.Margin_IsEmpty(swigCPtr, this);
  }

  public boolean __eq__(Margin r) {
    // A null argument is passed as address zero; the comparison runs natively, not through Java
    // equals.
    return SWIG_gameJNI.Margin___eq__(swigCPtr, this, Margin.getCPtr(r), r);
  }

  public boolean __ne__(Margin r) {
    return SWIG_gameJNI.Margin___ne__(swigCPtr, this, Margin.getCPtr(r), r);
  }

  public Margin() {
    this(SWIG_gameJNI.new_Margin__SWIG_0(), true);
  }

  public Margin(int left, int top, int right, int bottom) {
    // The arguments go to the native constructor in left, top, right, bottom order.
    this(SWIG_gameJNI.new_Margin__SWIG_1(left, top, right, bottom), true);
  }

}
