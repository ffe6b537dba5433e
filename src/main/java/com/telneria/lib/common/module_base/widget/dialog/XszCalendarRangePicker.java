/*
 * Wraps a CalendarView in a bottom dialog where the user picks a date range, which goes back as
 * java.util.Calendar values through OnClickPositiveListener. Callers configure it with chained
 * setters that convert between java.util.Calendar, with months 0-11, and the library Calendar,
 * with months 1-12. On the first show, or through setInitCalendarRange, it records an initial
 * range. The confirm button then delivers the selection only if it overlaps that range; otherwise
 * it shows a toast and stays open. Month and year listeners keep the title and mYear in step with
 * the page shown, and clicking the title opens the year picker at mYear.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.base.BaseDialog;
import com.telneria.lib.common.module_base.callback.OnMonthChangeCallback;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义二次封装 Calendar
 */
public class XszCalendarRangePicker extends BaseDialog implements CalendarView.OnCalendarRangeSelectListener, View.OnClickListener {

    TextView mTvNegative;
    TextView mTvPositive;
    TextView mTvTitle;
    Button mButton;
    CalendarView mCalendarView;
    ImageView mIvPre;
    ImageView mIvNext;

    /**
     * Holds the list given to setSchemeDate, kept only so getNoSelectCalendars can return it.
     */
    private List<java.util.Calendar> mNoSelectCalendars;
    private OnClickPositiveListener mOnClickPositiveListener;
    /**
     * Start date held between two range-start callbacks; see onCalendarRangeSelect.
     */
    private Calendar mPreCalendar;
    private boolean mIsCalendarRangePickerInit = false; // 是否初始化数据,防止重复添加initBeginCalendar，initEndCalendar
    /**
     * Confirm requires overlap only when both are non-null; if either is null, the selection is
     * delivered unchecked.
     */
    private Calendar mInitBeginCalendar, mInitEndCalendar; // 之前选择的日历范围
    /**
     * Set after onCalendarRangeSelect builds a range from two starts, so the next start callback
     * begins a new pair instead of pairing with the old date.
     */
    private boolean isClearSelectRange = false;

    /**
     * Counter exposed through increment, decrement and getInteger. The constructor sets it to 0
     * and a single-day setSelectCalendarRange resets it to 0; nothing else here reads it.
     */
    public AtomicInteger mInteger = new AtomicInteger(1);
    /**
     * Year of the page currently shown, updated by the month and year listeners and passed to
     * showYearSelectLayout when the title is clicked.
     */
    private int mYear;

    private OnMonthChangeCallback onMonthChangeCallback;

    public void setOnMonthChangeCallback(OnMonthChangeCallback onMonthChangeCallback) {
        this.onMonthChangeCallback = onMonthChangeCallback;
    }

    @Override
    public void onClick(View view) {
        // Negative only dismisses, so the positive listener is not called; the arrows page the
        // calendar with animation.
        int id = view.getId();
        if (id == R.id.tv_negative){
            dismiss();
        }else if (id == R.id.tv_positive){
            onSureActionClick();
        }else if (id == R.id.iv_pre){
            if (mCalendarView != null){
                mCalendarView.scrollToPre(true);
            }
        }else if (id == R.id.iv_next){
            if (mCalendarView != null){
                mCalendarView.scrollToNext(true);
            }
        }
    }

