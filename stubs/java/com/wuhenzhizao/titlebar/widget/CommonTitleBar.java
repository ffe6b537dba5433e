// Stand-in for the CommonTitleBar library (com.wuhenzhizao:titlebar, not served here): a bar with a left part,
// a centre title and a right part. The layout attributes leftCustomView / rightCustomView (a layout) put that
// layout in the part instead of the default back button / text; centerText sets the title.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout {
    private final ImageButton leftImageButton;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final ImageButton rightImageButton;
    private final TextView rightTextView;
    private View leftCustomView;
    private View rightCustomView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(pad * 4);
        leftImageButton = new ImageButton(context);
        leftImageButton.setImageResource(android.R.drawable.ic_media_previous);
        leftTextView = new TextView(context);
        leftTextView.setVisibility(GONE);
        centerTextView = new TextView(context);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setTextSize(17);
        rightImageButton = new ImageButton(context);
        rightImageButton.setVisibility(GONE);
        rightTextView = new TextView(context);
        rightTextView.setVisibility(GONE);
        // Only these three attributes are read; the library also honours others such as leftType,
        // rightType, centerType and titleBarColor.
        int leftLayout = layoutAttr(context, attrs, "leftCustomView");
        int rightLayout = layoutAttr(context, attrs, "rightCustomView");
        CharSequence title = textAttr(context, attrs, "centerText");
        if (title != null) centerTextView.setText(title);
        if (leftLayout != 0) {
            leftCustomView = LayoutInflater.from(context).inflate(leftLayout, this, false);
            add(leftCustomView, ALIGN_PARENT_START);
        } else {
            add(leftImageButton, ALIGN_PARENT_START);
            add(leftTextView, ALIGN_PARENT_START);
        }
        add(centerTextView, CENTER_IN_PARENT);
        if (rightLayout != 0) {
            rightCustomView = LayoutInflater.from(context).inflate(rightLayout, this, false);
            add(rightCustomView, ALIGN_PARENT_END);
        } else {
            add(rightImageButton, ALIGN_PARENT_END);
            add(rightTextView, ALIGN_PARENT_END);
        }
    }

    private void add(View v, int rule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(v, lp);
    }

    private static int layoutAttr(Context context, AttributeSet attrs, String name) {
        // The attribute id is looked up by name in the app's package, so an attribute the app's
        // resources do not declare reads as absent, whereas the library declares its own
        // attributes.
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attr == 0 || attrs == null) return 0;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int res = a.getResourceId(0, 0);
        a.recycle();
        return res;
    }

    private static CharSequence textAttr(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attr == 0 || attrs == null) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    public View getLeftCustomView() { return leftCustomView; }
    public View getRightCustomView() { return rightCustomView; }
    public ImageButton getLeftImageButton() { return leftImageButton; }
    public TextView getLeftTextView() { return leftTextView; }
    public TextView getCenterTextView() { return centerTextView; }
    public ImageButton getRightImageButton() { return rightImageButton; }
    public TextView getRightTextView() { return rightTextView; }
}
