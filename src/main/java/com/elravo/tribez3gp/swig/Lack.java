/*
 * Presents a native vector of ResourceLack as a java.util.List. AbstractList supplies iteration,
 * search and subList, while get, set, add, remove, size and removeRange forward to private do*
 * methods that call SWIG_gameJNI. Calls that change the size bump modCount before the native call,
 * so AbstractList iterators notice the change. Elements from get are wrapped without ownership,
 * while set and remove return wrappers that own their native element.
 */
package com.elravo.tribez3gp.swig;

public class Lack extends java.util.AbstractList<ResourceLack> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Lack(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Lack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_Lack(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ResourceLack set(int index, ResourceLack e) {
    return doSet(index, e);
  }

  /**
   * Always returns true, as the List contract asks of an add that appends.
   */
  public boolean add(ResourceLack e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, ResourceLack e) {
    modCount++;
    doAdd(index, e);
  }

  public ResourceLack remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public ResourceLack get(int index) {
    return doGet(index);
  }

  public int size() {
    return doSize();
  }

  /**
   * Reserves room for the array's length up front, then appends each element through add. A null
   * array throws NullPointerException when its length is read.
   */
  public Lack(ResourceLack[] initialElements) {
    this();
    reserve(initialElements.length);

    for (ResourceLack element : initialElements) {
      add(element);
    }
  }

  /**
   * No reserve here, since an Iterable has no known size.
   */
  public Lack(Iterable<ResourceLack> initialElements) {
    this();
    for (ResourceLack element : initialElements) {
      add(element);
    }
  }

  public Lack() {
    this(SWIG_gameJNI.new_Lack__SWIG_0(), true);
  }

  public Lack(Lack other) {
    this(SWIG_gameJNI.new_Lack__SWIG_1(Lack.getCPtr(other), other), true);
  }

  public Lack(int capacity, ResourceLack initialElementValue) {
    this(SWIG_gameJNI.new_Lack__SWIG_2(capacity, ResourceLack.getCPtr(initialElementValue), initialElementValue), true);
  }

  /**
   * Ownership false: deleting the returned element leaves the vector's slot intact.
   */
  private ResourceLack doGet(int index) {
    return new ResourceLack(SWIG_gameJNI.Lack_doGet(swigCPtr, this, index), false);
  }

  /**
   * Wrapped as owned, so the returned ResourceLack frees its native copy on delete.
   */
  private ResourceLack doSet(int index, ResourceLack e) {
    return new ResourceLack(SWIG_gameJNI.Lack_doSet(swigCPtr, this, index, ResourceLack.getCPtr(e), e), true);
  }

  private void doAdd(ResourceLack e) {
    SWIG_gameJNI.Lack_doAdd__SWIG_0(swigCPtr, this, ResourceLack.getCPtr(e), e);
  }

  private void doAdd(int index, ResourceLack e) {
    SWIG_gameJNI.Lack_doAdd__SWIG_1(swigCPtr, this, index, ResourceLack.getCPtr(e), e);
  }

  private ResourceLack doRemove(int index) {
    return new ResourceLack(SWIG_gameJNI.Lack_doRemove(swigCPtr, this, index), true);
  }

  private int doSize() {
    return SWIG_gameJNI.Lack_doSize(swigCPtr, this);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    SWIG_gameJNI.Lack_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public long capacity() {
    return SWIG_gameJNI.Lack_capacity(swigCPtr, this);
  }

  /**
   * Replaces AbstractList.clear, which would otherwise call removeRange(0, size()), with one
   * native call.
   */
  public void clear() {
    SWIG_gameJNI.Lack_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SWIG_gameJNI.Lack_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    SWIG_gameJNI.Lack_reserve(swigCPtr, this, n);
  }

}
