/*
 * Presents a native vector of NotifPayload as a java.util List with random access. AbstractList
 * supplies iteration, search, equals and subList from the overridden get, set, add, remove,
 * removeRange and size, each delegating through a private do-method to native code. Structural
 * edits increment modCount before the native call so iterators fail fast. The Iterable and array
 * constructors build an empty owned vector and add each element in order.
 */
package com.elravo.tribez3gp.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public class NotifPayloadVector extends AbstractList<NotifPayload> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NotifPayloadVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NotifPayloadVector obj) {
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
        SWIG_gameJNI.delete_NotifPayloadVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private NotifPayload doGet(int index) {
    // The returned wrapper borrows its element, so deleting it does not free anything; it depends
    // on the vector staying alive.
    return new NotifPayload(SWIG_gameJNI.NotifPayloadVector_doGet(swigCPtr, this, index), false);
  }

  private NotifPayload doSet(int index, NotifPayload e) {
    // The replaced element is returned in a wrapper that owns it and frees it on delete.
    return new NotifPayload(SWIG_gameJNI.NotifPayloadVector_doSet(swigCPtr, this, index, NotifPayload.getCPtr(e), e), true);
  }

  private void doAdd(NotifPayload e) {
    SWIG_gameJNI.NotifPayloadVector_doAdd__SWIG_0(swigCPtr, this, NotifPayload.getCPtr(e), e);
  }

  private void doAdd(int index, NotifPayload e) {
    SWIG_gameJNI.NotifPayloadVector_doAdd__SWIG_1(swigCPtr, this, index, NotifPayload.getCPtr(e), e);
  }

  private NotifPayload doRemove(int index) {
    // Ownership of the removed element passes to the returned wrapper.
    return new NotifPayload(SWIG_gameJNI.NotifPayloadVector_doRemove(swigCPtr, this, index), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    SWIG_gameJNI.NotifPayloadVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private int doSize() {
    return SWIG_gameJNI.NotifPayloadVector_doSize(swigCPtr, this);
  }

  public boolean isEmpty() {
    // Computed natively rather than by AbstractList's default size check.
    return SWIG_gameJNI.NotifPayloadVector_isEmpty(swigCPtr, this);
  }

  public NotifPayloadVector() {
    this(SWIG_gameJNI.new_NotifPayloadVector__SWIG_0(), true);
  }

  public NotifPayloadVector(NotifPayloadVector other) {
    this(SWIG_gameJNI.new_NotifPayloadVector__SWIG_1(NotifPayloadVector.getCPtr(other), other), true);
  }

  public long capacity() {
    return SWIG_gameJNI.NotifPayloadVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    SWIG_gameJNI.NotifPayloadVector_reserve(swigCPtr, this, n);
  }

  public NotifPayloadVector(int count, NotifPayload value) {
    this(SWIG_gameJNI.new_NotifPayloadVector__SWIG_2(count, NotifPayload.getCPtr(value), value), true);
  }

  public NotifPayload get(int index) {
    return doGet(index);
  }

  public NotifPayload set(int index, NotifPayload e) {
    return doSet(index, e);
  }

  public boolean add(NotifPayload e) {
    // Incrementing modCount first means any iterator opened before this add throws on its next
    // step.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, NotifPayload e) {
    modCount++;
    doAdd(index, e);
  }

  public NotifPayload remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * Called by AbstractList when a subList is cleared: on four payloads, subList(0, 2).clear()
   * reaches removeRange(0, 2) and leaves two.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public void clear() { SWIG_gameJNI.NotifPayloadVector_clear(swigCPtr, this); } 

  public NotifPayloadVector(Iterable<NotifPayload> iterable) {
    this();
    for (NotifPayload e : iterable)
      add(e);
  }

  public NotifPayloadVector(NotifPayload[] initialElements) {
    this();
    // Reserve uses the array length so the adds below fill the vector without regrowth; for a
    // zero-length array nothing is added.
    reserve(initialElements.length);

    for (NotifPayload e : initialElements)
      add(e);
  }


}
