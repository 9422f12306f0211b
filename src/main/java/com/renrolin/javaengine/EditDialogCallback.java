/*
 * Receives the input dialog's outcome and passes it on to native code. A dismissal queues empty
 * text with the cancel id, and a submission queues the entered text with the confirm id. Either
 * way the keyboard is hidden, the dialog is closed and the owner's mDialogEditText is cleared.
 */
package com.renrolin.javaengine;

class EditDialogCallback implements InputDialog.InputDialogListener {
    final EditDialogRunnable runnable;
    final GameView gameView;
    EditDialogCallback(final EditDialogRunnable dialogRunnable, final GameView view){
        runnable=dialogRunnable;
        gameView=view;
    }
    @Override
    public void onDismissed() {
        // With no game view at creation, native code never hears the outcome, but the dialog is
        // still closed.
        if(gameView != null){
            gameView.queueEvent(new ClearDialogTextRunnable(this));
        }
        runnable.owner.mDialogEditText.hideKeyboard(GameApplication.getInstance().getActivity());
        runnable.owner.mDialogEditText.dismiss();
        runnable.owner.mDialogEditText = null;
    }
    @Override
    public void onSubmitted(String s) {
        if(gameView != null){
            gameView.queueEvent(new SetDialogTextRunnable(this,s));
        }
        runnable.owner.mDialogEditText.hideKeyboard(GameApplication.getInstance().getActivity());
        runnable.owner.mDialogEditText.dismiss();
        runnable.owner.mDialogEditText = null;

    }
}
