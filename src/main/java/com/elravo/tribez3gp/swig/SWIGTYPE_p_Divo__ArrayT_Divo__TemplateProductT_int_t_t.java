/*
 * Keeps a raw native address for the TemplateProduct array type, never deleting it; futureUse is
 * unused and the no-argument form stores 0.
 */
package com.elravo.tribez3gp.swig;

public class SWIGTYPE_p_Divo__ArrayT_Divo__TemplateProductT_int_t_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_Divo__ArrayT_Divo__TemplateProductT_int_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Divo__ArrayT_Divo__TemplateProductT_int_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Divo__ArrayT_Divo__TemplateProductT_int_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
