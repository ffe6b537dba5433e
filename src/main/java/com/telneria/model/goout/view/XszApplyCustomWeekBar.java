/*
 * Labels the calendar's weekday header and marks the column of the selected date. The header's
 * children come from an inflated layout, and the selection moves by clearing the previously marked
 * child before marking the new one.
 */
package com.telneria.model.goout.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telneria.model.goout.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

/**
 * 顶部的星期
 */

public class XszApplyCustomWeekBar extends WeekBar {

    private static final String[] WEEKS = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * Child index that was marked selected last time. It starts at 0, so the first selection
     * clears the first column.
     */
    private int mPreSelectedIndex;

    public XszApplyCustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.xsz_goout_custom_week_bar_apply, this, true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.c_21B9D1));
    }

    @Override
    protected void onDateSelected(Calendar calendar, int index, boolean isClick) {
        getChildAt(mPreSelectedIndex)
                .setSelected(false);
        int selectedIndex = getViewIndexByCalendar(calendar, index);
        getChildAt(selectedIndex)
                .setSelected(true);
        mPreSelectedIndex = selectedIndex;
    }

    @Override
    protected void onWeekStartChange(int index) {
        // Each child is cast to TextView and labelled by its position, Monday first, whatever the
        // week start; more than seven children would run past WEEKS.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i))
                    .setText(WEEKS[i]);
        }
    }
}
