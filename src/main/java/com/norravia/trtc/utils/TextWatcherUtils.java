/*
 * A TextWatcher meant for the same EditText it is built with: after each edit it reads that
 * field's text, trims it and passes it to the check listener.
 */
package com.norravia.trtc.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Hands the text of an input on to a check each time it changes.
 */
public class TextWatcherUtils implements TextWatcher {
    private final EditText mEditText;
    private OnCheckListener mCheckListener;

    public interface OnCheckListener {
        void check(String s);
    }

    public TextWatcherUtils(EditText editText) {
        mEditText = editText;
    }

    public void setCheckListener(OnCheckListener listener) {
        mCheckListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the stored field rather than the Editable passed in, so it fits only the EditText
        // given to the constructor.
        String text = mEditText.getText().toString().trim();
        // Text that is empty after trimming, such as only spaces, never reaches the check.
        if (mCheckListener != null && !EmptyUtils.isEmpty(text)) {
            mCheckListener.check(text);
        }
    }
}
