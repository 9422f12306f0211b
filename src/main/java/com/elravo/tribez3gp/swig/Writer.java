/*
 * Forwards structured-output calls to a native writer, one native call per Java call, in the order
 * the calls are made. The Java side keeps no nesting or delimiter state, so beginning and ending
 * arrays and objects, names, values and delimiters are emitted exactly as the caller sequences
 * them. For example, an object with one member is written as WriteBeginObject, WriteName,
 * WriteValue, WriteEndObject. delete frees the native writer only when this wrapper owns it.
 */
package com.elravo.tribez3gp.swig;

public class Writer {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Writer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Writer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void WriteBeginArray() {
    SWIG_gameJNI.Writer_WriteBeginArray(swigCPtr, this);
  }

  public void WriteBeginObject() {
    SWIG_gameJNI.Writer_WriteBeginObject(swigCPtr, this);
  }

  public void WriteEndArray() {
    SWIG_gameJNI.Writer_WriteEndArray(swigCPtr, this);
  }

  public void WriteEndObject() {
    SWIG_gameJNI.Writer_WriteEndObject(swigCPtr, this);
  }

  public void WriteName(String name) {
    SWIG_gameJNI.Writer_WriteName(swigCPtr, this, name);
  }

  public void WriteNull() {
    SWIG_gameJNI.Writer_WriteNull(swigCPtr, this);
  }

  /**
   * The overloads pick their native entry by the static Java type, so an int argument widens and
   * goes to the long overload, and a float goes to the double one.
   */
  public void WriteValue(boolean value) {
    SWIG_gameJNI.Writer_WriteValue__SWIG_0(swigCPtr, this, value);
  }

  public void WriteValueDelimiter() {
    SWIG_gameJNI.Writer_WriteValueDelimiter(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before freeing, and swigCPtr is then zeroed, so repeated delete or
      // finalize calls do nothing.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_Writer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void WriteValue(long value) {
    SWIG_gameJNI.Writer_WriteValue__SWIG_1(swigCPtr, this, value);
  }

  public void WriteValue(double value) {
    SWIG_gameJNI.Writer_WriteValue__SWIG_2(swigCPtr, this, value);
  }

  public void WriteValue(String value) {
    SWIG_gameJNI.Writer_WriteValue__SWIG_3(swigCPtr, this, value);
  }

}
