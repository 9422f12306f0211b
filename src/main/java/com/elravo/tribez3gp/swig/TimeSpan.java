/*
 * Java handle to a native time span. Spans are built by static factories, by parsing or by the
 * default constructor, and are read back as whole components, fractional totals or a string. The
 * operator-named methods pass both operands' native pointers. Add, sub, neg and pos return new
 * owned spans, while iadd and isub return non-owning wrappers. Wrappers from Zero, Day, Hour and
 * Minute are non-owning too, so only factory, parse and constructor results are freed by delete or
 * finalize.
 */
package com.elravo.tribez3gp.swig;

public class TimeSpan {
  private transient long swigCPtr;
  /**
   * True only while this wrapper must free the native span; delete resets it to false before
   * freeing.
   */
  protected transient boolean swigCMemOwn;

  protected TimeSpan(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TimeSpan obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_TimeSpan(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static TimeSpan FromDays(float days) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_FromDays(days), true);
  }

  public static TimeSpan FromHours(float hours) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_FromHours(hours), true);
  }

  public static TimeSpan FromMinutes(float minutes) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_FromMinutes(minutes), true);
  }

  /**
   * This float overload reaches a different native entry than FromSeconds(int). A call with 5
   * picks the int version, and one with 2.5f picks this one.
   */
  public static TimeSpan FromSeconds(float seconds) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_FromSeconds__SWIG_1(seconds), true);
  }

  /**
   * Milliseconds cross as an opaque int64 handle, not a Java long.
   */
  public static TimeSpan FromMilliseconds(SWIGTYPE_p_int64 milliseconds) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_FromMilliseconds(SWIGTYPE_p_int64.getCPtr(milliseconds)), true);
  }

  public static TimeSpan GetMonotonicTime() {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_GetMonotonicTime(), true);
  }

  public static TimeSpan Parse(String timespan) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_Parse(timespan), true);
  }

  /**
   * The parsed span is written into output through its native pointer and the boolean reports
   * success, whereas Parse returns a new owned span.
   */
  public static boolean TryParse(String timespan, TimeSpan output) {
    return SWIG_gameJNI.TimeSpan_TryParse(timespan, TimeSpan.getCPtr(output), output);
  }

  /**
   * Non-owning: this wrapper never frees the native value it points at, so calling delete only
   * zeroes the pointer.
   */
  public static TimeSpan Zero() {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_Zero(), false);
  }

  public static TimeSpan Day() {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_Day(), false);
  }

  public static TimeSpan FromSeconds(int seconds) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_FromSeconds__SWIG_0(seconds), true);
  }

  public static TimeSpan Hour() {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_Hour(), false);
  }

  public static TimeSpan Minute() {
    return new TimeSpan(SWIG_gameJNI.TimeSpan_Minute(), false);
  }

  public TimeSpan() {
    this(SWIG_gameJNI.new_TimeSpan(), true);
  }

  public int GetDays() {
    return SWIG_gameJNI.TimeSpan_GetDays(swigCPtr, this);
  }

  public int GetHours() {
    return SWIG_gameJNI.TimeSpan_GetHours(swigCPtr, this);
  }

  /**
   * The result comes back as an int64 handle wrapped with ownership set to true.
   */
  public SWIGTYPE_p_int64 GetMilliseconds() {
    return new SWIGTYPE_p_int64(SWIG_gameJNI.TimeSpan_GetMilliseconds(swigCPtr, this), true);
  }

  public int GetMinutes() {
    return SWIG_gameJNI.TimeSpan_GetMinutes(swigCPtr, this);
  }

  public int GetSeconds() {
    return SWIG_gameJNI.TimeSpan_GetSeconds(swigCPtr, this);
  }

  public String ToString() {
    return SWIG_gameJNI.TimeSpan_ToString(swigCPtr, this);
  }

  public TimeSpan __neg__() {
    return new TimeSpan(SWIG_gameJNI.TimeSpan___neg__(swigCPtr, this), true);
  }

  public TimeSpan __pos__() {
    return new TimeSpan(SWIG_gameJNI.TimeSpan___pos__(swigCPtr, this), true);
  }

  /**
   * The returned wrapper is non-owning, so deleting it frees nothing. Both operands cross as
   * native pointers, and a null self is sent as pointer 0.
   */
  public TimeSpan __iadd__(TimeSpan self) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan___iadd__(swigCPtr, this, TimeSpan.getCPtr(self), self), false);
  }

  public TimeSpan __isub__(TimeSpan self) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan___isub__(swigCPtr, this, TimeSpan.getCPtr(self), self), false);
  }

  /**
   * Returns a new owned span built by the native side from both operands' pointers.
   */
  public TimeSpan __add__(TimeSpan self) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan___add__(swigCPtr, this, TimeSpan.getCPtr(self), self), true);
  }

  public TimeSpan __sub__(TimeSpan self) {
    return new TimeSpan(SWIG_gameJNI.TimeSpan___sub__(swigCPtr, this, TimeSpan.getCPtr(self), self), true);
  }

  /**
   * Each comparison sends both native pointers plus the Java objects and returns the native
   * boolean unchanged.
   */
  public boolean __eq__(TimeSpan self) {
    return SWIG_gameJNI.TimeSpan___eq__(swigCPtr, this, TimeSpan.getCPtr(self), self);
  }

  public boolean __ne__(TimeSpan self) {
    return SWIG_gameJNI.TimeSpan___ne__(swigCPtr, this, TimeSpan.getCPtr(self), self);
  }

  public boolean __gt__(TimeSpan self) {
    return SWIG_gameJNI.TimeSpan___gt__(swigCPtr, this, TimeSpan.getCPtr(self), self);
  }

  public boolean __ge__(TimeSpan self) {
    return SWIG_gameJNI.TimeSpan___ge__(swigCPtr, this, TimeSpan.getCPtr(self), self);
  }

  public boolean __lt__(TimeSpan self) {
    return SWIG_gameJNI.TimeSpan___lt__(swigCPtr, this, TimeSpan.getCPtr(self), self);
  }

  public boolean __le__(TimeSpan self) {
    return SWIG_gameJNI.TimeSpan___le__(swigCPtr, this, TimeSpan.getCPtr(self), self);
  }

  public float GetRealDays() {
    return SWIG_gameJNI.TimeSpan_GetRealDays(swigCPtr, this);
  }

  public float GetRealHours() {
    return SWIG_gameJNI.TimeSpan_GetRealHours(swigCPtr, this);
  }

  public float GetRealMinutes() {
    return SWIG_gameJNI.TimeSpan_GetRealMinutes(swigCPtr, this);
  }

  public float GetRealSeconds() {
    return SWIG_gameJNI.TimeSpan_GetRealSeconds(swigCPtr, this);
  }

}
