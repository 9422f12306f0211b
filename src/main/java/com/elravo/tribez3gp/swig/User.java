/*
 * Read-only Java view of a native user that exposes level, name, exp and a support id.
 */
package com.elravo.tribez3gp.swig;

public class User {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected User(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(User obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The class has no finalize. For an owning wrapper, delete throws UnsupportedOperationException,
   * so only non-owning wrappers release cleanly, by zeroing the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public int GetLevel() {
    return SWIG_gameJNI.User_GetLevel(swigCPtr, this);
  }

  public UserName GetName() {
    // A native pointer of 0 becomes null; any other value yields a non-owning UserName wrapper.
    long cPtr = SWIG_gameJNI.User_GetName(swigCPtr, this);
    return (cPtr == 0) ? null : new UserName(cPtr, false);
  }

  public SWIGTYPE_p_int64 GetExp() {
    return new SWIGTYPE_p_int64(SWIG_gameJNI.User_GetExp(swigCPtr, this), true);
  }

  public String GetSupportId() {
    return SWIG_gameJNI.User_GetSupportId(swigCPtr, this);
  }

}
