/*
 * Holds the texts, native pointers and button ids for one text-entry dialog. When run on the UI
 * thread, it builds an InputDialog with empty starting text, stores it in the owner's
 * mDialogEditText, shows it and taps its field so it takes focus. The callback queues its result
 * on the game view read from GameApplication, which may not be owner.
 */
package com.renrolin.javaengine;

class EditDialogRunnable implements Runnable {
    final GameView owner;
    final String dialogText;
    final String cancelText;
    final String confirmText;
    final long dialogPtr;
    final long listenerPtr;
    final int cancelId;
    final int confirmId;

    EditDialogRunnable(final GameView view, final String text, final String cancel, final String confirm, final long dialog, final long listener, final int cancelCode, final int confirmCode) {
        owner = view;
        dialogText = text;
        cancelText = cancel;
        confirmText = confirm;
        dialogPtr = dialog;
        listenerPtr = listener;
        cancelId = cancelCode;
        confirmId = confirmCode;

    }

    @Override
    public void run() {
        try {
            GameView mView = GameApplication.getInstance().gameView;
            owner.mDialogEditText =  new InputDialog(GameApplication.getInstance().getActivity(), LayoutResIds.layoutId, dialogText, "", cancelText, confirmText, new EditDialogCallback(this, mView));
            owner.mDialogEditText.show();
            owner.mDialogEditText.tapInputField(GameApplication.getInstance().getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
