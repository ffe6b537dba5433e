/*
 * Shows a bottom popup where the user picks either a year-month or one preset period, and reports
 * the choice through OnPositiveClickListener. A two-tab strip switches between a month picker (tab
 * 0) and a wheel of period labels (tab 1) by toggling their visibility, and the current tab
 * decides which kind of result is sent. Callers configure it through the chained setters before
 * showing it, and the setSelected* methods switch the tab to match the value they select. Pressing
 * the positive button builds the result strings from the visible picker and the current time, then
 * dismisses.
 */
package com.telneria.model.home.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.obrenex.picker.DatePickerView;
import com.obrenex.wheelview.WheelView;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.model.home.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class XszDateAndRangePicker extends BasePopupWindow implements View.OnClickListener {
    /**
     * The month pattern parses incoming selection strings and formats the month-mode result; the
     * day pattern is used only for the start and end dates in range mode.
     */
    private static final String DATE_PATTERN_MONTH = "yyyy-MM";
    private static final String DATE_PATTERN_DAY = "yyyy-MM-dd";
    private OnPositiveClickListener mOnPositiveClickListener;
    /**
     * The tab index is the mode flag: returnData treats tab 1 as range mode and anything else as
     * month mode, so the order of this array matters.
     */
    private String[] mTabs = {"按月份", "按区间"};

    TextView mTvNegative, mTvPositive, mTvTitle;
    SegmentTabLayout mTabLayout;
    DatePickerView mDpvDate;
    WheelView<String> mWvRange;

    public XszDateAndRangePicker(Context context) {
        super(context);

        mTvNegative = findViewById(R.id.tv_negative);
        mTvPositive = findViewById(R.id.tv_positive);
        mTvTitle = findViewById(R.id.tv_title);
        mTabLayout = findViewById(R.id.tabLayout);
        mDpvDate = findViewById(R.id.dpv_date);
        mWvRange = findViewById(R.id.wv_range);

        mTvNegative.setOnClickListener(this);
        mTvPositive.setOnClickListener(this);

        setPopupGravity(Gravity.BOTTOM);
        mTabLayout.setTabData(mTabs);
        mTabLayout.setCurrentTab(0);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only visibility changes here, so the hidden picker keeps its selection;
                // returnData reads only the picker that belongs to the current tab.
                mDpvDate.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mWvRange.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mDpvDate.setShowLabel(true);
        mDpvDate.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 17F);
        mDpvDate.setLabelTextColorRes(R.color.black);
        mDpvDate.setCurved(false);
        mDpvDate.setTextBoundaryMargin(16, true);
        mDpvDate.setShowDivider(true);
        mDpvDate.setLineSpacing(10, true);
        mDpvDate.setVisibleItems(5);
        mDpvDate.setTextSize(17, true);
        mDpvDate.setSelectedItemTextColorRes(R.color.black);
        mDpvDate.setNormalItemTextColorRes(R.color.c_999999);
        mDpvDate.setDividerType(0);
        mDpvDate.setDividerHeight(1);
        mDpvDate.setDividerColorRes(R.color.c_999999);
        mDpvDate.setDividerPaddingForWrap(10, true);
        mDpvDate.setSpeedRatio(0.25F);
        // Hiding the day column leaves a year and month choice, which matches the yyyy-MM string
        // returned in month mode.
        mDpvDate.hideDayItem();

        // getStartDateByRange works from the wheel position (0 to 4) and never reads the label, so
        // the order of this list sets the period each entry stands for.
        List<String> rangeList = new ArrayList<>();
        rangeList.add("近一月");
        rangeList.add("近三月");
        rangeList.add("近半年");
        rangeList.add("近一年");
        rangeList.add("全部");
        mWvRange.setData(rangeList);
        mWvRange.setCurved(false);
        mWvRange.setTextBoundaryMargin(16, true);
        mWvRange.setShowDivider(true);
        mWvRange.setLineSpacing(10, true);
        mWvRange.setVisibleItems(5);
        mWvRange.setTextSize(17, true);
        mWvRange.setSelectedItemTextColorRes(R.color.black);
        mWvRange.setNormalItemTextColorRes(R.color.c_999999);
        mWvRange.setDividerType(0);
        mWvRange.setDividerHeight(1);
        mWvRange.setDividerColorRes(R.color.c_999999);
        mWvRange.setDividerPaddingForWrap(10, true);
        mWvRange.setSpeedRatio(0.25F);
        // Hidden at start to match tab 0 selected above.
        mWvRange.setVisibility(View.GONE);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.xsz_date_and_range_picker_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the content up from 350dp below its resting place to its final position over 200
        // ms; the dismiss animation runs the same path in reverse.
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, DensityUtils.dpTopx(getContext(), 350),
                Animation.ABSOLUTE, 0);

        showAnimation.setDuration(200);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, DensityUtils.dpTopx(getContext(), 350));

        dismissAnimation.setDuration(200);
        return dismissAnimation;
    }

    public XszDateAndRangePicker setOnPositiveClickListener(OnPositiveClickListener listener) {
        mOnPositiveClickListener = listener;
        return this;
    }

    /**
     * These bounds are passed only to the month picker; the range wheel is not limited by them.
     */
    public XszDateAndRangePicker setMaxDateRange(Calendar maxDateRange) {
        mDpvDate.setMaxDateRange(maxDateRange);
        return this;
    }

    public XszDateAndRangePicker setMinDateRange(Calendar minDateRange) {
        mDpvDate.setMinDateRange(minDateRange);
        return this;
    }

    /**
     * This replaces only the labels. Results are still mapped by position, so the entry at index 4
     * gives null dates and any index above 4 starts one month back.
     */
    public XszDateAndRangePicker setRangedData(List<String> rangedData){
        mWvRange.setData(rangedData);
        return this;
    }

    /**
     * Picks the mode from the value: a string equal to a wheel label selects that label in range
     * mode; any other string is parsed as yyyy-MM and shown in month mode.
     */
    public XszDateAndRangePicker setSelectedDateOrRange(String dateOrRange) {
        // indexOf returns -1 for a string that is not a label, and that sends it to the month
        // branch.
        int currentPosition = mWvRange.getData().indexOf(dateOrRange);
        boolean hasPosition = currentPosition >= 0 && currentPosition < mWvRange.getData().size();
        if (hasPosition) {
            mTabLayout.setCurrentTab(1);
            mWvRange.setSelectedItemPosition(currentPosition);
            mWvRange.setVisibility(View.VISIBLE);
            mDpvDate.setVisibility(View.GONE);
        } else {
            mTabLayout.setCurrentTab(0);
            // A string that does not parse as yyyy-MM falls back to the current month, because
            // formatDate returns the current time on a parse error.
            Date selectedDate = formatDate(dateOrRange, DATE_PATTERN_MONTH);
            mDpvDate.setSelectedDate(getCalendar(selectedDate));
            mDpvDate.setVisibility(View.VISIBLE);
            mWvRange.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Always switches to month mode, whatever the string holds.
     */
    public XszDateAndRangePicker setSelectedDate(String date) {
        mTabLayout.setCurrentTab(0);
        Date selectedDate = formatDate(date, DATE_PATTERN_MONTH);
        mDpvDate.setSelectedDate(getCalendar(selectedDate));
        mDpvDate.setVisibility(View.VISIBLE);
        mWvRange.setVisibility(View.GONE);
        return this;
    }

    public XszDateAndRangePicker setSelectedRange(String range) {
        mTabLayout.setCurrentTab(1);
        // The label must be in the current wheel data; for any other string indexOf returns -1 and
        // that value goes straight to the wheel.
        int currentPosition = mWvRange.getData().indexOf(range);
        mWvRange.setSelectedItemPosition(currentPosition);
        mWvRange.setVisibility(View.VISIBLE);
        mDpvDate.setVisibility(View.GONE);
        return this;
    }

    /**
     * Called from onClick before dismiss, so the pickers are still in their chosen state when
     * read. Without a listener the choice is dropped.
     */
    private void returnData() {
        if(mOnPositiveClickListener == null){
            return;
        }

        boolean isRange = mTabLayout.getCurrentTab() == 1;
        if (isRange) {
            // Range mode sends start date, end date, true and the selected label. For position 4
            // both dates are null.
            mOnPositiveClickListener.onPositiveClick(getStartDateByRange(), getEndDateByRange(), true, mWvRange.getSelectedItemData());
        } else {
            // Month mode sends only the month string, with a null end date, false and an empty
            // label.
            String selectMonth = formatDate(mDpvDate.getSelectedDate(), DATE_PATTERN_MONTH);
            mOnPositiveClickListener.onPositiveClick(selectMonth, null, false, "");
        }
    }

    /**
     * Counts back from now: position 0 is one month, 1 is three months, 2 is six months and 3 is
     * one year. For position 1 the start is today minus three months, formatted yyyy-MM-dd.
     * Calendar.add moves a day-of-month that the target month lacks back to that month's last day.
     */
    private String getStartDateByRange() {
        Calendar calendar = Calendar.getInstance();
        int rangeIndex = mWvRange.getSelectedItemPosition();
        if (rangeIndex == 0) {
            calendar.add(Calendar.MONTH, -1);
        } else if (rangeIndex == 1) {
            calendar.add(Calendar.MONTH, -3);
        } else if (rangeIndex == 2) {
            calendar.add(Calendar.MONTH, -6);
        } else if (rangeIndex == 3) {
            calendar.add(Calendar.YEAR, -1);
        }else{
            calendar.add(Calendar.MONTH, -1);
        }
        // Position 4 returns null, so the one-month shift made in the else branch is not used for
        // it.
        return rangeIndex == 4 ? null : formatDate(calendar.getTime(), DATE_PATTERN_DAY);
    }

    private String getEndDateByRange() {
        // For every position except 4 the end date is today, so each period ends on the current
        // day.
        return mWvRange.getSelectedItemPosition() == 4 ? null : formatDate(getCurrentDate(), DATE_PATTERN_DAY);
    }

    private Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    private Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private String formatDate(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * Returns the current time in place of a failed parse, so callers never get a null Date from a
     * bad string. With the yyyy-MM pattern a parsed value falls on the first day of that month at
     * midnight.
     */
    private Date formatDate(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        Date result = null;
        try {
            result = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result == null ? getCurrentDate() : result;
    }

    @Override
    public void onClick(View v) {
        // The negative button closes without calling the listener; the positive button reports
        // first and then dismisses.
        if (v.getId() == R.id.tv_negative) {
            dismiss();
        } else if (v.getId() == R.id.tv_positive) {
            returnData();
            dismiss();
        }
    }

    /**
     * In range mode selectRange is the wheel label that was picked; in month mode it is an empty
     * string.
     */
    public interface OnPositiveClickListener {
        /**
         * 确定按钮的监听
         *
         * @param dateOrStartDate 按月份时为时间，格式：yyyy-MM；按区间时为起始时间，格式：yyyy-MM-dd
         * @param endDate         按月份时为null；按区间时为结束时间，格式：yyyy-MM-dd
         * @param isRange         是否按时间区间来展示数据
         */
        void onPositiveClick(String dateOrStartDate, String endDate, boolean isRange, String selectRange);
    }
}
