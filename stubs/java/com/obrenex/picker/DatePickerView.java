// Stand-in for the WheelPicker library's DatePickerView, repackaged under com.obrenex (not served):
// year/month/day wheels kept inside a min/max range, reporting each change as a date.
package com.obrenex.picker;

import android.content.Context;
import android.util.AttributeSet;

import com.obrenex.picker.base.BaseDatePickerView;
import com.obrenex.picker.listener.OnDateSelectedListener;
import com.obrenex.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerView extends BaseDatePickerView {
    private Calendar mMin, mMax;
    private OnDateSelectedListener mListener;
    private boolean mFilling;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMin = Calendar.getInstance();
        mMin.set(1900, 0, 1);
        mMax = Calendar.getInstance();
        mMax.set(2100, 11, 31);
        WheelView.OnItemSelectedListener<Integer> changed = (w, data, position) -> {
            if (mFilling) return;
            fill(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            if (mListener != null) {
                mListener.onDateSelected(this, getSelectedYear(), getSelectedMonth(), getSelectedDay(), getSelectedDate());
            }
        };
        mYearWv.setOnItemSelectedListener(changed);
        mMonthWv.setOnItemSelectedListener(changed);
        mDayWv.setOnItemSelectedListener(changed);
        fill(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    private static void select(WheelView<Integer> w, List<Integer> data, int value) {
        w.setData(data);
        int p = data.indexOf(value);
        w.setSelectedItemPosition(p >= 0 ? p : (value < data.get(0) ? 0 : data.size() - 1));
    }

    /** Rebuilds the wheels for the wanted date, clamped to the range. */
    private void fill(int year, int month, int day) {
        mFilling = true;
        int minY = mMin.get(Calendar.YEAR), maxY = mMax.get(Calendar.YEAR);
        select(mYearWv, range(minY, maxY), year);
        int y = getSelectedYear();
        int fromM = y == minY ? mMin.get(Calendar.MONTH) + 1 : 1;
        int toM = y == maxY ? mMax.get(Calendar.MONTH) + 1 : 12;
        select(mMonthWv, range(fromM, toM), month);
        int m = getSelectedMonth();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int fromD = y == minY && m == mMin.get(Calendar.MONTH) + 1 ? mMin.get(Calendar.DAY_OF_MONTH) : 1;
        int toD = y == maxY && m == mMax.get(Calendar.MONTH) + 1 ? mMax.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        select(mDayWv, range(fromD, toD), day);
        mFilling = false;
    }

    public void setMinDateRange(Calendar min) {
        mMin = (Calendar) min.clone();
        fill(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    public void setMaxDateRange(Calendar max) {
        mMax = (Calendar) max.clone();
        fill(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    public void setSelectedDate(Calendar calendar) {
        fill(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getSelectedYear() {
        return mYearWv.getSelectedItemData();
    }

    public int getSelectedMonth() {
        return mMonthWv.getSelectedItemData();
    }

    public int getSelectedDay() {
        return mDayWv.getSelectedItemData();
    }

    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getSelectedYear(), getSelectedMonth() - 1, getSelectedDay());
        return c.getTime();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }
}
