/*
 * A dialog fragment whose layout is built in code: a default ProgressBar above one TextView. The
 * text can be set before the dialog is shown through the chainable setStatus, and onCreateView
 * then reads it. switchStatus also pushes new text into the view once that view exists.
 */
package com.platform.h5.pulgin.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A progress dialog with a status text (e.g. the download percentage).
 */
public class LoadingDialog extends DialogFragment {
    private int status;
    private String message;
    private TextView messageView;

    public LoadingDialog setStatus(int status, String message) {
        this.status = status;
        this.message = message;
        return this;
    }

    public void switchStatus(int status, String message) {
        setStatus(status, message);
        // Before onCreateView has run there is no view yet, so the stored message is applied when
        // the view is created.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp turned into pixels: on a screen density of 3 this gives 48 px of padding on each
        // side.
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(inflater.getContext()));
        messageView = new TextView(inflater.getContext());
        messageView.setText(message);
        layout.addView(messageView);
        return layout;
    }
}
