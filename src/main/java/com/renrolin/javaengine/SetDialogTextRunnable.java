/*
 * Queued on submission, it sends native code the entered text with the dialog's confirm id and
 * pointers. TextUtils.isEmpty is also true for null, so a null or empty entry goes across as an
 * empty string.
 */
package com.renrolin.javaengine;

import android.text.TextUtils;

class SetDialogTextRunnable implements Runnable {

    final EditDialogCallback callback;
    final String text;
    SetDialogTextRunnable(final EditDialogCallback dialogCallback, final String inputText){
        callback = dialogCallback;
        text = inputText;
    }


    @Override
    public void run() {
        if (TextUtils.isEmpty(text))
        {
            GameView.DialogSetInputText("",callback.runnable.dialogPtr, callback.runnable.listenerPtr, callback.runnable.confirmId);
        }
        else
        {
            GameView.DialogSetInputText(text,callback.runnable.dialogPtr, callback.runnable.listenerPtr, callback.runnable.confirmId);
        }
    }
}
