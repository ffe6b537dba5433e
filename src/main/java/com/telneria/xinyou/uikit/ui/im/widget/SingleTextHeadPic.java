/*
 * Text avatar: a rounded, colored square showing at most the last two characters of a name in bold
 * white. init builds the label and background, and setName chooses the text.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class SingleTextHeadPic extends QMUIFrameLayout {
    private AppCompatTextView textView;
    private Context context;

    public SingleTextHeadPic(Context context) {
        this(context, null);
    }

    public SingleTextHeadPic(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        textView = new AppCompatTextView(context);
        textView.setTextSize(16);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setTextColor(Color.WHITE);
        Typeface typeface = textView.getTypeface();
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setLayoutParams(layoutParams);

        // The radius is given in dp and converted, so 6 here means 6dp.
        setRoundRadius(6);
        setBackgroundColor(getContext().getResources().getColor(R.color.xy_user_pic_bg));
        addView(textView);
    }

    public void setRoundRadius(int dp) {
        setRadius(ConvertUtils.dp2px(dp));
    }

    /**
     * Keeps the tail of the name: "Alice" shows "ce" and a one-character name is shown whole. A
     * null or empty name shows a fixed fallback text.
     */
    public void setName(String name) {
        if (TextUtils.isEmpty(name)) {
            textView.setText("未知");
            return;
        }
        int length = name.length();
        if (length > 1) {
            textView.setText(name.substring(length - 2));
        } else {
            textView.setText(name);
        }
    }
}
