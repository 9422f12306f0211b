/*
 * Shows a full-screen, translucent dialog fragment holding only a centred indeterminate spinner,
 * optionally titled and cancelable. newInstance stores title and cancelable on the instance, and
 * onCreate sets the style. onCreateDialog applies the title and cancelability, and onCreateView
 * builds the view tree in code. Neither value goes into arguments or saved state, so an instance
 * recreated by the system has a null title and cancelable false.
 */
package com.renrolin.javaengine;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class ProgressDialogFragment extends DialogFragment {

    private CharSequence title;
    private boolean cancelable;

    private FrameLayout container;
    /**
     * Shared by the container and the inner layout; FILL_PARENT is the older name of MATCH_PARENT.
     */
    static final FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT,
            ViewGroup.LayoutParams.FILL_PARENT);

    public static ProgressDialogFragment newInstance(CharSequence title,
                                                     boolean cancelable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.title = title;
        fragment.cancelable = cancelable;

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, which builds the dialog with the style set here.
        setStyle(StyleResIds.themeId, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // TextUtils.isEmpty treats null as empty, so no title is set when none was given.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        this.container = new FrameLayout(getActivity());
        this.container.setLayoutParams(fillParams);
        // requestFeature must precede setting content, so it comes before the setContentView call
        // below.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        final RelativeLayout rlProgressLayout = new RelativeLayout(getActivity());
        rlProgressLayout.setLayoutParams(fillParams);
        rlProgressLayout.setBackgroundColor(Color.TRANSPARENT);
        final ProgressBar pbCircleProgress = new ProgressBar(getActivity());
        rlProgressLayout.addView(pbCircleProgress, progressBarLayoutParams);
        this.container.addView(rlProgressLayout);
        // The dialog's content is set directly, and the same container is also returned as the
        // fragment's view.
        getDialog().setContentView(this.container, fillParams);

        return container;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Intentionally empty: no state is saved.
    }
}
