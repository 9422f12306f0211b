/*
 * Presents a native vector of time spans as a random-access java.util List. The AbstractList
 * methods delegate to private do* methods that each make one native call, and the structural ones
 * bump modCount first so iterators can detect changes. Elements cross by native pointer. Get
 * returns wrappers that free nothing, while remove and set return owned ones.
 */
package com.elravo.tribez3gp.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public class TimeSpanVector extends AbstractList<TimeSpan> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected TimeSpanVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TimeSpanVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_TimeSpanVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

    /**
     * Adds elements in iteration order without reserving first, and each element goes through
     * add(TimeSpan), so modCount rises once per element.
     */
    public TimeSpanVector(Iterable<TimeSpan> collection) {
      this();
      for (TimeSpan e : collection)
        add(e);
    }

    /**
     * Capacity is reserved once before the loop, so a 10-element array costs one reserve(10) and
     * ten adds. A null array throws NullPointerException at collection.length.
     */
    public TimeSpanVector(TimeSpan[] collection) {
      this();
      reserve(collection.length);
      for (TimeSpan e : collection)
        add(e);
  }
  public TimeSpanVector() {
    this(SWIG_gameJNI.new_TimeSpanVector__SWIG_0(), true);
  }

  public TimeSpanVector(TimeSpanVector other) {
    this(SWIG_gameJNI.new_TimeSpanVector__SWIG_1(TimeSpanVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return SWIG_gameJNI.TimeSpanVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    SWIG_gameJNI.TimeSpanVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return SWIG_gameJNI.TimeSpanVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SWIG_gameJNI.TimeSpanVector_clear(swigCPtr, this);
  }

  /**
   * Builds count copies of value; a null value is sent as pointer 0.
   */
  public TimeSpanVector(int count, TimeSpan value) {
    this(SWIG_gameJNI.new_TimeSpanVector__SWIG_2(count, TimeSpan.getCPtr(value), value), true);
  }

  private int doSize() {
    return SWIG_gameJNI.TimeSpanVector_doSize(swigCPtr, this);
  }

  private void doAdd(TimeSpan x) {
    SWIG_gameJNI.TimeSpanVector_doAdd__SWIG_0(swigCPtr, this, TimeSpan.getCPtr(x), x);
  }

  private void doAdd(int index, TimeSpan x) {
    SWIG_gameJNI.TimeSpanVector_doAdd__SWIG_1(swigCPtr, this, index, TimeSpan.getCPtr(x), x);
  }

  private TimeSpan doRemove(int index) {
    return new TimeSpan(SWIG_gameJNI.TimeSpanVector_doRemove(swigCPtr, this, index), true);
  }

  /**
   * Non-owning wrapper: deleting or collecting it frees nothing.
   */
  private TimeSpan doGet(int index) {
    return new TimeSpan(SWIG_gameJNI.TimeSpanVector_doGet(swigCPtr, this, index), false);
  }

  private TimeSpan doSet(int index, TimeSpan val) {
    return new TimeSpan(SWIG_gameJNI.TimeSpanVector_doSet(swigCPtr, this, index, TimeSpan.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    SWIG_gameJNI.TimeSpanVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() { 
     return doSize();
   }

  /**
   * Always returns true, as List.add requires when the element is appended.
   */
  public boolean add(TimeSpan x) {
    modCount++;
    doAdd(x);
    return true;
  }

  public void add(int index, TimeSpan x) { 
    modCount++;
    doAdd(index, x);
  }

  public TimeSpan remove(int index) { 
    modCount++;
    return doRemove(index);
  }

  public TimeSpan get(int index) { 
    return doGet(index);
  }

  /**
   * Replacing an element is not a structural change, so modCount stays as it is.
   */
  public TimeSpan set(int index, TimeSpan val) { 
    return doSet(index, val);
  }

  protected void removeRange(int fromIndex, int toIndex) { 
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

}
