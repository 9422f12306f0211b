/*
 * Wraps a native user-name component. Static helpers validate a candidate name, and instance
 * methods load, query, set and shut down the component through the stored native pointer.
 * Validation results come back from native code as ints and are mapped onto the EValidationError
 * constants. Instances made by the public constructor own their native object, which delete or
 * finalize frees once.
 */
package com.elravo.tribez3gp.swig;

public class UserName {
  /**
   * True when delete must free the native object, and false for borrowed pointers.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected UserName(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static int GetMaxNameLength() {
    return SWIG_gameJNI.UserName_GetMaxNameLength();
  }

  public static final class EValidationError {
    /**
     * NoError takes its value from native code, and its constructor sets swigNext to that value
     * plus one, so the remaining constants number on consecutively. For example, if the getter
     * returned 0, UnknownError would be 1 and InvalidWord 6.
     */
    public final static EValidationError NoError = new EValidationError("NoError", SWIG_gameJNI.UserName_EValidationError_NoError_get());
    public final static EValidationError UnknownError = new EValidationError("UnknownError");
    public final static EValidationError Short = new EValidationError("Short");
    public final static EValidationError Long = new EValidationError("Long");
    public final static EValidationError InvalidChar = new EValidationError("InvalidChar");
    public final static EValidationError InvalidSequence = new EValidationError("InvalidSequence");
    public final static EValidationError InvalidWord = new EValidationError("InvalidWord");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static EValidationError swigToEnum(int swigValue) {
      // Fast path: when values run contiguously from 0, the value equals its array index.
      // Otherwise a linear scan is done, and a value that matches no constant throws
      // IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + EValidationError.class + " with value " + swigValue);
    }

    private EValidationError(String swigName) {
      this.swigName = swigName;
      // This relies on the previous constant having already set swigNext, because static fields
      // initialise in textual order.
      this.swigValue = swigNext++;
    }

    private EValidationError(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      // Later constants declared without an explicit value continue from here.
      swigNext = swigValue+1;
    }

    private EValidationError(String swigName, EValidationError swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      // Gives the new constant the same value as an existing one, and numbering continues after
      // it.
      swigNext = this.swigValue+1;
    }

    private static EValidationError[] swigValues = { NoError, UnknownError, Short, Long, InvalidChar, InvalidSequence, InvalidWord };
    /**
     * This reset runs only after all seven constants have been built, because statics initialise
     * in textual order, so it does not alter any assigned value.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public static SWIGTYPE_p_RuntimeTypeInfo GetRuntimeTypeStatic() {
    // The wrapper is created with ownership false, so deleting it never frees the native type
    // info.
    return new SWIGTYPE_p_RuntimeTypeInfo(SWIG_gameJNI.UserName_GetRuntimeTypeStatic(), false);
  }

  public static boolean IsValidUserName(String name) {
    return SWIG_gameJNI.UserName_IsValidUserName(name);
  }

  public static EValidationError ValidateUserName(String name) {
    // Throws IllegalArgumentException if native code returns an int outside the seven known
    // values.
    return EValidationError.swigToEnum(SWIG_gameJNI.UserName_ValidateUserName(name));
  }

  protected static long getCPtr(UserName obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String Get() {
    return SWIG_gameJNI.UserName_Get(swigCPtr, this);
  }

  public SWIGTYPE_p_RuntimeTypeInfo GetRuntimeType() {
    return new SWIGTYPE_p_RuntimeTypeInfo(SWIG_gameJNI.UserName_GetRuntimeType(swigCPtr, this), false);
  }

  public boolean HasName() {
    return SWIG_gameJNI.UserName_HasName(swigCPtr, this);
  }

  public boolean IsComponentLoaded() {
    return SWIG_gameJNI.UserName_IsComponentLoaded(swigCPtr, this);
  }

  public void LoadComponent(JsonValue input) {
    SWIG_gameJNI.UserName_LoadComponent(swigCPtr, this, JsonValue.getCPtr(input), input);
  }

  public void Set(String name, SWIGTYPE_p_std__functionT_void_fbool_Divo__UserName__EValidationErrorF_t onFinish) {
    SWIG_gameJNI.UserName_Set(swigCPtr, this, name, SWIGTYPE_p_std__functionT_void_fbool_Divo__UserName__EValidationErrorF_t.getCPtr(onFinish));
  }

  public void ShutdownComponent() {
    SWIG_gameJNI.UserName_ShutdownComponent(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_UserName(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public UserName(SWIGTYPE_p_Divo__NetworkGame game, SWIGTYPE_p_Divo__UserEventsDispatcher userEventsDispatcher) {
    // The wrapper owns the new native object (true), so delete or finalize frees it.
    this(SWIG_gameJNI.new_UserName(SWIGTYPE_p_Divo__NetworkGame.getCPtr(game), SWIGTYPE_p_Divo__UserEventsDispatcher.getCPtr(userEventsDispatcher)), true);
  }

}
