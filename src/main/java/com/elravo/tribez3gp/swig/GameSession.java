/*
 * Holds only a native address and ownership flag; delete cannot free the native object, so an
 * owning wrapper throws and a non-owning one just zeroes its address.
 */
package com.elravo.tribez3gp.swig;

public class GameSession {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected GameSession(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GameSession obj) {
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
