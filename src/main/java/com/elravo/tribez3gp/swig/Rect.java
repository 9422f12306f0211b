/*
 * Proxies a native integer rectangle whose x, y, width and height live in native memory, each
 * getter and setter reading or writing them there through SWIG_gameJNI. Containment, intersection
 * and parsing also run natively. Results that are new native objects come back wrapped with
 * ownership, so their own delete frees them.
 */
package com.elravo.tribez3gp.swig;

public class Rect {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Rect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Rect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native rectangle only if this proxy owns it, then zeroes swigCPtr so repeated calls
   * do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_Rect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setX(int value) {
    SWIG_gameJNI.Rect_x_set(swigCPtr, this, value);
  }

  public int getX() {
    return SWIG_gameJNI.Rect_x_get(swigCPtr, this);
  }

  public void setY(int value) {
    SWIG_gameJNI.Rect_y_set(swigCPtr, this, value);
  }

  public int getY() {
    return SWIG_gameJNI.Rect_y_get(swigCPtr, this);
  }

  public void setWidth(int value) {
    SWIG_gameJNI.Rect_width_set(swigCPtr, this, value);
  }

  public int getWidth() {
    return SWIG_gameJNI.Rect_width_get(swigCPtr, this);
  }

  public void setHeight(int value) {
    SWIG_gameJNI.Rect_height_set(swigCPtr, this, value);
  }

  public int getHeight() {
    return SWIG_gameJNI.Rect_height_get(swigCPtr, this);
  }

  public boolean Contains(int x, int y) {
    return SWIG_gameJNI.Rect_Contains__SWIG_1(swigCPtr, this, x, y);
  }

  public boolean ContainsEx(Rect rect) {
    return SWIG_gameJNI.Rect_ContainsEx__SWIG_1(swigCPtr, this, Rect.getCPtr(rect), rect);
  }

  public boolean Contains(Rect rect) {
    return SWIG_gameJNI.Rect_Contains__SWIG_2(swigCPtr, this, Rect.getCPtr(rect), rect);
  }

  /**
   * The point goes only by address; getCPtr turns a null point into 0.
   */
  public boolean Contains(SWIGTYPE_p_Point point) {
    return SWIG_gameJNI.Rect_Contains__SWIG_0(swigCPtr, this, SWIGTYPE_p_Point.getCPtr(point));
  }

  public boolean ContainsEx(int x, int y) {
    return SWIG_gameJNI.Rect_ContainsEx__SWIG_0(swigCPtr, this, x, y);
  }

  public Rect Intersection(Rect other) {
    // The result is wrapped with ownership, so deleting it frees its native memory.
    return new Rect(SWIG_gameJNI.Rect_Intersection(swigCPtr, this, Rect.getCPtr(other), other), true);
  }

  public boolean Intersects(Rect rect) {
    return SWIG_gameJNI.Rect_Intersects(swigCPtr, this, Rect.getCPtr(rect), rect);
  }

  public SWIGTYPE_p_Point Location() {
    return new SWIGTYPE_p_Point(SWIG_gameJNI.Rect_Location(swigCPtr, this), true);
  }

  public SWIGTYPE_p_Divo__Size Size() {
    return new SWIGTYPE_p_Divo__Size(SWIG_gameJNI.Rect_Size(swigCPtr, this), true);
  }

  /**
   * Hands the string and this rectangle's address to native code; the boolean comes straight from
   * the native result.
   */
  public boolean TryParse(String string) {
    return SWIG_gameJNI.Rect_TryParse(swigCPtr, this, string);
  }

  public Rect() {
    this(SWIG_gameJNI.new_Rect__SWIG_0(), true);
  }

  public Rect(int x, int y, int width, int height) {
    this(SWIG_gameJNI.new_Rect__SWIG_1(x, y, width, height), true);
  }

}
