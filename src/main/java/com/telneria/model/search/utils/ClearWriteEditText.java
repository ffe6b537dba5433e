/*
 * An EditText that shows a clear icon in its right-hand compound drawable slot while it has focus
 * and holds text, and empties itself when a touch is lifted over that icon. Every constructor runs
 * init, which loads the icon, hides it and registers the view as its own focus and text listener.
 * From then on, onTextChanged and onFocusChange keep the icon in step with the text. onTouchEvent
 * treats a non-null right drawable as the sign that a tap on the icon may clear the field.
 */
package com.telneria.model.search.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.telneria.model.search.R;

public class ClearWriteEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    //删除按钮的引用
    private Drawable mClearDrawable;

    public ClearWriteEditText(Context context) {
        this(context, null);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取删除按钮的图片资源
        mClearDrawable = getResources().getDrawable(R.mipmap.xsz_ic_search_clear);
        // setCompoundDrawables draws with the drawable's current bounds, so without this call the
        // icon would have zero size and never appear.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText("") from onTouchEvent, so clearing the text also
        // hides the icon.
        setClearIconVisible(s.length() > 0);
    }
    /**
     * 设置清除图标的显示与隐藏
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? mClearDrawable : null;
        // Index 2 is the right-hand slot; the left, top and bottom drawables are read back and
        // kept unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }
    /**
     * 用抬起的位置来模拟点击清除图标
     * 当抬起的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     *               EditText的宽度 - 图标到控件右边的间距之间   就算点击了图标,竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // The hit test is horizontal only and fires only on ACTION_UP: with width 500, right
            // padding 20 and icon width 40, x must be strictly between 440 and 480.
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP &&
                    (event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth()))
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                this.setText("");
            }
        }
        // The event is still passed on, so normal EditText handling such as focus and cursor
        // placement happens even after a clear.
        return super.onTouchEvent(event);
    }
    /**
     * 当ClearEditText焦点发生变化的时候，判定里面的字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus the icon shows only if text is already present; on losing focus it
            // is always hidden.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    public Drawable getClearDrawable() {
        return mClearDrawable;
    }

    public void setClearDrawable(Drawable mClearDrawable) {
        // The new drawable is used as given, with its own bounds, and appears only at the next
        // setClearIconVisible(true).
        this.mClearDrawable = mClearDrawable;
    }
}
