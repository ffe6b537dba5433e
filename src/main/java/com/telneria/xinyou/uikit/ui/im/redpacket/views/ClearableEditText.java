/*
 * Loads the clear icon once, and a text watcher puts it in the end slot whenever the text is
 * non-empty and removes it when the text is empty; a release over that icon's strip sets the text
 * to empty, which through the same watcher hides the icon again.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.telneria.xinyou.uikit.R;

/**
 * A text field with a clear icon at its end while it holds text; touching the icon empties it.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable mClear;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClear = ContextCompat.getDrawable(context, R.drawable.xy_icon_yijianqingkong);
        // setCompoundDrawables draws with the bounds a drawable already has, so they are set to
        // the icon's own size here.
        mClear.setBounds(0, 0, mClear.getIntrinsicWidth(), mClear.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean show) {
        // Keeps the left, top and bottom drawables as they are and swaps only the right one.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? mClear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip is the icon's width just inside the right padding: with width 600, padding
        // 20 and a 48 px icon, any x from 532 on clears. Only the release counts, and it is
        // consumed so no other handling follows.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClear.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
