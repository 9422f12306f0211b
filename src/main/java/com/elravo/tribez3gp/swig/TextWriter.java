/*
 * Java handle to a native text writer that writes objects, arrays, names, values and delimiters to
 * a native Stream, with an optional UTF-8 flag. The Java side keeps no writing state of its own,
 * so every Write method is a single native call and the native object decides the formatting.
 */
package com.elravo.tribez3gp.swig;

public class TextWriter extends Writer {
  private transient long swigCPtr;

  protected TextWriter(long cPtr, boolean cMemoryOwn) {
    // The base Writer wrapper gets the upcast pointer for the same native object, while swigCPtr
    // keeps the TextWriter pointer that the calls below use.
    super(SWIG_gameJNI.TextWriter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TextWriter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * When owned, the object is freed through the TextWriter pointer, and the inherited ownership
   * flag is cleared first. The base wrapper then runs its own delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_TextWriter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Static and stateless: it needs no writer instance and hands the string straight to the native
   * side.
   */
  public static String Escape(String str) {
    return SWIG_gameJNI.TextWriter_Escape(str);
  }

  public TextWriter(SWIGTYPE_p_Stream output, boolean useUTF8) {
    this(SWIG_gameJNI.new_TextWriter__SWIG_0(SWIGTYPE_p_Stream.getCPtr(output), useUTF8), true);
  }

  public TextWriter(SWIGTYPE_p_Stream output) {
    this(SWIG_gameJNI.new_TextWriter__SWIG_1(SWIGTYPE_p_Stream.getCPtr(output)), true);
  }

  public void WriteBeginObject() {
    SWIG_gameJNI.TextWriter_WriteBeginObject(swigCPtr, this);
  }

  public void WriteBeginArray() {
    SWIG_gameJNI.TextWriter_WriteBeginArray(swigCPtr, this);
  }

  public void WriteName(String name) {
    SWIG_gameJNI.TextWriter_WriteName(swigCPtr, this, name);
  }

  public void WriteNull() {
    SWIG_gameJNI.TextWriter_WriteNull(swigCPtr, this);
  }

  public void WriteEndObject() {
    SWIG_gameJNI.TextWriter_WriteEndObject(swigCPtr, this);
  }

  public void WriteEndArray() {
    SWIG_gameJNI.TextWriter_WriteEndArray(swigCPtr, this);
  }

  public void WriteValueDelimiter() {
    SWIG_gameJNI.TextWriter_WriteValueDelimiter(swigCPtr, this);
  }

  public void WriteValue(boolean value) {
    SWIG_gameJNI.TextWriter_WriteValue__SWIG_0(swigCPtr, this, value);
  }

  public void WriteValue(double value) {
    SWIG_gameJNI.TextWriter_WriteValue__SWIG_2(swigCPtr, this, value);
  }

  public void WriteValue(long value) {
    SWIG_gameJNI.TextWriter_WriteValue__SWIG_1(swigCPtr, this, value);
  }

  public void WriteValue(String value) {
    SWIG_gameJNI.TextWriter_WriteValue__SWIG_3(swigCPtr, this, value);
  }

}
