/*
 * Wraps a native dialog factory with two CreateAndShowDialog overloads, one for a single button
 * label and one for two, mapped to the __SWIG_0 and __SWIG_1 native entries. Each overload passes
 * the title, message, button labels, an AlertDialogListener and an opaque user-data pointer, and
 * ReleaseUserData takes such a pointer back. The public constructor makes an owned,
 * director-connected instance.
 */
package com.elravo.tribez3gp.swig;

public class DialogsCreator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DialogsCreator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DialogsCreator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void CreateAndShowDialog(String InTitle, String InMessage, String InButtonLabel, AlertDialogListener InListener, SWIGTYPE_p_void InUserData) {
    // A null listener or null user data is passed as handle 0. The listener wrapper is also passed
    // directly, which keeps it reachable during the call.
    SWIG_gameJNI.DialogsCreator_CreateAndShowDialog__SWIG_0(swigCPtr, this, InTitle, InMessage, InButtonLabel, AlertDialogListener.getCPtr(InListener), InListener, SWIGTYPE_p_void.getCPtr(InUserData));
  }

  public void ReleaseUserData(SWIGTYPE_p_void InUserData) {
    // The user data is an opaque pointer, so only its handle crosses to native code.
    SWIG_gameJNI.DialogsCreator_ReleaseUserData(swigCPtr, this, SWIGTYPE_p_void.getCPtr(InUserData));
  }

  public synchronized void delete() {
    // Clearing the flag first means a second delete, such as from finalize, frees nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SWIG_gameJNI.delete_DialogsCreator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SWIG_gameJNI.DialogsCreator_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SWIG_gameJNI.DialogsCreator_change_ownership(this, swigCPtr, true);
  }

  public void CreateAndShowDialog(String InTitle, String InMessage, String InFirstButtonLabel, String InSecondButtonLabel, AlertDialogListener InListener, SWIGTYPE_p_void InUserData) {
    // The two-button overload maps to the __SWIG_1 native entry, with the labels passed in order:
    // first, then second.
    SWIG_gameJNI.DialogsCreator_CreateAndShowDialog__SWIG_1(swigCPtr, this, InTitle, InMessage, InFirstButtonLabel, InSecondButtonLabel, AlertDialogListener.getCPtr(InListener), InListener, SWIGTYPE_p_void.getCPtr(InUserData));
  }

  public DialogsCreator() {
    this(SWIG_gameJNI.new_DialogsCreator(), true);
    // Director connection follows the constructor chain, because swigCPtr is set only there.
    SWIG_gameJNI.DialogsCreator_director_connect(this, swigCPtr, true, true);
  }

}
