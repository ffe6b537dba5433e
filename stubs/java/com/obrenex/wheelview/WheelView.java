// Stand-in for the WheelView of the WheelPicker library repackaged under com.obrenex (not served):
// a scrolling wheel over a list of items, drawn and scrolled by Android's NumberPicker.
package com.obrenex.wheelview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {
    private List<T> mData = new ArrayList<>();
    private OnItemSelectedListener<T> mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mListener != null && newVal < mData.size()) {
                mListener.onItemSelected(this, mData.get(newVal), newVal);
            }
        });
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        String[] shown = new String[mData.size()];
        for (int i = 0; i < shown.length; i++) shown[i] = String.valueOf(mData.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, shown.length - 1));
        if (shown.length > 0) setDisplayedValues(shown);
    }

    public List<T> getData() {
        return mData;
    }

    public T getSelectedItemData() {
        int p = getValue();
        return p < mData.size() ? mData.get(p) : null;
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < mData.size()) setValue(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /**
     * Below API 29, this setter, setSelectedItemTextColorRes and setDividerHeight do nothing,
     * because NumberPicker gained setTextSize, setTextColor and setSelectionDividerHeight only in
     * API 29; the library's own wheel applies these settings on any level.
     */
    public void setTextSize(float size, boolean isSp) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        }
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        // NumberPicker's setTextColor colors every item on the wheel, not just the selected one as
        // the library's setting does.
        if (android.os.Build.VERSION.SDK_INT >= 29) setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDividerHeight(float height) {
        if (android.os.Build.VERSION.SDK_INT >= 29) setSelectionDividerHeight((int) height);
    }

    // The looks below are NumberPicker's own; these settings of the library keep no effect here.
    public void setNormalItemTextColorRes(int colorRes) { }

    public void setCurved(boolean curved) { }

    public void setTextBoundaryMargin(float margin, boolean isDp) { }

    public void setShowDivider(boolean show) { }

    public void setLineSpacing(float spacing, boolean isDp) { }

    public void setVisibleItems(int count) { }

    public void setDividerType(int type) { }

    public void setDividerColorRes(int colorRes) { }

    public void setDividerPaddingForWrap(float padding, boolean isDp) { }

    public void setSpeedRatio(float ratio) { }

    public void setTypeface(Typeface typeface, boolean boldSelected) { }
}
