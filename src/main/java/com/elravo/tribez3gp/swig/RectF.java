/*
 * Proxies a native float rectangle in the same way Rect does for integers: fields are read and
 * written in native memory, and queries, comparisons, Expand and Squeeze run natively against
 * swigCPtr. Methods returning points, sizes or rectangles wrap new owned native objects. Expand
 * and Squeeze return nothing and act on this rectangle's native object. RectF(Rect) builds a float
 * rectangle from an integer one.
 */
package com.elravo.tribez3gp.swig;

public class RectF {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RectF(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RectF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when owned, then zeroes swigCPtr so a second call, or finalize after
   * an explicit call, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_RectF(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setX(float value) {
    SWIG_gameJNI.RectF_x_set(swigCPtr, this, value);
  }

  public float getX() {
    return SWIG_gameJNI.RectF_x_get(swigCPtr, this);
  }

  public void setY(float value) {
    SWIG_gameJNI.RectF_y_set(swigCPtr, this, value);
  }

  public float getY() {
    return SWIG_gameJNI.RectF_y_get(swigCPtr, this);
  }

  public void setWidth(float value) {
    SWIG_gameJNI.RectF_width_set(swigCPtr, this, value);
  }

  public float getWidth() {
    return SWIG_gameJNI.RectF_width_get(swigCPtr, this);
  }

  public void setHeight(float value) {
    SWIG_gameJNI.RectF_height_set(swigCPtr, this, value);
  }

  public float getHeight() {
    return SWIG_gameJNI.RectF_height_get(swigCPtr, this);
  }

  public boolean Contains(float x, float y) {
    return SWIG_gameJNI.RectF_Contains__SWIG_2(swigCPtr, this, x, y);
  }

  public boolean Contains(RectF rect) {
    return SWIG_gameJNI.RectF_Contains__SWIG_3(swigCPtr, this, RectF.getCPtr(rect), rect);
  }

  public boolean Contains(SWIGTYPE_p_Point point) {
    return SWIG_gameJNI.RectF_Contains__SWIG_1(swigCPtr, this, SWIGTYPE_p_Point.getCPtr(point));
  }

  public boolean Contains(SWIGTYPE_p_PointF point) {
    return SWIG_gameJNI.RectF_Contains__SWIG_0(swigCPtr, this, SWIGTYPE_p_PointF.getCPtr(point));
  }

  public SWIGTYPE_p_PointF Center() {
    return new SWIGTYPE_p_PointF(SWIG_gameJNI.RectF_Center(swigCPtr, this), true);
  }

  public boolean Equals(RectF rect) {
    return SWIG_gameJNI.RectF_Equals(swigCPtr, this, RectF.getCPtr(rect), rect);
  }

  /**
   * Static comparison where both operands go by address, so a null one reaches native code as 0.
   */
  public static boolean Equal(RectF rect1, RectF rect2) {
    return SWIG_gameJNI.RectF_Equal(RectF.getCPtr(rect1), rect1, RectF.getCPtr(rect2), rect2);
  }

  /**
   * Expand has a rectangle and a point overload, and each passes the argument's address along with
   * this rectangle's.
   */
  public void Expand(RectF rect) {
    SWIG_gameJNI.RectF_Expand__SWIG_1(swigCPtr, this, RectF.getCPtr(rect), rect);
  }

  public void Expand(SWIGTYPE_p_PointF point) {
    SWIG_gameJNI.RectF_Expand__SWIG_0(swigCPtr, this, SWIGTYPE_p_PointF.getCPtr(point));
  }

  public RectF Intersection(RectF other) {
    // The returned rectangle owns its native memory, so delete on it frees that memory without
    // waiting for finalize.
    return new RectF(SWIG_gameJNI.RectF_Intersection(swigCPtr, this, RectF.getCPtr(other), other), true);
  }

  public boolean Intersects(RectF rect) {
    return SWIG_gameJNI.RectF_Intersects(swigCPtr, this, RectF.getCPtr(rect), rect);
  }

  public SWIGTYPE_p_PointF Location() {
    return new SWIGTYPE_p_PointF(SWIG_gameJNI.RectF_Location(swigCPtr, this), true);
  }

  /**
   * Max, Min, Center and Location each return a new owned point wrapper over native memory.
   */
  public SWIGTYPE_p_PointF Max() {
    return new SWIGTYPE_p_PointF(SWIG_gameJNI.RectF_Max(swigCPtr, this), true);
  }

  public SWIGTYPE_p_PointF Min() {
    return new SWIGTYPE_p_PointF(SWIG_gameJNI.RectF_Min(swigCPtr, this), true);
  }

  public SWIGTYPE_p_SizeF Size() {
    return new SWIGTYPE_p_SizeF(SWIG_gameJNI.RectF_Size(swigCPtr, this), true);
  }

  public void Squeeze(float a, float b) {
    SWIG_gameJNI.RectF_Squeeze(swigCPtr, this, a, b);
  }

  public boolean TryParse(String string) {
    return SWIG_gameJNI.RectF_TryParse(swigCPtr, this, string);
  }

  /**
   * __eq__ and __ne__ forward to the native equality operators, separately from Equals and the
   * static Equal.
   */
  public boolean __eq__(RectF rect) {
    return SWIG_gameJNI.RectF___eq__(swigCPtr, this, RectF.getCPtr(rect), rect);
  }

  public boolean __ne__(RectF rect) {
    return SWIG_gameJNI.RectF___ne__(swigCPtr, this, RectF.getCPtr(rect), rect);
  }

  public RectF() {
    this(SWIG_gameJNI.new_RectF__SWIG_0(), true);
  }

  public RectF(float x, float y, float width, float height) {
    this(SWIG_gameJNI.new_RectF__SWIG_1(x, y, width, height), true);
  }

  public RectF(Rect rect) {
    // Converts from an integer rectangle; getCPtr maps a null rect to address 0.
    this(SWIG_gameJNI.new_RectF__SWIG_2(Rect.getCPtr(rect), rect), true);
  }

}
