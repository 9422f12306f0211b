/*
 * Holds a native address and ownership flag and has no operations of its own; delete throws for an
 * owning wrapper and otherwise just forgets the address.
 */
package com.elravo.tribez3gp.swig;

public class GameAppBase {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GameAppBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GameAppBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

}
