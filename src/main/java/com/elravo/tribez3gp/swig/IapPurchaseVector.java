/*
 * Presents a native vector of IapPurchase as a java.util List, so the iteration, equality and
 * other AbstractList features are built on size and get. Every change goes through native calls
 * with swigCPtr. add, insert, remove and removeRange increase modCount, which lets AbstractList
 * iterators detect changes, while set does not because it keeps the size. Elements come back as
 * non-owning IapPurchase wrappers.
 */
package com.elravo.tribez3gp.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public class IapPurchaseVector extends AbstractList<IapPurchase> implements RandomAccess {
  private transient long swigCPtr;
  /**
   * Whether delete frees the native vector; true for every public constructor.
   */
  protected transient boolean swigCMemOwn;

  protected IapPurchaseVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IapPurchaseVector obj) {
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
        SWIG_gameJNI.delete_IapPurchaseVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    SWIG_gameJNI.IapPurchaseVector_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SWIG_gameJNI.IapPurchaseVector_isEmpty(swigCPtr, this);
  }

  protected void removeRange(int fromIndex, int toIndex) {
     // Only the range is passed; AbstractList calls this from clear on sublists and similar paths.
     modCount++; doRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    // Changes only the capacity, not size(); for example, reserve(10) on an empty vector leaves
    // size() at 0.
    SWIG_gameJNI.IapPurchaseVector_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SWIG_gameJNI.IapPurchaseVector_capacity(swigCPtr, this);
  }

  public IapPurchaseVector() {
    this(SWIG_gameJNI.new_IapPurchaseVector__SWIG_0(), true);
  }

  public IapPurchaseVector(IapPurchaseVector other) {
    // Builds a new native vector from the other vector's contents; the result is owned separately.
    this(SWIG_gameJNI.new_IapPurchaseVector__SWIG_1(IapPurchaseVector.getCPtr(other), other), true);
  }

  public IapPurchaseVector(int count, IapPurchase value) {
    // Builds count entries, each made from value; for example, count 3 gives size() 3.
    this(SWIG_gameJNI.new_IapPurchaseVector__SWIG_2(count, IapPurchase.getCPtr(value), value), true);
  }

  public int size() {
    return doSize();
  }

  public boolean add(IapPurchase o) {
    modCount++;
    doAdd(o);
    // Always returns true, because appending always changes the list.
    return true;
  }

  public void add(int index, IapPurchase o) {
    modCount++;
    doAdd(index, o);
  }

  public IapPurchase remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public IapPurchase get(int index) {
    return doGet(index);
  }

  public IapPurchase set(int index, IapPurchase e) {
    return doSet(index, e);
  }

  private int doSize() {
    return SWIG_gameJNI.IapPurchaseVector_doSize(swigCPtr, this);
  }

  private void doAdd(IapPurchase o) {
    SWIG_gameJNI.IapPurchaseVector_doAdd__SWIG_0(swigCPtr, this, IapPurchase.getCPtr(o), o);
  }

  private void doAdd(int index, IapPurchase o) {
    SWIG_gameJNI.IapPurchaseVector_doAdd__SWIG_1(swigCPtr, this, index, IapPurchase.getCPtr(o), o);
  }

  private IapPurchase doRemove(int index) {
    long cPtr = SWIG_gameJNI.IapPurchaseVector_doRemove(swigCPtr, this, index);
    // A zero pointer becomes null; otherwise the wrapper is created with ownership false.
    return (cPtr == 0) ? null : new IapPurchase(cPtr, false);
  }

  private IapPurchase doGet(int index) {
    long cPtr = SWIG_gameJNI.IapPurchaseVector_doGet(swigCPtr, this, index);
    // The returned wrapper does not own the element, so the vector must stay alive while it is
    // used.
    return (cPtr == 0) ? null : new IapPurchase(cPtr, false);
  }

  private IapPurchase doSet(int index, IapPurchase val) {
    long cPtr = SWIG_gameJNI.IapPurchaseVector_doSet(swigCPtr, this, index, IapPurchase.getCPtr(val), val);
    // Returns whatever native doSet gives back, wrapped without ownership, or null for 0.
    return (cPtr == 0) ? null : new IapPurchase(cPtr, false);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    SWIG_gameJNI.IapPurchaseVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public IapPurchaseVector(Iterable<IapPurchase> list) {
    // Starts from an empty owned vector and appends each element in order; a null list throws
    // NullPointerException.
    this();
    for (IapPurchase element: list) {
      add(element);
    }
  }

  public IapPurchaseVector(IapPurchase[] array) {
    this();
    // Reserving the array length first lets, for example, 10 elements fill the vector without
    // growing it again part-way through the loop.
    reserve(array.length);
    for (IapPurchase element: array) {
      add(element);
    }
  }

}
