/*
 * Sets up an EditText for a numeric password whose length cap, LENGTH, is shared with
 * SlKeyboardUtil.
 */
package com.obrenex.slSdk.keyBoard;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 六位支付密码输入框，只由 SlKeyboardUtil 的键盘输入
 */
public class SlPasswordView extends AppCompatEditText {
    /**
     * Maximum character count, used both by the length filter below and by SlKeyboardUtil.onKey.
     */
    public static final int LENGTH = 6;

    public SlPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Focus does not pop up the system soft keyboard, which leaves all input to the custom
        // keyboard.
        setShowSoftInputOnFocus(false);
    }
}
