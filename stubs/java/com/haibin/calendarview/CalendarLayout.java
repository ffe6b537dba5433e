// Stand-in for haibin CalendarView's CalendarLayout (com.haibin.calendarview, not served): holds a
// CalendarView and shows either its whole month (expanded) or only the selected week (shrunk).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private static final int BOTH = 0, ONLY_WEEK = 1, ONLY_MONTH = 2;
    private int mMode = BOTH;
    private boolean mExpand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) return (CalendarView) getChildAt(i);
        }
        return null;
    }

    /**
     * The switch between month and week takes effect at once, only by changing the list of days
     * shown; the library's CalendarLayout animates the month folding into the selected week and
     * back.
     */
    private void apply() {
        CalendarView v = calendarView();
        if (v != null) v.setWeekOnly(mMode == ONLY_WEEK || (mMode == BOTH && !mExpand));
    }

    public boolean isExpand() {
        return mExpand;
    }

    public boolean expand() {
        if (mMode == ONLY_WEEK) return false;
        mExpand = true;
        apply();
        return true;
    }

    public boolean shrink() {
        if (mMode == ONLY_MONTH) return false;
        mExpand = false;
        apply();
        return true;
    }

    public void setModeBothMonthWeekView() {
        mMode = BOTH;
        apply();
    }

    public void setModeOnlyWeekView() {
        mMode = ONLY_WEEK;
        mExpand = false;
        apply();
    }

    public void setModeOnlyMonthView() {
        mMode = ONLY_MONTH;
        mExpand = true;
        apply();
    }
}
