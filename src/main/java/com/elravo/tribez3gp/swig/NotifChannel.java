/*
 * Wraps a native notification channel record with an id, name, description and silent flag; each
 * accessor goes straight to the native field, so nothing is cached in Java. The public constructor
 * owns its native object, while the protected one lets NotifChannelVector create owning or
 * borrowing wrappers.
 */
package com.elravo.tribez3gp.swig;

public class NotifChannel {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NotifChannel(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NotifChannel obj) {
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
        // Only an owning wrapper frees native memory; a borrowed one, as returned by
        // NotifChannelVector.get, just forgets its address.
        SWIG_gameJNI.delete_NotifChannel(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setId(String value) {
    SWIG_gameJNI.NotifChannel_id_set(swigCPtr, this, value);
  }

  public String getId() {
    return SWIG_gameJNI.NotifChannel_id_get(swigCPtr, this);
  }

  public void setName(String value) {
    SWIG_gameJNI.NotifChannel_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return SWIG_gameJNI.NotifChannel_name_get(swigCPtr, this);
  }

  public void setDescription(String value) {
    SWIG_gameJNI.NotifChannel_description_set(swigCPtr, this, value);
  }

  public String getDescription() {
    return SWIG_gameJNI.NotifChannel_description_get(swigCPtr, this);
  }

  public void setIsSilent(boolean value) {
    SWIG_gameJNI.NotifChannel_isSilent_set(swigCPtr, this, value);
  }

  public boolean getIsSilent() {
    return SWIG_gameJNI.NotifChannel_isSilent_get(swigCPtr, this);
  }

  public NotifChannel() {
    this(SWIG_gameJNI.new_NotifChannel(), true);
  }

}
