/*
 * Wraps a native JSON value that can be built from Java primitives, strings, arrays or objects, or
 * parsed from text. It can then be tested for its type, read with or without an extra argument,
 * edited in place and serialized. Every method passes the handle in swigCPtr, together with this,
 * to SWIG_gameJNI. The constructors and ReadFromString return wrappers that free their native
 * value on delete. GetArray, GetObject, GetString, __assign__ and both __aref__ overloads return
 * wrappers built with ownership false, so deleting those frees nothing.
 */
package com.elravo.tribez3gp.swig;

public class JsonValue {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * The public constructors, ReadFromString and the accessors all end here; the flag alone decides
   * whether delete frees the native value.
   */
  protected JsonValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static JsonValue ReadFromString(String jsonString) {
    return new JsonValue(SWIG_gameJNI.JsonValue_ReadFromString(jsonString), true);
  }

  /**
   * Returns 0 for null, so a null argument such as other in Add, Swap or Insert reaches native
   * code as a zero handle.
   */
  protected static long getCPtr(JsonValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void Add(JsonValue other) {
    SWIG_gameJNI.JsonValue_Add(swigCPtr, this, JsonValue.getCPtr(other), other);
  }

  /**
   * The same-named overloads near the end take an argument d and call separate native entry points
   * ending in __SWIG_1 with it.
   */
  public boolean AsBool() {
    return SWIG_gameJNI.JsonValue_AsBool__SWIG_0(swigCPtr, this);
  }

  public double AsDouble() {
    return SWIG_gameJNI.JsonValue_AsDouble__SWIG_0(swigCPtr, this);
  }

  public float AsFloat() {
    return SWIG_gameJNI.JsonValue_AsFloat__SWIG_0(swigCPtr, this);
  }

  public int AsInt() {
    return SWIG_gameJNI.JsonValue_AsInt__SWIG_0(swigCPtr, this);
  }

  public long AsInt64() {
    return SWIG_gameJNI.JsonValue_AsInt64__SWIG_0(swigCPtr, this);
  }

  public String AsString() {
    return SWIG_gameJNI.JsonValue_AsString__SWIG_0(swigCPtr, this);
  }

  public void Clear() {
    SWIG_gameJNI.JsonValue_Clear(swigCPtr, this);
  }

  public boolean Contains(String member) {
    return SWIG_gameJNI.JsonValue_Contains(swigCPtr, this, member);
  }

  /**
   * Built with ownership false: deleting the returned JsonArray or letting it be finalized leaves
   * the native array alone.
   */
  public JsonArray GetArray() {
    return new JsonArray(SWIG_gameJNI.JsonValue_GetArray(swigCPtr, this), false);
  }

  public JsonObject GetObject() {
    return new JsonObject(SWIG_gameJNI.JsonValue_GetObject(swigCPtr, this), false);
  }

  public int GetSize() {
    return SWIG_gameJNI.JsonValue_GetSize(swigCPtr, this);
  }

  /**
   * The result is a raw handle wrapper, not a Java String; it is the type the member-keyed Insert
   * overload takes.
   */
  public SWIGTYPE_p_String GetString() {
    return new SWIGTYPE_p_String(SWIG_gameJNI.JsonValue_GetString(swigCPtr, this), false);
  }

  /**
   * Index-based insert; the overload taking a SWIGTYPE_p_String inserts under a member key
   * instead.
   */
  public void Insert(int idx, JsonValue other) {
    SWIG_gameJNI.JsonValue_Insert__SWIG_0(swigCPtr, this, idx, JsonValue.getCPtr(other), other);
  }

  public boolean IsArray() {
    return SWIG_gameJNI.JsonValue_IsArray(swigCPtr, this);
  }

  public boolean IsBoolean() {
    return SWIG_gameJNI.JsonValue_IsBoolean(swigCPtr, this);
  }

  public boolean IsDouble() {
    return SWIG_gameJNI.JsonValue_IsDouble(swigCPtr, this);
  }

  public boolean IsInteger() {
    return SWIG_gameJNI.JsonValue_IsInteger(swigCPtr, this);
  }

  public boolean IsNull() {
    return SWIG_gameJNI.JsonValue_IsNull(swigCPtr, this);
  }

  public boolean IsObject() {
    return SWIG_gameJNI.JsonValue_IsObject(swigCPtr, this);
  }

  public boolean IsString() {
    return SWIG_gameJNI.JsonValue_IsString(swigCPtr, this);
  }

  public boolean IsUndefined() {
    return SWIG_gameJNI.JsonValue_IsUndefined(swigCPtr, this);
  }

  public void Remove(String member) {
    SWIG_gameJNI.JsonValue_Remove(swigCPtr, this, member);
  }

  public void RemoveAt(int idx) {
    SWIG_gameJNI.JsonValue_RemoveAt(swigCPtr, this, idx);
  }

  public void Resize(int newSize) {
    SWIG_gameJNI.JsonValue_Resize(swigCPtr, this, newSize);
  }

  public void Swap(JsonValue other) {
    SWIG_gameJNI.JsonValue_Swap(swigCPtr, this, JsonValue.getCPtr(other), other);
  }

  public void WriteTo(SWIGTYPE_p_Writer w) {
    SWIG_gameJNI.JsonValue_WriteTo(swigCPtr, this, SWIGTYPE_p_Writer.getCPtr(w));
  }

  /**
   * pretty is passed straight through; the no-argument overload calls a separate native entry
   * point.
   */
  public String WriteToString(boolean pretty) {
    return SWIG_gameJNI.JsonValue_WriteToString__SWIG_0(swigCPtr, this, pretty);
  }

  /**
   * Both indexing overloads, by position and by member name, wrap the returned handle without
   * ownership, so deleting the result leaves that element in place.
   */
  public JsonValue __aref__(int idx) {
    return new JsonValue(SWIG_gameJNI.JsonValue___aref____SWIG_0(swigCPtr, this, idx), false);
  }

  public JsonValue __assign__(JsonValue other) {
    return new JsonValue(SWIG_gameJNI.JsonValue___assign__(swigCPtr, this, JsonValue.getCPtr(other), other), false);
  }

  /**
   * Compared in native code, not by reference; Java equals is not overridden here, so equals still
   * compares wrapper identity.
   */
  public boolean __eq__(JsonValue other) {
    return SWIG_gameJNI.JsonValue___eq__(swigCPtr, this, JsonValue.getCPtr(other), other);
  }

  public boolean __ne__(JsonValue other) {
    return SWIG_gameJNI.JsonValue___ne__(swigCPtr, this, JsonValue.getCPtr(other), other);
  }

  /**
   * The ownership flag is cleared before the native free and the handle is zeroed, so a second
   * call, including the one from finalize, is a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_JsonValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public boolean AsBool(boolean d) {
    return SWIG_gameJNI.JsonValue_AsBool__SWIG_1(swigCPtr, this, d);
  }

  public double AsDouble(double d) {
    return SWIG_gameJNI.JsonValue_AsDouble__SWIG_1(swigCPtr, this, d);
  }

  public float AsFloat(float d) {
    return SWIG_gameJNI.JsonValue_AsFloat__SWIG_1(swigCPtr, this, d);
  }

  public int AsInt(int d) {
    return SWIG_gameJNI.JsonValue_AsInt__SWIG_1(swigCPtr, this, d);
  }

  public long AsInt64(long d) {
    return SWIG_gameJNI.JsonValue_AsInt64__SWIG_1(swigCPtr, this, d);
  }

  public String AsString(String d) {
    return SWIG_gameJNI.JsonValue_AsString__SWIG_1(swigCPtr, this, d);
  }

  public void Insert(SWIGTYPE_p_String member, JsonValue other) {
    SWIG_gameJNI.JsonValue_Insert__SWIG_1(swigCPtr, this, SWIGTYPE_p_String.getCPtr(member), JsonValue.getCPtr(other), other);
  }

  public String WriteToString() {
    return SWIG_gameJNI.JsonValue_WriteToString__SWIG_1(swigCPtr, this);
  }

  public JsonValue __aref__(String member) {
    return new JsonValue(SWIG_gameJNI.JsonValue___aref____SWIG_1(swigCPtr, this, member), false);
  }

  /**
   * Creates a new owned native value from other; getCPtr turns a null other into a 0 handle.
   */
  public JsonValue(JsonValue other) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_0(JsonValue.getCPtr(other), other), true);
  }

  public JsonValue() {
    this(SWIG_gameJNI.new_JsonValue__SWIG_1(), true);
  }

  public JsonValue(SWIGTYPE_p_std__nullptr_t arg0) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_2(SWIGTYPE_p_std__nullptr_t.getCPtr(arg0)), true);
  }

  public JsonValue(boolean d) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_3(d), true);
  }

  /**
   * Java picks the overload by static type, so each call reaches a different native constructor.
   * new JsonValue(5) lands here; 5L goes to the long one, 5.0f to the float one and 5.0 to the
   * double one.
   */
  public JsonValue(int d) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_4(d), true);
  }

  public JsonValue(long d) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_5(d), true);
  }

  public JsonValue(float d) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_6(d), true);
  }

  public JsonValue(double d) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_7(d), true);
  }

  /**
   * A bare null literal does not compile against these constructors, because several
   * reference-typed overloads match. A cast such as (String) null picks one.
   */
  public JsonValue(String d) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_8(d), true);
  }

  public JsonValue(JsonArray arr) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_9(JsonArray.getCPtr(arr), arr), true);
  }

  public JsonValue(JsonObject obj) {
    this(SWIG_gameJNI.new_JsonValue__SWIG_10(JsonObject.getCPtr(obj), obj), true);
  }

}
