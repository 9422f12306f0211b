/*
 * Static entry points that forward to native functions through SWIG_gameJNI. Setters pass each
 * wrapper's native address, 0 for null, together with the Java object itself. Getters turn a
 * returned address back into a wrapper, or into null when it is 0. The four ShowAlertDialog
 * overloads differ only in whether a cancel label and a context pointer are supplied.
 */
package com.elravo.tribez3gp.swig;

public class SWIG_game {
  public static DialogsCreator GetDialogsCreator() {
    // Each call builds a fresh wrapper, so two calls for the same native object give two distinct
    // Java objects; address 0 maps to null.
    long cPtr = SWIG_gameJNI.GetDialogsCreator();
    return (cPtr == 0) ? null : new DialogsCreator(cPtr, false);
  }

  public static long GetOccupiedMemory() {
    return SWIG_gameJNI.GetOccupiedMemory();
  }

  public static void Logf(String msg) {
    SWIG_gameJNI.Logf(msg);
  }

  public static void OpenUrl(String url) {
    SWIG_gameJNI.OpenUrl(url);
  }

  public static void SetBillingService(BillingService amazonBillingService) {
    // A null service reaches native code as address 0, still sent alongside the null reference.
    SWIG_gameJNI.SetBillingService(BillingService.getCPtr(amazonBillingService), amazonBillingService);
  }

  public static void SetDialogsCreator(DialogsCreator creator) {
    SWIG_gameJNI.SetDialogsCreator(DialogsCreator.getCPtr(creator), creator);
  }

  public static void SetLocalNotificationsImpl(LocalNotifications notif) {
    SWIG_gameJNI.SetLocalNotificationsImpl(LocalNotifications.getCPtr(notif), notif);
  }

  public static void SetPlatformGameService(PlatformGameServiceInterface service) {
    SWIG_gameJNI.SetPlatformGameService(PlatformGameServiceInterface.getCPtr(service), service);
  }

  /**
   * A null android_context is passed as address 0 through getCPtr; the __SWIG_1 overload below is
   * the same call without the context argument.
   */
  public static void ShowAlertDialog(String title, String message, String confirm_button_text, AlertDialogListener listener, SWIGTYPE_p_void android_context) {
    SWIG_gameJNI.ShowAlertDialog__SWIG_0(title, message, confirm_button_text, AlertDialogListener.getCPtr(listener), listener, SWIGTYPE_p_void.getCPtr(android_context));
  }

  public static boolean SupportsMultithreading() {
    return SWIG_gameJNI.SupportsMultithreading();
  }

  public static GameAppBase getGGameApp() {
    // As with GetDialogsCreator, a zero address from the native global is returned as null rather
    // than wrapped.
    long cPtr = SWIG_gameJNI.GGameApp_get();
    return (cPtr == 0) ? null : new GameAppBase(cPtr, false);
  }

  public static Game getTheGame() {
    long cPtr = SWIG_gameJNI.TheGame_get();
    return (cPtr == 0) ? null : new Game(cPtr, false);
  }

  public static void setGGameApp(GameAppBase value) {
    // Passing null hands address 0 to GGameApp_set.
    SWIG_gameJNI.GGameApp_set(GameAppBase.getCPtr(value), value);
  }

  public static void setTheGame(Game value) {
    SWIG_gameJNI.TheGame_set(Game.getCPtr(value), value);
  }

  public static void ShowAlertDialog(String title, String message, String confirm_button_text, AlertDialogListener listener) {
    SWIG_gameJNI.ShowAlertDialog__SWIG_1(title, message, confirm_button_text, AlertDialogListener.getCPtr(listener), listener);
  }

  /**
   * Adds a cancel button label to the first form; __SWIG_3 below is the same call without
   * android_context.
   */
  public static void ShowAlertDialog(String title, String message, String confirm_button_text, String cancel_button_text, AlertDialogListener listener, SWIGTYPE_p_void android_context) {
    SWIG_gameJNI.ShowAlertDialog__SWIG_2(title, message, confirm_button_text, cancel_button_text, AlertDialogListener.getCPtr(listener), listener, SWIGTYPE_p_void.getCPtr(android_context));
  }

  public static void ShowAlertDialog(String title, String message, String confirm_button_text, String cancel_button_text, AlertDialogListener listener) {
    SWIG_gameJNI.ShowAlertDialog__SWIG_3(title, message, confirm_button_text, cancel_button_text, AlertDialogListener.getCPtr(listener), listener);
  }

}
