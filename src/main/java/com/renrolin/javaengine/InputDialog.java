/*
 * Shows a dialog with a title, a text field and up to two buttons, looking up its views in the
 * supplied layout by fixed resource ids. It reports the user's choice to an InputDialogListener,
 * either as onSubmitted with the text (null when empty) or as onDismissed. onCreate binds the
 * views and labels the buttons, and onClick picks the callback. Before Honeycomb the two buttons
 * swap both labels and callbacks, so apart from the empty-label fallbacks, the button showing
 * cancelText submits and the one showing confirmText dismisses on every version. tapInputField and
 * hideKeyboard let callers drive the soft keyboard once the dialog exists.
 */
package com.renrolin.javaengine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class InputDialog extends Dialog implements View.OnClickListener {

    public interface InputDialogListener
    {
        void onSubmitted(final String _text);
        void onDismissed();

    }

    private String title;
    private String initialText;
    private String confirmText;
    private String cancelText;
    private InputDialogListener listener;
    private Activity activity;

    private Button confirmButton;
    private Button cancelButton;
    private TextView titleView;
    private EditText inputField;

    public InputDialog(Activity _activity, int _layoutId, final String _title, final String _initialText, final String _confirmText, final String _cancelText, InputDialogListener _listener)
    {
        // The layout is installed here so its views exist when onCreate looks them up by id.
        super(_activity, StyleResIds.styleId);
        setContentView(_layoutId);

        this.title = _title;
        this.initialText = _initialText;
        this.confirmText = _confirmText;
        this.cancelText = _cancelText;
        this.listener = _listener;
        this.activity = _activity;

        // The back key cancels, but a touch outside the dialog does not.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Does nothing until onCreate has bound inputField; the field's window token selects the
     * keyboard attached to this dialog.
     */
    public void hideKeyboard(Activity context){
        if (this.inputField != null && context != null)
        {
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        }

    }
    /**
     * Posts a synthetic down-then-up tap at the field's top-left corner 100 ms later. new
     * Handler() needs a Looper on the calling thread, and before onCreate inputField is null, so
     * the call then does nothing.
     */
    public void tapInputField(Activity context)
    {
        if (this.inputField != null && context != null)
        {
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try
                    {
                        long downTime = SystemClock.uptimeMillis();
                        long eventTime = SystemClock.uptimeMillis();

                        MotionEvent motionEventDown = MotionEvent.obtain(
                                downTime,
                                eventTime,
                                MotionEvent.ACTION_DOWN,
                                0.0f,
                                0.0f,
                                0
                        );
                        //dispatch onTouch at the view level
                        inputField.dispatchTouchEvent(motionEventDown);

                        MotionEvent motionEventUp = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP,
                                0.0f,
                                0.0f,
                                0
                        );
                        //dispatch onTouch at the view level
                        inputField.dispatchTouchEvent(motionEventUp);

                        // MotionEvent.obtain takes events from a pool, so both are handed back
                        // after dispatch.
                        motionEventDown.recycle();
                        motionEventUp.recycle();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Buttons are told apart by view id, and the null checks on the fields detect a layout
        // that has only one of them.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (v.getId() == DrawableResIds.imageId1)
        {
            // A layout with only the confirm button: it always dismisses.
            if (confirmButton != null && cancelButton == null)
            {
                listener.onDismissed();
            }
            else
            {
                // Before Honeycomb this button carries the cancel label and submits; later
                // versions dismiss. Empty or missing text is submitted as null, never as an empty
                // string.
                if (currentapiVersion < android.os.Build.VERSION_CODES.HONEYCOMB)
                {
                    if (this.inputField != null && this.inputField.getText() != null && !this.inputField.getText().toString().isEmpty())
                    {
                        listener.onSubmitted(this.inputField.getText().toString());
                    } else {
                        listener.onSubmitted(null);
                    }
                }
                else
                {
                    listener.onDismissed();
                }
            }
        }
        else if(v.getId() == DrawableResIds.imageId2)
        {
            // A layout with only the cancel button: it always submits null.
            if (cancelButton != null && confirmButton == null)
            {
                listener.onSubmitted(null);
            }
            else
            {
                if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB)
                {
                    if (this.inputField != null && this.inputField.getText() != null && !this.inputField.getText().toString().isEmpty())
                    {
                        listener.onSubmitted(this.inputField.getText().toString());
                    } else {
                        listener.onSubmitted(null);
                    }
                }
                else
                {
                    listener.onDismissed();
                }
            }
        }
    }


    /**
     * titleView and inputField are used without null checks, so the layout must contain imageId4
     * and imageId3, while either button may be absent.
     */
    @Override
    public void onCreate(Bundle _savedInstanceState)
    {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        this.confirmButton = (Button)findViewById(DrawableResIds.imageId1);
        this.cancelButton = (Button)findViewById(DrawableResIds.imageId2);
        this.titleView = (TextView) findViewById(DrawableResIds.imageId4);
        this.inputField = (EditText)findViewById(DrawableResIds.imageId3);
        if (confirmButton != null)
        {
            confirmButton.setOnClickListener(this);
            // Before Honeycomb the labels swap between the buttons, each falling back to its own
            // text when the other's is empty; onClick swaps the actions to match.
            if (currentapiVersion < android.os.Build.VERSION_CODES.HONEYCOMB)
            {
                if (!TextUtils.isEmpty(this.cancelText))
                {
                    confirmButton.setText(this.cancelText);
                }
                else
                {
                    confirmButton.setText(this.confirmText);
                }
            }
            else
            {
                confirmButton.setText(this.confirmText);
            }
        }
        if (cancelButton != null)
        {
            cancelButton.setOnClickListener(this);
            if (currentapiVersion < android.os.Build.VERSION_CODES.HONEYCOMB)
            {
                if (!TextUtils.isEmpty(this.confirmText))
                {
                    cancelButton.setText(this.confirmText);
                }
                else
                {
                    cancelButton.setText(this.cancelText);
                }
            }
            else
            {
                cancelButton.setText(this.cancelText);
            }
        }
        titleView.setText(title);
        // An empty or null initialText leaves the layout's own text in place.
        if (!TextUtils.isEmpty(this.initialText))
        {
            this.inputField.setText(this.initialText);
        }

        this.inputField.setCursorVisible(true);
        this.inputField.setFocusable(true);
        this.inputField.setFocusableInTouchMode(true);
        // The field starts unfocused; focus comes from a user tap or from tapInputField.
        this.inputField.clearFocus();

        this.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the Done action is consumed; it hides the keyboard but submits nothing, and
                // any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(activity);
                    handled = true;
                }

                return handled;
            }
        });
    }
}
