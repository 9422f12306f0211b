/*
 * Queued by the dialog callback when a dialog is dismissed; it sends native code empty text with
 * the stored cancel id and both pointers.
 */
package com.renrolin.javaengine;

class ClearDialogTextRunnable implements Runnable {
    final EditDialogCallback callback;

    ClearDialogTextRunnable(final EditDialogCallback dialogCallback) {
        callback = dialogCallback;

    }

    @Override
    public void run() {
        GameView.DialogSetInputText("",callback.runnable.dialogPtr, callback.runnable.listenerPtr, callback.runnable.cancelId);
    }
}
