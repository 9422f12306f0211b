/*
 * Presents a native vector of NotifChannel as a java.util List. AbstractList builds iteration,
 * indexOf, equals and subList on top of get, set, add, remove, removeRange and size, and each of
 * these goes through a private do-method to the native vector. Structural changes increment
 * modCount first so that AbstractList iterators notice them. The Iterable and array constructors
 * start from an empty owned vector and add elements one by one.
 */
package com.elravo.tribez3gp.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public class NotifChannelVector extends AbstractList<NotifChannel> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NotifChannelVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NotifChannelVector obj) {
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
        SWIG_gameJNI.delete_NotifChannelVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private NotifChannel doGet(int index) {
    // The wrapper does not own its element, so deleting it frees nothing; its lifetime depends on
    // the vector.
    return new NotifChannel(SWIG_gameJNI.NotifChannelVector_doGet(swigCPtr, this, index), false);
  }

  private NotifChannel doSet(int index, NotifChannel e) {
    // Returns the element that was replaced, as an owning wrapper that frees it when deleted.
    return new NotifChannel(SWIG_gameJNI.NotifChannelVector_doSet(swigCPtr, this, index, NotifChannel.getCPtr(e), e), true);
  }

  private void doAdd(NotifChannel e) {
    SWIG_gameJNI.NotifChannelVector_doAdd__SWIG_0(swigCPtr, this, NotifChannel.getCPtr(e), e);
  }

  private void doAdd(int index, NotifChannel e) {
    SWIG_gameJNI.NotifChannelVector_doAdd__SWIG_1(swigCPtr, this, index, NotifChannel.getCPtr(e), e);
  }

  private NotifChannel doRemove(int index) {
    // The removed element comes back owned by the new wrapper.
    return new NotifChannel(SWIG_gameJNI.NotifChannelVector_doRemove(swigCPtr, this, index), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    SWIG_gameJNI.NotifChannelVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private int doSize() {
    return SWIG_gameJNI.NotifChannelVector_doSize(swigCPtr, this);
  }

  public boolean isEmpty() {
    // Answered natively instead of by AbstractList comparing size() with zero.
    return SWIG_gameJNI.NotifChannelVector_isEmpty(swigCPtr, this);
  }

  public NotifChannelVector() {
    this(SWIG_gameJNI.new_NotifChannelVector__SWIG_0(), true);
  }

  public NotifChannelVector(NotifChannelVector other) {
    this(SWIG_gameJNI.new_NotifChannelVector__SWIG_1(NotifChannelVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return SWIG_gameJNI.NotifChannelVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    SWIG_gameJNI.NotifChannelVector_reserve(swigCPtr, this, n);
  }

  public NotifChannelVector(int count, NotifChannel value) {
    this(SWIG_gameJNI.new_NotifChannelVector__SWIG_2(count, NotifChannel.getCPtr(value), value), true);
  }

  public NotifChannel get(int index) {
    return doGet(index);
  }

  public NotifChannel set(int index, NotifChannel e) {
    return doSet(index, e);
  }

  public boolean add(NotifChannel e) {
    // modCount changes before the native add, so an open iterator throws
    // ConcurrentModificationException on its next step.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, NotifChannel e) {
    modCount++;
    doAdd(index, e);
  }

  public NotifChannel remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * AbstractList reaches this from clear on a subList: subList(1, 3).clear() on five channels
   * calls removeRange(1, 3), which removes indices 1 and 2 and leaves three.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public void clear() { SWIG_gameJNI.NotifChannelVector_clear(swigCPtr, this); } 

  public NotifChannelVector(Iterable<NotifChannel> iterable) {
    this();
    for (NotifChannel e : iterable)
      add(e);
  }

  public NotifChannelVector(NotifChannel[] initialElements) {
    this();
    // Reserving the array length first lets the adds fill the vector without regrowing it; an
    // empty array reserves zero and adds nothing.
    reserve(initialElements.length);

    for (NotifChannel e : initialElements)
      add(e);
  }


}
