/*
 * A text field whose keyboard and key input are set to numbers with a decimal separator, for
 * entering amounts.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field: digits and one decimal point.
 */
public class DecimalEditText extends AppCompatEditText {

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the kind of characters is limited here; the count of fraction digits and the size
        // of the value are not checked.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
