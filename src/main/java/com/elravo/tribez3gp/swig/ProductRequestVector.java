/*
 * Presents a native vector of product requests as a java.util List, so the iterators and equals
 * that AbstractList provides run on top of size and get. Each public list method forwards to a
 * private do-method that calls SWIG_gameJNI with the vector's pointer. Add and remove bump
 * modCount first, so AbstractList iterators fail fast after those changes. Elements come back as
 * non-owning ProductRequest wrappers, while delete frees the vector's own native memory only when
 * the wrapper owns it.
 */
package com.elravo.tribez3gp.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public class ProductRequestVector extends AbstractList<ProductRequest> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ProductRequestVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  private void doAdd(ProductRequest request) {
    SWIG_gameJNI.ProductRequestVector_doAdd__SWIG_0(swigCPtr, this, ProductRequest.getCPtr(request), request);
  }

  /**
   * A native null result maps to null; otherwise the wrapper is non-owning, so deleting or
   * finalizing it never frees the element held by the vector.
   */
  private ProductRequest doGet(int index) {
    long cPtr = SWIG_gameJNI.ProductRequestVector_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ProductRequest(cPtr, false);
  }

  private ProductRequest doRemove(int index) {
    long cPtr = SWIG_gameJNI.ProductRequestVector_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ProductRequest(cPtr, false);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    SWIG_gameJNI.ProductRequestVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private ProductRequest doSet(int index, ProductRequest request) {
    long cPtr = SWIG_gameJNI.ProductRequestVector_doSet(swigCPtr, this, index, ProductRequest.getCPtr(request), request);
    return (cPtr == 0) ? null : new ProductRequest(cPtr, false);
  }

  private int doSize() {
    return SWIG_gameJNI.ProductRequestVector_doSize(swigCPtr, this);
  }

  /**
   * A null vector becomes pointer 0 for native calls.
   */
  protected static long getCPtr(ProductRequestVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public long capacity() {
    return SWIG_gameJNI.ProductRequestVector_capacity(swigCPtr, this);
  }

  public void clear() {
    SWIG_gameJNI.ProductRequestVector_clear(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ProductRequestVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return SWIG_gameJNI.ProductRequestVector_isEmpty(swigCPtr, this);
  }

  /**
   * Replaces AbstractList's element-by-element removal with a single native range call, bumping
   * modCount once for the whole range.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long count) {
    SWIG_gameJNI.ProductRequestVector_reserve(swigCPtr, this, count);
  }

  public int size() {
    return doSize();
  }

  private void doAdd(int index, ProductRequest request) {
    SWIG_gameJNI.ProductRequestVector_doAdd__SWIG_1(swigCPtr, this, index, ProductRequest.getCPtr(request), request);
  }

  public ProductRequest get(int index) {
    return doGet(index);
  }

  public ProductRequest remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * Under the List contract, replacing an element is not a structural change, so modCount stays
   * the same here.
   */
  public ProductRequest set(int index, ProductRequest request) {
    return doSet(index, request);
  }

  /**
   * Always returns true, as Collection.add requires when the list has changed.
   */
  public boolean add(ProductRequest request) {
    modCount++;
    doAdd(request);
    return true;
  }

  public void add(int index, ProductRequest request) {
    modCount++;
    doAdd(index, request);
  }

  /**
   * Builds an empty native vector and appends each element in iteration order; any element that is
   * not a ProductRequest makes the cast throw ClassCastException.
   */
  public ProductRequestVector(Iterable<ProductRequest> list) {
    this();
    java.util.Iterator iter = list.iterator();
    while (iter.hasNext()) {
      add((ProductRequest)iter.next());
    }
  }

  /**
   * Reserves arr.length slots before appending: a three-element array gives reserve(3) and then
   * three add calls, raising modCount by 3. A null array throws NullPointerException at
   * arr.length.
   */
  public ProductRequestVector(ProductRequest[] arr) {
    this();
    reserve(arr.length);
    for (ProductRequest e : arr) {
      add(e);
    }
  }

  public ProductRequestVector() {
    this(SWIG_gameJNI.new_ProductRequestVector__SWIG_0(), true);
  }

  /**
   * Builds a new owned native vector from other's pointer; a null other passes 0.
   */
  public ProductRequestVector(ProductRequestVector other) {
    this(SWIG_gameJNI.new_ProductRequestVector__SWIG_1(ProductRequestVector.getCPtr(other), other), true);
  }

  /**
   * Builds an owned native vector from a count and a value; the value's pointer is 0 when it is
   * null.
   */
  public ProductRequestVector(int size, ProductRequest value) {
    this(SWIG_gameJNI.new_ProductRequestVector__SWIG_2(size, ProductRequest.getCPtr(value), value), true);
  }

}
