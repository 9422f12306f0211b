/*
 * Presents a native vector of strings as a Java List, so standard collection code works on it.
 * Each AbstractList operation goes through a private do method to SWIG_gameJNI with the native
 * address. Adding and removing bump modCount, so iterators over this list fail fast on concurrent
 * change.
 */
package com.elravo.tribez3gp.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public class StringVector extends AbstractList<String> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native vector only if this wrapper owns it, then zeroes the address, so later list
   * calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector(String[] initialElements) {
    this();
    // Reserving the array length first lets the native vector grow once. For example, a
    // two-element array reserves 2 and then adds both elements, giving size 2. A null array throws
    // NullPointerException here.
    reserve(initialElements.length);

    for (String element : initialElements) {
      add(element);
    }
  }

  /**
   * An Iterable gives no size in advance, so elements are appended one at a time without
   * reserving.
   */
  public StringVector(Iterable<String> initialElements) {
    this();
    for (String element : initialElements) {
      add(element);
    }
  }

  public String get(int index) {
    return doGet(index);
  }

  /**
   * Replaces the element in place without touching modCount, since the length does not change, and
   * returns the old element.
   */
  public String set(int index, String e) {
    return doSet(index, e);
  }

  public boolean add(String e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, String e) {
    modCount++;
    doAdd(index, e);
  }

  public String remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public StringVector() {
    this(SWIG_gameJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(StringVector other) {
    this(SWIG_gameJNI.new_StringVector__SWIG_1(StringVector.getCPtr(other), other), true);
  }

  /**
   * Capacity can be larger than size after reserve. It is reported as a long, while size returns
   * an int.
   */
  public long capacity() {
    return SWIG_gameJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    SWIG_gameJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return SWIG_gameJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SWIG_gameJNI.StringVector_clear(swigCPtr, this);
  }

  public StringVector(int count, String value) {
    this(SWIG_gameJNI.new_StringVector__SWIG_2(count, value), true);
  }

  private int doSize() {
    return SWIG_gameJNI.StringVector_doSize(swigCPtr, this);
  }

  private void doAdd(String x) {
    SWIG_gameJNI.StringVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, String x) {
    SWIG_gameJNI.StringVector_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private String doRemove(int index) {
    return SWIG_gameJNI.StringVector_doRemove(swigCPtr, this, index);
  }

  private String doGet(int index) {
    return SWIG_gameJNI.StringVector_doGet(swigCPtr, this, index);
  }

  private String doSet(int index, String val) {
    return SWIG_gameJNI.StringVector_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    SWIG_gameJNI.StringVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
