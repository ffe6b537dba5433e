// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): a month calendar with a week
// bar, paging by month, a min/max range, marked (scheme) days, and single, range or multi selection,
// the mode following the month view class named by app:month_view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarView extends LinearLayout {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final int SINGLE = 0, RANGE = 1, MULTI = 2;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final WeekBar mWeekBar;
    private final BaseMonthView mMonthView;
    private final ScrollView mYearLayout;
    private final int mMode, mWeekStart;
    private int mShownYear, mShownMonth;
    private boolean mWeekOnly;
    private Calendar mMin = day(1971, 1, 1), mMax = day(2055, 12, 31);
    private Calendar mSelected = new Calendar(), mRangeStart, mRangeEnd;
    private final Set<Calendar> mMulti = new LinkedHashSet<>();
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarRangeSelectListener mRangeListener;
    private OnMonthChangeListener mMonthListener;
    private OnYearChangeListener mYearListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only month_view, week_bar_view and week_start_with are read here; the library's
        // CalendarView also reads many other attributes, such as min_year, max_year and its
        // colours.
        String monthClass = attrs == null ? null : attrs.getAttributeValue(NS, "month_view");
        String weekClass = attrs == null ? null : attrs.getAttributeValue(NS, "week_bar_view");
        mWeekStart = attrs == null ? 1 : attrs.getAttributeIntValue(NS, "week_start_with", 1);
        mMonthView = monthClass == null || monthClass.isEmpty() ? new DefaultMonthView(context) : (BaseMonthView) create(monthClass, context);
        mMonthView.mDelegate = this;
        mMode = mMonthView instanceof RangeMonthView ? RANGE : mMonthView instanceof MultiMonthView ? MULTI : SINGLE;
        mWeekBar = weekClass == null || weekClass.isEmpty() ? new WeekBar(context) : (WeekBar) create(weekClass, context);
        mWeekBar.ensureLabels();
        mWeekBar.onWeekStartChange(mWeekStart);
        mYearLayout = new ScrollView(context);
        mYearLayout.setVisibility(GONE);
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mYearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        mShownYear = now.get(java.util.Calendar.YEAR);
        mShownMonth = now.get(java.util.Calendar.MONTH) + 1;
    }

    private static Object create(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no view " + className, e);
        }
    }

    static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    static Calendar shift(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay() + days);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** The days on the page: six weeks around the shown month, or only the week of the selected day. */
    List<Calendar> visibleDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShownYear, mShownMonth - 1, 1);
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - mWeekStart + 7) % 7;
        Calendar first = shift(day(mShownYear, mShownMonth, 1), -lead);
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar now = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar d = shift(first, i);
            d.setCurrentMonth(d.getMonth() == mShownMonth);
            d.setCurrentDay(d.equals(now));
            Calendar s = mSchemes.get(d.toString());
            if (s != null) {
                d.setScheme(s.getScheme());
                d.setSchemeColor(s.getSchemeColor());
            }
            days.add(d);
        }
        if (mWeekOnly) {
            Calendar anchor = mSelected.getYear() != 0 && mSelected.getMonth() == mShownMonth ? mSelected : day(mShownYear, mShownMonth, 1);
            int row = days.indexOf(anchor) / 7;
            return days.subList(row * 7, row * 7 + 7);
        }
        return days;
    }

    boolean isInRange(Calendar c) {
        return c.compareTo(mMin) >= 0 && c.compareTo(mMax) <= 0;
    }

    boolean isIntercepted(Calendar c) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(c);
    }

    boolean isSelected(Calendar c) {
        switch (mMode) {
            case RANGE:
                return mRangeStart != null && (mRangeEnd == null ? c.equals(mRangeStart)
                        : c.compareTo(mRangeStart) >= 0 && c.compareTo(mRangeEnd) <= 0);
            case MULTI:
                return mMulti.contains(c);
            default:
                return c.equals(mSelected);
        }
    }

    void onDayClick(Calendar c) {
        if (!isInRange(c)) {
            if (mMode == RANGE && mRangeListener != null) mRangeListener.onCalendarSelectOutOfRange(c);
            else if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(c);
            return;
        }
        if (isIntercepted(c)) {
            mInterceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (mMode == RANGE) {
            // This picks only a start or an end; unlike the library, this code never checks a
            // minimum or maximum range length, so onSelectOutOfRange is never called.
            boolean end = mRangeStart != null && mRangeEnd == null && c.compareTo(mRangeStart) >= 0;
            if (end) {
                mRangeEnd = c;
            } else {
                mRangeStart = c;
                mRangeEnd = null;
            }
            if (mRangeListener != null) mRangeListener.onCalendarRangeSelect(c, end);
        } else if (mMode == MULTI) {
            // A tap only toggles the day in the set; unlike the library, no multi-select listener
            // is told about the change.
            if (!mMulti.remove(c)) mMulti.add(c);
        } else {
            mSelected = c;
            if (mSelectListener != null) mSelectListener.onCalendarSelect(c, true);
        }
        mWeekBar.onDateSelected(c, mWeekStart, true);
        if (c.getYear() != mShownYear || c.getMonth() != mShownMonth) {
            showMonth(c.getYear(), c.getMonth());
        }
        mMonthView.invalidate();
    }

    private void showMonth(int year, int month) {
        Calendar first = day(year, month, 1);
        if (shift(day(year, month + 1, 1), -1).compareTo(mMin) < 0 || first.compareTo(mMax) > 0) return;
        boolean yearChanged = year != mShownYear;
        mShownYear = year;
        mShownMonth = month;
        mMonthView.requestLayout();
        mMonthView.invalidate();
        if (mMonthListener != null) mMonthListener.onMonthChange(year, month);
        if (yearChanged && mYearListener != null) mYearListener.onYearChange(year);
    }

    void setWeekOnly(boolean weekOnly) {
        mWeekOnly = weekOnly;
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { mSelectListener = l; }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener l) { mRangeListener = l; }

    public void setOnMonthChangeListener(OnMonthChangeListener l) { mMonthListener = l; }

    public void setOnYearChangeListener(OnYearChangeListener l) { mYearListener = l; }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener l) {
        mInterceptListener = l;
        mMonthView.invalidate();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /**
     * The smooth flag is ignored and the month changes at once, whereas the library uses it to
     * choose an animated page turn.
     */
    public void scrollToPre(boolean smooth) {
        showMonth(mShownMonth == 1 ? mShownYear - 1 : mShownYear, mShownMonth == 1 ? 12 : mShownMonth - 1);
    }

    public void scrollToNext(boolean smooth) {
        showMonth(mShownMonth == 12 ? mShownYear + 1 : mShownYear, mShownMonth == 12 ? 1 : mShownMonth + 1);
    }

    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth());
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        Calendar c = day(year, month, day);
        if (mMode == SINGLE && isInRange(c)) {
            mSelected = c;
            mWeekBar.onDateSelected(c, mWeekStart, false);
            if (mSelectListener != null) mSelectListener.onCalendarSelect(c, false);
            mMonthView.invalidate();
        }
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = day(minYear, minMonth, minDay);
        mMax = day(maxYear, maxMonth, maxDay);
        mMonthView.invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        mSchemes.putAll(schemes);
        mMonthView.invalidate();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        mMonthView.invalidate();
    }

    public void putMultiSelect(Calendar... calendars) {
        for (Calendar c : calendars) mMulti.add(c);
        mMonthView.invalidate();
    }

    public void clearMultiSelect() {
        mMulti.clear();
        mMonthView.invalidate();
    }

    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> out = new ArrayList<>();
        if (mRangeStart == null || mRangeEnd == null) return out;
        for (Calendar c = mRangeStart; c.compareTo(mRangeEnd) <= 0; c = shift(c, 1)) out.add(c);
        return out;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setSelectCalendarRange(Calendar start, Calendar end) {
        mRangeStart = start;
        mRangeEnd = end;
        mMonthView.invalidate();
    }

    public void clearSelectRange() {
        mRangeStart = null;
        mRangeEnd = null;
        mMonthView.invalidate();
    }

    public void showYearSelectLayout(int year) {
        LinearLayout years = new LinearLayout(getContext());
        years.setOrientation(VERTICAL);
        for (int y = mMin.getYear(); y <= mMax.getYear(); y++) {
            final int picked = y;
            TextView tv = new TextView(getContext());
            tv.setText(y + "年");
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 16, 0, 16);
            tv.setSelected(y == year);
            tv.setOnClickListener(v -> {
                closeYearSelectLayout();
                showMonth(picked, mShownMonth);
            });
            years.addView(tv);
        }
        mYearLayout.removeAllViews();
        mYearLayout.addView(years);
        mYearLayout.setVisibility(VISIBLE);
        mMonthView.setVisibility(GONE);
        mWeekBar.setVisibility(GONE);
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearLayout.getVisibility() == VISIBLE;
    }

    public void closeYearSelectLayout() {
        mYearLayout.setVisibility(GONE);
        mMonthView.setVisibility(VISIBLE);
        mWeekBar.setVisibility(VISIBLE);
    }

    /** The look used when the layout names no month view. */
    static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            mSchemePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint p = isSelected ? mSelectTextPaint : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, p);
        }
    }
}