    /**
     * Delivery to the listener happens inside isContainPreSelectRange. A false result is only
     * possible when both initial dates are set, so the toast can read them. When begin equals end,
     * the message names one day, otherwise the whole range.
     */
    private void onSureActionClick() {
        if (isContainPreSelectRange()){
            dismiss();
        }else {
            ToastUtils.showToast("外出申请，需包含" + (mInitBeginCalendar.equals(mInitEndCalendar) ? String.format("%s-%s-%s这一天", mInitBeginCalendar.getYear(), mInitBeginCalendar.getMonth(), mInitBeginCalendar.getDay()) : String.format("%s-%s-%s至%s-%s-%s其中一天", mInitBeginCalendar.getYear(), mInitBeginCalendar.getMonth(), mInitBeginCalendar.getDay(), mInitEndCalendar.getYear(), mInitEndCalendar.getMonth(), mInitEndCalendar.getDay())));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_dialog_calendar_range_picker;
    }

    public XszCalendarRangePicker(Context context) {
        super(context);
        mInteger.set(0);

        // initView must run before the listener setup below, because the view fields stay null
        // until findViewById fills them.
        initView();

        mCalendarView.setOnCalendarRangeSelectListener(this);
        // The button starts hidden, matching setClickEnable(true) and the clickable title set
        // next.
        mButton.setVisibility(View.GONE);

        mTvTitle.setClickable(true);
        mTvTitle.setText(mCalendarView.getCurYear() + "年" +
                mCalendarView.getCurMonth() + "月");

        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the year grid at the tracked year and shows only the year in the title.
                mCalendarView.showYearSelectLayout(mYear);
                mTvTitle.setText(mYear + "年");
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mTvTitle.setText(year + "年" + month + "月");
                mYear = year;
                if (onMonthChangeCallback != null) {
                    // The external callback is optional; the title and mYear are updated first in
                    // any case.
                    onMonthChangeCallback.onMonthChange(year, month);
                }
            }
        });
        mCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                mTvTitle.setText(year + "年");
                mYear = year;
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {

            }
        });
        // Seeds mYear so that a title click before any page change opens the current year.
        mYear = mCalendarView.getCurYear();
    }

    private void initView() {
        mTvNegative = (TextView) findViewById(R.id.tv_negative);
        mTvPositive = (TextView) findViewById(R.id.tv_positive);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mButton = (Button) findViewById(R.id.btn);
        mIvPre = (ImageView) findViewById(R.id.iv_pre);
        mIvNext = (ImageView) findViewById(R.id.iv_next);

        // The title is not wired here; it gets its own listener in the constructor.
        mTvNegative.setOnClickListener(this);
        mTvPositive.setOnClickListener(this);

        mIvPre.setOnClickListener(this);
        mIvNext.setOnClickListener(this);
    }

    /**
     * 选中日期集合
     */
    public XszCalendarRangePicker setSelectedCalendars(List<java.util.Calendar> CalendarList) {
        // A null or empty list clears every multi-selected day rather than leaving old ones.
        if (CalendarList == null || CalendarList.isEmpty()) {
            mCalendarView.clearMultiSelect();
        } else {
            Calendar[] calendars = new Calendar[CalendarList.size()];
            for (int i = 0; i < CalendarList.size(); i++) {
                // Each date goes through the private overload, which keeps only year, month and
                // day.
                calendars[i] = convertCalendar(CalendarList.get(i));
            }
            mCalendarView.putMultiSelect(calendars);
        }
        return this;
    }

    /**
     * 单个选中
     */
    public XszCalendarRangePicker setSelectedCalendar(java.util.Calendar Calendar) {
        mCalendarView.putMultiSelect(convertCalendar(Calendar));
        return this;
    }

    /**
     * 清空选择
     */
    public XszCalendarRangePicker clearSelected() {
        mCalendarView.clearMultiSelect();
        return this;
    }

    /**
     * 设置起止日期范围
     */
    public XszCalendarRangePicker setRange(java.util.Calendar startCalendar, java.util.Calendar endCalendar) {
        // java.util.Calendar months are 0-based and the library's are 1-based, so a March date
        // (MONTH 2) is passed as 3. After setting the range the view scrolls back to today, which
        // the int overload below does not do.
        mCalendarView.setRange(startCalendar.get(java.util.Calendar.YEAR),
                startCalendar.get(java.util.Calendar.MONTH) + 1,
                startCalendar.get(java.util.Calendar.DAY_OF_MONTH),
                endCalendar.get(java.util.Calendar.YEAR),
                endCalendar.get(java.util.Calendar.MONTH) + 1,
                endCalendar.get(java.util.Calendar.DAY_OF_MONTH));
        mCalendarView.scrollToCurrent();

        return this;
    }

    /**
     * 设置起止日期范围
     */
    public XszCalendarRangePicker setRange(int sYear, int sMonth, int sDay, int eYear, int eMonth, int eDay) {
        // Expects 1-based months, unlike the java.util.Calendar overload.
        mCalendarView.setRange(sYear, sMonth, sDay, eYear, eMonth, eDay);
        return this;
    }

    public XszCalendarRangePicker scrollToCurrent() {
        mCalendarView.scrollToCurrent();
        return this;
    }

    public XszCalendarRangePicker scrollToCalendar(java.util.Calendar Calendar) {
        // Applies the same +1 month shift as setRange.
        mCalendarView.scrollToCalendar(Calendar.get(java.util.Calendar.YEAR),
                Calendar.get(java.util.Calendar.MONTH) + 1,
                Calendar.get(java.util.Calendar.DAY_OF_MONTH));
        return this;
    }

    public XszCalendarRangePicker setOnClickPositiveListener(OnClickPositiveListener onClickPositiveListener) {
        mOnClickPositiveListener = onClickPositiveListener;
        return this;
    }

    private void returnDate() {
        if (mOnClickPositiveListener != null) {
            List<Calendar> selectCalendarRange = mCalendarView.getSelectCalendarRange();
            Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
            if ((selectCalendarRange == null || selectCalendarRange.isEmpty()) &&
                    selectedCalendar.getYear() == 0 && selectedCalendar.getMonth() == 0 && selectedCalendar.getDay() == 0 || selectedCalendar.hasScheme()) {
                mOnClickPositiveListener.onClickPositiveButton(new ArrayList<>());
                return;
            }
            List<java.util.Calendar> listCalendar = new ArrayList<>();
            for (Calendar Calendar : selectCalendarRange) {
                listCalendar.add(convertCalendar(Calendar));
            }

            if (listCalendar.isEmpty() && mCalendarView.getSelectedCalendar() != null) {
                listCalendar.add(convertCalendar(mCalendarView.getSelectedCalendar()));
            }

            mOnClickPositiveListener.onClickPositiveButton(listCalendar);
        }
    }

    public List<java.util.Calendar> getListCalendar() {
        // Returns null when no positive listener is registered, even if a range is selected;
        // otherwise it returns the range converted, possibly empty.
        if (mOnClickPositiveListener != null) {
            List<Calendar> selectCalendarRange = mCalendarView.getSelectCalendarRange();
            List<java.util.Calendar> listCalendar = new ArrayList<>();
            for (Calendar Calendar : selectCalendarRange) {
                listCalendar.add(convertCalendar(Calendar));
            }
            return listCalendar;
        }
        return null;
    }

    @Override
    public void show() {
        super.show();
        // Each show closes a year picker left open from an earlier show, so the dialog opens on
        // the month grid.
        if (mCalendarView.isYearSelectLayoutVisible()) { // 返回关闭日期年选
            mCalendarView.closeYearSelectLayout();
        }
        // Runs once. setInitCalendarRange also sets the flag, so an explicit initial range is
        // never replaced here by the view's selection.
        if (!mIsCalendarRangePickerInit) {
            mIsCalendarRangePickerInit = true;

            List<Calendar> selectCalendarRange = mCalendarView.getSelectCalendarRange();
            Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
            // When no range is selected and the selected calendar's toString equals "00000", it
            // returns with the initial range unset, so confirm will not require overlap.
            if (CommonUtils.isListEmpty(selectCalendarRange) && selectedCalendar != null && TextUtils.equals("00000", selectedCalendar.toString())) {
                return;
            }
            if (CommonUtils.isListEmpty(selectCalendarRange)) {
                // With no range, the single selected day becomes a one-element list, so begin and
                // end are both that day.
                selectCalendarRange.add(selectedCalendar);
            }
            if (!CommonUtils.isListEmpty(selectCalendarRange)) {
                mInitBeginCalendar = selectCalendarRange.get(0);
                mInitEndCalendar = selectCalendarRange.get(selectCalendarRange.size() - 1);
            }
        }
    }

    public static interface OnClickPositiveListener {
        void onClickPositiveButton(List<java.util.Calendar> selectCalendarRange);
    }

    public void setInitCalendarRange(String beginDate, String endDate) {
        // The flag is set before the empty check, so even with empty strings show() will not
        // capture an initial range from the view.
        mIsCalendarRangePickerInit = true;
        if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        // Each string should split on '-' into exactly three numeric parts: year, month and day. A
        // non-numeric part makes Integer.parseInt throw NumberFormatException; a string of any
        // other shape leaves that bound unchanged.
        String[] initBegin = beginDate.split("-");
        String[] initEnd = endDate.split("-");
        java.util.Calendar beginC = java.util.Calendar.getInstance();
        java.util.Calendar endC = java.util.Calendar.getInstance();
        if (initBegin.length == 3) {
            beginC.set(java.util.Calendar.YEAR, Integer.parseInt(initBegin[0]));
            beginC.set(java.util.Calendar.MONTH, Integer.parseInt(initBegin[1]) - 1);// 西方习惯0-11，东方习惯1-12.
            beginC.set(java.util.Calendar.DATE, Integer.parseInt(initBegin[2]));
            // Only year, month and day survive the conversion; the time of day from getInstance is
            // dropped.
            mInitBeginCalendar = convertCalendar(beginC);
        }
        if (initEnd.length == 3) {
            endC.set(java.util.Calendar.YEAR, Integer.parseInt(initEnd[0]));
            endC.set(java.util.Calendar.MONTH, Integer.parseInt(initEnd[1]) - 1);// 西方习惯0-11，东方习惯1-12.
            endC.set(java.util.Calendar.DATE, Integer.parseInt(initEnd[2]));
            mInitEndCalendar = convertCalendar(endC);
        }
    }

    public java.util.Calendar convertCalendar(Calendar calendar) {
        // Copies the library calendar's instant, via getTimeInMillis, into a java.util.Calendar in
        // the default time zone.
        java.util.Calendar result = java.util.Calendar.getInstance();
        result.setTimeInMillis(calendar.getTimeInMillis());
        return result;
    }

    private Calendar convertCalendar(java.util.Calendar calendar) {
        // Shifts the month from 0-based to 1-based; other library fields such as the scheme stay
        // unset.
        Calendar result = new Calendar();
        result.setYear(calendar.get(java.util.Calendar.YEAR));
        result.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        result.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        return result;
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    /**
     * @param calendar
     * @param isEnd    结束位置
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // An end callback closes the pair, so the next start is stored fresh.
        if (isEnd) {
            mPreCalendar = null;
        } else {
            // After a range has been built from two starts, the next start drops the stored date
            // and starts over.
            if (isClearSelectRange) {
                isClearSelectRange = false;
                mPreCalendar = null;
            }

            // Two start callbacks with no end between them become a range. For example, a start on
            // day 3 is stored. A start on day 10 then clears the view's range, sets the range
            // between 10 and 3 and raises isClearSelectRange. A later start on day 15 resets and
            // is stored as a new start.
            if (mPreCalendar != null) { // 选中范围
                mCalendarView.clearSelectRange();
                isClearSelectRange = true;

                mCalendarView.setSelectCalendarRange(calendar, mPreCalendar);
            } else { // 暂存起始范围
                mPreCalendar = calendar;
            }
        }
    }

    /**
     * 指定范围选中
     */
    public XszCalendarRangePicker setSelectCalendarRange(Calendar beginCalendar, Calendar endCalendar) {
        // Equal begin and end, a one-day range, resets the counter to 0.
        if (beginCalendar.equals(endCalendar)) {
            mInteger.set(0);
        }
        mCalendarView.setSelectCalendarRange(beginCalendar, endCalendar);
        return this;
    }

    public List<Calendar> getSelectCalendarRange() {
        return mCalendarView.getSelectCalendarRange();
    }

    /**
     * 指定范围选中
     */
    public XszCalendarRangePicker setSelectCalendarRange(java.util.Calendar Calendar1, java.util.Calendar Calendar2) {
        // Both dates are reduced to year, month and day, so times of day play no part.
        this.setSelectCalendarRange(convertCalendar(Calendar1), convertCalendar(Calendar2));
        return this;
    }

    /**
     * 设置标题
     */
    public XszCalendarRangePicker setTitle(String title) {
        // A null or empty title keeps the current year-month text.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        return this;
    }

    /**
     * 点击日期标题
     */
    public XszCalendarRangePicker setClickEnable(boolean clickEnable) {
        // Enabling title clicks hides the button; disabling them shows it.
        mButton.setVisibility(clickEnable ? View.GONE : View.VISIBLE);
        mTvTitle.setClickable(clickEnable);
        return this;
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }


    /**
     * 设置不能选择日期
     */
    public XszCalendarRangePicker setSchemeDate(List<java.util.Calendar> Calendars) {
        this.mNoSelectCalendars = Calendars;
        // Calendars must not be null, since its size presizes the map. The map is keyed by each
        // library calendar's toString, so there is one entry per day and a later duplicate
        // replaces an earlier one.
        Map<String, Calendar> map = new HashMap<>(Calendars.size());
        for (java.util.Calendar c : Calendars) {
            Calendar calendar = new Calendar();
            calendar.setYear(c.get(java.util.Calendar.YEAR));
            calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setSchemeColor(0xff888888);// 如果单独标记颜色、则会使用这个颜色
            calendar.setScheme("" + (c.get(java.util.Calendar.YEAR) + (c.get(java.util.Calendar.MONTH) + 1) + c.get(java.util.Calendar.DAY_OF_MONTH)));
            map.put(calendar.toString(), calendar);
        }
        mCalendarView.setSchemeDate(map);
        return this;
    }

    public XszCalendarRangePicker clearSchemeDate() {
        mCalendarView.clearSchemeDate();
        return this;
    }

    public List<java.util.Calendar> getNoSelectCalendars() {
        return mNoSelectCalendars;
    }

    public XszCalendarRangePicker setOnCalendarInterceptListener(CalendarView.OnCalendarInterceptListener onCalendarInterceptListener) {
        mCalendarView.setOnCalendarInterceptListener(onCalendarInterceptListener);
        return this;
    }

    public XszCalendarRangePicker setOnCalendarRangeSelectListener(CalendarView.OnCalendarRangeSelectListener onCalendarRangeSelectListener) {
        mCalendarView.setOnCalendarRangeSelectListener(onCalendarRangeSelectListener);
        return this;
    }

    public XszCalendarRangePicker clearSelectRange() {
        mCalendarView.clearSelectRange();
        return this;
    }

    public int increment() {
        // Returns the value before incrementing, so the first call after construction returns 0.
        return mInteger.getAndIncrement();
    }

    public void decrement() {
        mInteger.getAndDecrement();
    }

    public int getInteger() {
        return mInteger.get();
    }

    private boolean isContainPreSelectRange() {
        // Without a listener nothing is delivered and the method returns true, so confirm just
        // dismisses.
        if (mOnClickPositiveListener != null) {
            List<Calendar> selectCalendarRange = mCalendarView.getSelectCalendarRange();
            Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
            // && binds tighter than ||, so this branch fires in two cases: nothing is selected (an
            // empty range and a selected day whose year, month and day are 0), or the selected day
            // has a scheme, such as a day marked by setSchemeDate. Both cases deliver an empty
            // list and let the dialog close.
            if ((selectCalendarRange == null || selectCalendarRange.isEmpty()) &&
                    selectedCalendar.getYear() == 0 && selectedCalendar.getMonth() == 0 && selectedCalendar.getDay() == 0 || selectedCalendar.hasScheme()) {
                mOnClickPositiveListener.onClickPositiveButton(new ArrayList<>());
                return true;
            }
            List<java.util.Calendar> listCalendar = new ArrayList<>();
            for (Calendar Calendar : selectCalendarRange) {
                listCalendar.add(convertCalendar(Calendar));
            }

            // A single-day selection leaves the range empty, so the selected day is used instead.
            if (listCalendar.isEmpty() && mCalendarView.getSelectedCalendar() != null) {
                listCalendar.add(convertCalendar(mCalendarView.getSelectedCalendar()));
            }
            // Overlap is checked only when an initial range is known; otherwise the selection is
            // delivered unconditionally below.
            if (mInitBeginCalendar != null && mInitEndCalendar != null) {
                List<Calendar> selectCalendarRange1 = mCalendarView.getSelectCalendarRange();
                // Uses the same one-day fallback as above, so first and last are then the same
                // day.
                if (CommonUtils.isListEmpty(selectCalendarRange1)) {
                    selectCalendarRange1.add(mCalendarView.getSelectedCalendar());
                }
                Calendar firstDay = selectCalendarRange1.get(0);
                Calendar lastDay = selectCalendarRange1.get(selectCalendarRange1.size() - 1);
                // Each calendar's toString is parsed with pattern yyyyMMdd, and the resulting
                // dates are compared as millis through getTime.
                boolean overlaps = judgeTwoAreaOverlap(TimeFormatUtil.getDateByString(firstDay.toString(), "yyyyMMdd").getTime(),
                        TimeFormatUtil.getDateByString(lastDay.toString(), "yyyyMMdd").getTime(),
                        TimeFormatUtil.getDateByString(mInitBeginCalendar.toString(), "yyyyMMdd").getTime(),
                        TimeFormatUtil.getDateByString(mInitEndCalendar.toString(), "yyyyMMdd").getTime());
                // On overlap the listener gets the converted selection and the dialog closes.
                // Otherwise the listener is not called, and false makes onSureActionClick show the
                // toast.
                if (overlaps) {
                    mOnClickPositiveListener.onClickPositiveButton(listCalendar);
                    return true;
                }
                return false;
            }
            mOnClickPositiveListener.onClickPositiveButton(listCalendar);
        }
        return true;
    }


    /**
     * 判断两个时间区间是否存在交叉重叠
     *
     * @param aBeginTime 区间A开始时间
     * @param aEndTime   区间A结束时间
     * @param bBeginTime 区间B开始时间
     * @param bEndTime   区间B结束时间
     * @return 存在交叉重叠 true
     */
    private static boolean judgeTwoAreaOverlap(long aBeginTime, long aEndTime, long bBeginTime, long bEndTime) {
        // Equivalent to bBeginTime <= aEndTime && bEndTime >= aBeginTime, so touching ends count
        // as overlap. With days, A 1..5 and B 5..8 gives 5<=5 and 8>=1, so they overlap; B 6..8
        // fails 6<=5, so it does not. Each interval's begin must not be after its end.
        return !(!(bBeginTime <= aEndTime) || !(bEndTime >= aBeginTime));

    }


}
