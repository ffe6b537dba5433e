// Stand-in for the WheelPicker library's BaseDatePickerView, repackaged under com.obrenex (not served):
// a row of year, month and day wheels, each with its label.
package com.obrenex.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrenex.wheelview.WheelView;

public abstract class BaseDatePickerView extends LinearLayout {
    protected final WheelView<Integer> mYearWv, mMonthWv, mDayWv;
    protected final TextView mYearLabel, mMonthLabel, mDayLabel;

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearWv = new WheelView<>(context);
        mMonthWv = new WheelView<>(context);
        mDayWv = new WheelView<>(context);
        mYearLabel = label("年");
        mMonthLabel = label("月");
        mDayLabel = label("日");
        addView(mYearWv);
        addView(mYearLabel);
        addView(mMonthWv);
        addView(mMonthLabel);
        addView(mDayWv);
        addView(mDayLabel);
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setVisibility(GONE);
        return tv;
    }

    public void setShowLabel(boolean show) {
        mYearLabel.setVisibility(show ? VISIBLE : GONE);
        mMonthLabel.setVisibility(show ? VISIBLE : GONE);
        mDayLabel.setVisibility(show && mDayWv.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    public void setLabelTextSize(int unit, float size) {
        for (TextView tv : new TextView[]{mYearLabel, mMonthLabel, mDayLabel}) tv.setTextSize(unit, size);
    }

    public void setLabelTextColorRes(int colorRes) {
        for (TextView tv : new TextView[]{mYearLabel, mMonthLabel, mDayLabel}) tv.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void hideDayItem() {
        mDayWv.setVisibility(GONE);
        mDayLabel.setVisibility(GONE);
    }

    @SuppressWarnings("unchecked")
    private WheelView<Integer>[] wheels() {
        return new WheelView[]{mYearWv, mMonthWv, mDayWv};
    }

    public void setCurved(boolean curved) { for (WheelView<Integer> w : wheels()) w.setCurved(curved); }

    public void setTextBoundaryMargin(float margin, boolean isDp) { for (WheelView<Integer> w : wheels()) w.setTextBoundaryMargin(margin, isDp); }

    public void setShowDivider(boolean show) { for (WheelView<Integer> w : wheels()) w.setShowDivider(show); }

    public void setLineSpacing(float spacing, boolean isDp) { for (WheelView<Integer> w : wheels()) w.setLineSpacing(spacing, isDp); }

    public void setVisibleItems(int count) { for (WheelView<Integer> w : wheels()) w.setVisibleItems(count); }

    public void setTextSize(float size, boolean isSp) { for (WheelView<Integer> w : wheels()) w.setTextSize(size, isSp); }

    public void setSelectedItemTextColorRes(int colorRes) { for (WheelView<Integer> w : wheels()) w.setSelectedItemTextColorRes(colorRes); }

    public void setNormalItemTextColorRes(int colorRes) { for (WheelView<Integer> w : wheels()) w.setNormalItemTextColorRes(colorRes); }

    public void setDividerType(int type) { for (WheelView<Integer> w : wheels()) w.setDividerType(type); }

    public void setDividerHeight(float height) { for (WheelView<Integer> w : wheels()) w.setDividerHeight(height); }

    public void setDividerColorRes(int colorRes) { for (WheelView<Integer> w : wheels()) w.setDividerColorRes(colorRes); }

    public void setDividerPaddingForWrap(float padding, boolean isDp) { for (WheelView<Integer> w : wheels()) w.setDividerPaddingForWrap(padding, isDp); }

    public void setSpeedRatio(float ratio) { for (WheelView<Integer> w : wheels()) w.setSpeedRatio(ratio); }
}
