/*
 * Native record of player and account data, exposed field by field as paired getters and setters.
 * Each accessor reads or writes the native struct directly through JNI, so nothing is cached on
 * the Java side and a later set is seen by every getter. Numbers such as gems, gold and level are
 * Java ints; RAM, dates and totals are carried as strings. The public constructor creates an owned
 * record that delete frees.
 */
package com.elravo.tribez3gp.swig;

public class ApiConfig {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected ApiConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ApiConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_ApiConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Read live from the native field on every call.
   */
  public boolean getCheater() {
    return SWIG_gameJNI.ApiConfig_cheater_get(swigCPtr, this);
  }

  public String getFbId() {
    return SWIG_gameJNI.ApiConfig_fbId_get(swigCPtr, this);
  }

  /**
   * Returned as text, not a number; callers must parse it themselves if they need arithmetic.
   */
  public String getFreeRam() {
    return SWIG_gameJNI.ApiConfig_freeRam_get(swigCPtr, this);
  }

  /**
   * Values cross JNI as 32-bit ints, so anything wider on the native side would not fit this
   * signature.
   */
  public int getGems() {
    return SWIG_gameJNI.ApiConfig_gems_get(swigCPtr, this);
  }

  public int getGold() {
    return SWIG_gameJNI.ApiConfig_gold_get(swigCPtr, this);
  }

  public boolean getIsPaying() {
    return SWIG_gameJNI.ApiConfig_isPaying_get(swigCPtr, this);
  }

  public boolean getIsSupportBlocked() {
    return SWIG_gameJNI.ApiConfig_isSupportBlocked_get(swigCPtr, this);
  }

  public String getLastLogin() {
    return SWIG_gameJNI.ApiConfig_lastLogin_get(swigCPtr, this);
  }

  public int getLevel() {
    return SWIG_gameJNI.ApiConfig_level_get(swigCPtr, this);
  }

  public String getRegDate() {
    return SWIG_gameJNI.ApiConfig_regDate_get(swigCPtr, this);
  }

  public String getTag() {
    return SWIG_gameJNI.ApiConfig_tag_get(swigCPtr, this);
  }

  /**
   * Kept as a string, like freeRam, rather than a numeric type.
   */
  public String getTotalPurchased() {
    return SWIG_gameJNI.ApiConfig_totalPurchased_get(swigCPtr, this);
  }

  public String getUserId() {
    return SWIG_gameJNI.ApiConfig_userId_get(swigCPtr, this);
  }

  /**
   * Writes straight into the native struct; there is no Java-side validation of any setter's
   * value.
   */
  public void setCheater(boolean value) {
    SWIG_gameJNI.ApiConfig_cheater_set(swigCPtr, this, value);
  }

  public void setFbId(String value) {
    SWIG_gameJNI.ApiConfig_fbId_set(swigCPtr, this, value);
  }

  public void setFreeRam(String value) {
    SWIG_gameJNI.ApiConfig_freeRam_set(swigCPtr, this, value);
  }

  public void setGems(int value) {
    SWIG_gameJNI.ApiConfig_gems_set(swigCPtr, this, value);
  }

  public void setGold(int value) {
    SWIG_gameJNI.ApiConfig_gold_set(swigCPtr, this, value);
  }

  public void setIsPaying(boolean value) {
    SWIG_gameJNI.ApiConfig_isPaying_set(swigCPtr, this, value);
  }

  public void setIsSupportBlocked(boolean value) {
    SWIG_gameJNI.ApiConfig_isSupportBlocked_set(swigCPtr, this, value);
  }

  public void setLastLogin(String value) {
    SWIG_gameJNI.ApiConfig_lastLogin_set(swigCPtr, this, value);
  }

  public void setLevel(int value) {
    SWIG_gameJNI.ApiConfig_level_set(swigCPtr, this, value);
  }

  public void setRegDate(String value) {
    SWIG_gameJNI.ApiConfig_regDate_set(swigCPtr, this, value);
  }

  public void setTag(String value) {
    SWIG_gameJNI.ApiConfig_tag_set(swigCPtr, this, value);
  }

  public void setTotalPurchased(String value) {
    SWIG_gameJNI.ApiConfig_totalPurchased_set(swigCPtr, this, value);
  }

  public void setUserId(String value) {
    SWIG_gameJNI.ApiConfig_userId_set(swigCPtr, this, value);
  }

  /**
   * Allocates a fresh native record owned by this wrapper, so delete or finalize will free it.
   */
  public ApiConfig() {
    this(SWIG_gameJNI.new_ApiConfig(), true);
  }

}
