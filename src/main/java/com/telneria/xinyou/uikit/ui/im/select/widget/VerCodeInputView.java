/*
 * A single numeric field capped at four characters, centred and spaced so the digits read as
 * separate boxes; after each edit it checks the length and calls the listener once the text holds
 * exactly four.
 */
package com.telneria.xinyou.uikit.ui.im.select.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code field of 4 digits; when the fourth is typed the whole code is reported.
 */
public class VerCodeInputView extends AppCompatEditText {
    private static final int COUNT = 4;
    private OnCompleteListener mListener;

    public VerCodeInputView(Context context) {
        this(context, null);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public VerCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter trims typed or pasted text, so the length never exceeds four.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setGravity(Gravity.CENTER);
        // Letter spacing is in ems, so each digit is followed by one em of space.
        setLetterSpacing(1f);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves four characters, including setText with four
                // digits, and again after a deletion and retype.
                if (s.length() == COUNT && mListener != null) {
                    mListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mListener = listener;
    }

    /**
     * Spreads the boxes over the view's width.
     */
    public void setAutoWidth() {
        // Two ems per digit, eight in all, matching each glyph plus its one-em spacing.
        setEms(COUNT * 2);
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
