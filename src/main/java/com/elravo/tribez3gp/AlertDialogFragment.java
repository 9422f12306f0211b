/*
 * Shows an alert as a DialogFragment and sends the button result back to a SWIG
 * AlertDialogListener. newInstance stores the listener and its user data in a static map under a
 * new integer id. Only that id and the texts go into the arguments bundle, so a fragment recreated
 * by the framework can find its holder again. onCreateDialog builds a ListenerDialog from the
 * holder. onDestroy removes the map entry unless the activity is only changing configuration. The
 * dialog delivers at most one callback, either from a button or from being dismissed.
 */
package com.elravo.tribez3gp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elravo.tribez3gp.swig.AlertDialogListener;
import com.elravo.tribez3gp.swig.SWIGTYPE_p_void;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class AlertDialogFragment extends DialogFragment {
    private static final String keyPrefix = AlertDialogFragment.class.getSimpleName() + ".";
    private static final String listenerIdKey = keyPrefix + "BUNDLE_LISTENER_ID";
    private static final String titleKey = keyPrefix + "BUNDLE_TITLE";
    private static final String messageKey = keyPrefix + "BUNDLE_MESSAGE";
    private static final String positiveTextKey = keyPrefix + "BUNDLE_POSITIVE_TEXT";
    private static final String negativeTextKey = keyPrefix + "BUNDLE_NEGATIVE_TEXT";

    /**
     * Shared by all instances and keyed by listener id. Entries are added in newInstance and
     * removed only in onDestroy.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, ListenerHolder> pendingListeners = new HashMap<>();
    /**
     * Each newInstance call takes the current value and then advances it, so ids run 0, 1, 2 and
     * so on.
     */
    private static int nextListenerId = 0;

    public static AlertDialogFragment newInstance(String title, String message, String positiveText, String negativeText, AlertDialogListener callback, boolean cancelable, SWIGTYPE_p_void ud) {
        Bundle args = new Bundle();

        // The listener objects stay in the static map; the bundle carries only the key that finds
        // them.
        args.putInt(listenerIdKey, nextListenerId);
        ListenerHolder holder = new ListenerHolder();
        holder.userData = ud;
        holder.listener = callback;
        pendingListeners.put(nextListenerId, holder);
        nextListenerId++;

        args.putString(titleKey, title);
        args.putString(messageKey, message);
        args.putString(positiveTextKey, positiveText);
        args.putString(negativeTextKey, negativeText);

        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A recreated fragment gets the same arguments back, so this id still finds the holder,
        // provided onDestroy skipped removal during the configuration change.
        int listenerId = getArguments().getInt(listenerIdKey);
        ListenerHolder holder = pendingListeners.get(listenerId);

        String title = getArguments().getString(titleKey, "");
        String message = getArguments().getString(messageKey, "");
        String positiveText = getArguments().getString(positiveTextKey, "");
        // The negative text defaults to null rather than empty, because null is what tells
        // ListenerDialog to leave out the negative button.
        String negativeText = getArguments().getString(negativeTextKey, null);

        // A missing holder or empty text is only reported. The dialog is still built, and with a
        // null holder no callback can fire.
        if (holder == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(message) || TextUtils.isEmpty(positiveText)) {
            Env.error("One or more of parameters are invalid!");
        }

        ListenerDialog dialog = new ListenerDialog(getActivity(), holder, title, message, positiveText, negativeText);
        // Outside touches are ignored, so only a button, back (when cancelable) or a programmatic
        // dismiss closes the dialog.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits the transaction directly instead of calling the superclass show. An
        // IllegalStateException, such as one from committing after the activity saved its state,
        // is logged and the dialog is not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Log2.info("MyAlertDialogFragment", "Exception" + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null activity or a real finish removes the entry. During a configuration change the
        // entry is kept so the recreated fragment can reuse it.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            pendingListeners.remove(getArguments().getInt(listenerIdKey));
        }
    }


    private static class ListenerHolder {
        public AlertDialogListener listener;
        public SWIGTYPE_p_void userData;
    }

    /**
     * At most one callback is delivered per dialog. holder is nulled after the first one. The
     * dismiss that follows a click then does nothing. A second click only records an exception.
     */
    private static class ListenerDialog extends AlertDialog {
        /**
         * Set to null after the first delivered callback; this is the once-only flag shared by
         * both click handlers and dismiss.
         */
        private ListenerHolder holder;
        private final boolean hasNegativeButton;
        private String title = "";

        public ListenerDialog(Context context, ListenerHolder in_holder, String in_title, String in_message, String in_positive, String in_negative) {
            super(context);
            this.holder = in_holder;
            this.hasNegativeButton = in_negative != null;
            this.title = in_title;
            this.setTitle(in_title);
            this.setMessage(in_message);

            // Buttons are added only when the application has a current activity. Without one, the
            // dialog has no buttons.
            final TheTribezActivity tribezActivity = TheTribezApplication.getInstance().getActivity();
            if (tribezActivity != null) {
                final TheTribezActivity.DialogCreator dialogCreator = tribezActivity.getDialogCreator();
                this.setButton(AlertDialog.BUTTON_POSITIVE, in_positive, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log2.info("MyAlertDialog", "positiveButton clicked");
                        // A callback needs a live holder, a listener, a DialogCreator, and the
                        // creator still reporting this user data. Otherwise the click is recorded
                        // to Crashlytics instead.
                        if (holder != null && holder.listener != null && dialogCreator != null && dialogCreator.hasUserData(holder.userData)) {
                            Log2.info("MyAlertDialog", "AlertDialogPositiveButtonClicked clicked");
                            holder.listener.AlertDialogPositiveButtonClicked(holder.userData);
                            holder = null;
                        } else {
                            Log2.info("MyAlertDialog", "AlertDialogPositiveButtonClicked clicked creator null");
                            FirebaseCrashlytics.getInstance().recordException(new Exception("AlertDialogPositiveButtonClicked on " + title + ", creator is null"));
                        }
                    }
                });
                if (this.hasNegativeButton) {
                    this.setButton(AlertDialog.BUTTON_NEGATIVE, in_negative, new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log2.info("MyAlertDialog", "AlertDialogNegativeButtonClicked clicked");
                            if (holder != null && holder.listener != null && dialogCreator != null && dialogCreator.hasUserData(holder.userData)) {
                                holder.listener.AlertDialogNegativeButtonClicked(holder.userData);
                                holder = null;
                                Log2.info("MyAlertDialog", "AlertDialogNegativeButtonClicked clicked");
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(new Exception("AlertDialogNegativeButtonClicked on " + title + ", creator is null"));
                                Log2.info("MyAlertDialog", "AlertDialogNegativeButtonClicked clicked creator is null");
                            }
                        }
                    });
                }
            }

        }

        @Override
        public void dismiss() {
            super.dismiss();

            final TheTribezActivity tribezActivity = TheTribezApplication.getInstance().getActivity();
            if (tribezActivity != null) {
                final TheTribezActivity.DialogCreator dialogCreator = tribezActivity.getDialogCreator();
                // This also runs after a click, but holder is null by then. So the branch fires
                // only when the dialog closes without a button press, such as back or a
                // programmatic dismiss.
                if (holder != null && holder.listener != null && dialogCreator != null && dialogCreator.hasUserData(holder.userData)) {
                    Log2.info("MyAlertDialog", "dismissed");
                    // Closing without a click counts as the negative answer when a negative button
                    // exists, and as the positive answer otherwise. For example, an OK-only alert
                    // closed with back reports positive.
                    if (this.hasNegativeButton) {
                        holder.listener.AlertDialogNegativeButtonClicked(holder.userData);
                    } else {
                        holder.listener.AlertDialogPositiveButtonClicked(holder.userData);
                    }
                    holder = null;
                }
            }
        }
    }
}
