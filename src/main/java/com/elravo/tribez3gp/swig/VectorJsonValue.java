/*
 * Presents a native vector of JsonValue as a java.util List with random access, keeping all
 * elements in native memory. The public List methods forward to private do* methods that each make
 * one native call. Structural changes through add, remove and removeRange raise modCount, so the
 * iterators of AbstractList fail fast when the list changes under them. get hands back a wrapper
 * that does not own its element, while remove and set hand back wrappers that own the returned
 * element.
 */
package com.elravo.tribez3gp.swig;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VectorJsonValue extends AbstractList<JsonValue> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VectorJsonValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorJsonValue obj) {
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
        SWIG_gameJNI.delete_VectorJsonValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public JsonValue set(int index, JsonValue e) {
    // set is not a structural change, so modCount is left alone here, as AbstractList expects.
    return doSet(index, e);
  }

  public void add(int index, JsonValue e) {
    modCount++;
    doAdd(index, e);
  }

  public JsonValue remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    // AbstractList's clear on a sublist reaches this method, so a range removal also updates
    // modCount.
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public long capacity() {
    return SWIG_gameJNI.VectorJsonValue_capacity(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SWIG_gameJNI.VectorJsonValue_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    SWIG_gameJNI.VectorJsonValue_reserve(swigCPtr, this, n);
  }

  public void clear() {
    SWIG_gameJNI.VectorJsonValue_clear(swigCPtr, this);
  }

  public JsonValue get(int index) {
    return doGet(index);
  }

  public VectorJsonValue(int count, JsonValue value) {
    // Builds a native vector holding count copies of value.
    this(SWIG_gameJNI.new_VectorJsonValue__SWIG_2(count, JsonValue.getCPtr(value), value), true);
  }

  public boolean add(JsonValue value) {
    modCount++;
    doAdd(value);
    return true;
  }

  private int doSize() {
    return SWIG_gameJNI.VectorJsonValue_doSize(swigCPtr, this);
  }

  private void doAdd(JsonValue value) {
    SWIG_gameJNI.VectorJsonValue_doAdd__SWIG_0(swigCPtr, this, JsonValue.getCPtr(value), value);
  }

  private void doAdd(int index, JsonValue value) {
    SWIG_gameJNI.VectorJsonValue_doAdd__SWIG_1(swigCPtr, this, index, JsonValue.getCPtr(value), value);
  }

  private JsonValue doRemove(int index) {
    // The removed element is returned in an owning wrapper (true), so deleting it frees that
    // element.
    return new JsonValue(SWIG_gameJNI.VectorJsonValue_doRemove(swigCPtr, this, index), true);
  }

  private JsonValue doGet(int index) {
    // The wrapper does not own the element (false), so deleting it leaves the element in the
    // vector.
    return new JsonValue(SWIG_gameJNI.VectorJsonValue_doGet(swigCPtr, this, index), false);
  }

  private JsonValue doSet(int index, JsonValue value) {
    // The element that was replaced is returned in an owning wrapper.
    return new JsonValue(SWIG_gameJNI.VectorJsonValue_doSet(swigCPtr, this, index, JsonValue.getCPtr(value), value), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    SWIG_gameJNI.VectorJsonValue_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public VectorJsonValue(JsonValue[] initialElements) {
    this();
    // Reserving the full length first lets the adds below append without repeated regrowth. A null
    // array throws NullPointerException here.
    reserve(initialElements.length);

    for (JsonValue element : initialElements) {
      add(element);
    }
  }

  public VectorJsonValue(Iterable<JsonValue> initialElements) {
    // No reserve is done because an Iterable gives no size up front. Each element goes through
    // add, which increments modCount once per element.
    this();
    for (JsonValue element : initialElements) {
      add(element);
    }
  }

  public VectorJsonValue() {
    this(SWIG_gameJNI.new_VectorJsonValue__SWIG_0(), true);
  }

  public VectorJsonValue(VectorJsonValue other) {
    // Creates a separate native vector copied from other. Later changes to either vector do not
    // touch the other's storage.
    this(SWIG_gameJNI.new_VectorJsonValue__SWIG_1(VectorJsonValue.getCPtr(other), other), true);
  }

}
