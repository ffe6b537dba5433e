/*
 * A filter popup for an invoice list collects an amount range, one verification state, optional
 * ticket-type and consume-type selections, and either a relative date range or a single month.
 * When the confirm button is pressed, these values go to a CallBack. The constructor wires the
 * views, builds the two fixed grids (state and filter toggles) and configures both date widgets.
 * The ticket-type and consume-type lists are supplied later through the chainable setters. Every
 * choice lives in the select flags of the items held by the four adapters; the getters read those
 * flags, and reset clears them. The selected tab decides which date widget is shown and which date
 * arguments onSure receives.
 */
package com.telneria.model.quota.ui.popupwindow;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obrenex.picker.DatePickerView;
import com.obrenex.picker.base.BaseDatePickerView;
import com.obrenex.picker.listener.OnDateSelectedListener;
import com.obrenex.wheelview.WheelView;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonGridItemDecoration;
import com.telneria.lib.common.module_base.utils.inputfilter.MoneyFilter;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszDataQueryStringDictionaryByKey;
import com.telneria.model.quota.ui.adapter.XszQuotaStringDictionaryByKeyPopupWindowAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class XszQuotaInvoiceListPopupWindow extends BasePopupWindow {

    /**
     * Pattern for the range start and end strings produced by formatDate, giving a four-digit
     * year, two-digit month and two-digit day joined by dashes.
     */
    private static final String DATE_PATTERN_DAY = "yyyy-MM-dd";
    /**
     * Package-private and possibly null; while it is null, the confirm button does nothing at all.
     */
    CallBack callBack;
    private RecyclerView mRecyclerViewChoseState;
    private RecyclerView mRecyclerViewChoseFilter;
    private RecyclerView mRecyclerViewChoseTicket;
    private RecyclerView mRecyclerViewChoseConsume;
    private EditText mEdMin;
    private EditText mEdMax;
    private TextView mTvChoseTicket;
    private TextView mTvChoseConsume;
    /**
     * mAdapterState and mAdapterFilter are created in the constructor. The invoice-type and
     * consume-type adapters stay null until their setters run, so getSelect and resetAdapter must
     * tolerate null.
     */
    private XszQuotaStringDictionaryByKeyPopupWindowAdapter mAdapterState;
    private XszQuotaStringDictionaryByKeyPopupWindowAdapter mAdapterFilter;
    private XszQuotaStringDictionaryByKeyPopupWindowAdapter mInvoiceTypeAdapter;
    private XszQuotaStringDictionaryByKeyPopupWindowAdapter mConsumeTypeAdapter;

    private WheelView<String> mWvRange;
    private DatePickerView mDpvDate;

    private SegmentTabLayout mTabLayout;
    /**
     * Tab 0 shows the range wheel and tab 1 shows the month picker; the confirm handler treats
     * only index 1 as month mode.
     */
    private String[] mTabs = {"按区间", "按月份"};
    /**
     * Month string in "yyyy-MM" form, kept by the picker listener and by reset, and rebuilt from
     * the picker on confirm in month mode.
     */
    private String mDate;

    /**
     * initView must run before anything else here, because the input filters, the tab setup,
     * initState and initFilter all dereference the view fields it assigns.
     */
    public XszQuotaInvoiceListPopupWindow(Context context) {
        super(context);
        setAlignBackground(true);
        // Stops the window from resizing or shifting when the keyboard opens for the amount
        // fields.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initView();
        // Both amount fields get the same MoneyFilter arguments, so the minimum and maximum accept
        // identical input.
        mEdMin.setFilters(new InputFilter[]{new MoneyFilter(2, 1000000)});
        mEdMax.setFilters(new InputFilter[]{new MoneyFilter(2, 1000000)});
        mTabLayout.setTabData(mTabs);
        mTabLayout.setCurrentTab(0);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The two date widgets are mutually exclusive, and only the visible one's value is
                // sent on confirm.
                mWvRange.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mDpvDate.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        initState();
        initFilter();

        //------DatePickerView------
        mDpvDate.setShowLabel(true);
        mDpvDate.setLabelTextSize(2, 17);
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
        mDpvDate.setSpeedRatio(0.25f);
        // With the day wheel hidden, only year and month remain, matching the "yyyy-MM" value
        // built from this picker.
        mDpvDate.hideDayItem();

        mDpvDate.setSelectedDate(Calendar.getInstance());
        // Months can be chosen from the fixed bound in getMinRangeCalendar up to the current
        // month, and the picker starts on the current month.
        mDpvDate.setMinDateRange(getMinRangeCalendar());
        mDpvDate.setMaxDateRange(Calendar.getInstance());
        mDpvDate.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView datePicker, int year, int month, int day, Date date) {
                // Keeps mDate in step while scrolling, although the confirm handler recomputes it
                // from the picker anyway.
                mDate = FormatUtil.dateFormatWithFormat(date, "yyyy-MM");
            }
        });
        // Hidden at first because tab 0, the range wheel, is the starting tab.
        mDpvDate.setVisibility(View.GONE);
        //-------WheelView-----------

        List<String> types = new ArrayList<>();
        // Positions 0 to 4 of this list are the numbers getStartDateByRange and getEndDateByRange
        // branch on, so reordering or inserting entries changes the dates sent.
        types.add("全部");
        types.add("近一月");
        types.add("近三月");
        types.add("近半年");
        types.add("近一年");
        mWvRange.setData(types);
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
        mWvRange.setSpeedRatio(0.25f);
        mWvRange.setVisibility(View.VISIBLE);

        getContentView().findViewById(R.id.btn_reset).setOnClickListener(v -> reset());
        // Confirm reads every control and calls onSure without dismissing the popup; the callback
        // receives the window so it can close it.
        getContentView().findViewById(R.id.btn_sure).setOnClickListener(v -> {
            if (callBack != null) {
                if (1 == mTabLayout.getCurrentTab()) {
                    // Builds year-month from the picker's current wheels rather than trusting the
                    // listener, then passes it through DateUtils with the same input and output
                    // pattern.
                    mDate = DateUtils.formatStringDate(mDpvDate.getSelectedYear() + "-" + mDpvDate.getSelectedMonth(), "yyyy-MM", "yyyy-MM");
                    // Month mode sends mDate with null start and end; range mode sends a null
                    // month with start and end, both of which are null when the wheel is on
                    // position 0.
                    callBack.onSure(this, mEdMin.getText().toString().trim(), mEdMax.getText().toString().trim(), getSelectState(), getSelect(mInvoiceTypeAdapter, "0"), getSelect(mConsumeTypeAdapter, "1"), mDate, null, null);
                } else {
                    String startDateByRange = getStartDateByRange();
                    String endDateByRange = getEndDateByRange();
                    callBack.onSure(this, mEdMin.getText().toString().trim(), mEdMax.getText().toString().trim(), getSelectState(), getSelect(mInvoiceTypeAdapter, "0"), getSelect(mConsumeTypeAdapter, "1"), null, startDateByRange, endDateByRange);
                }
            }
        });

    }

    @Override
    public View onCreateContentView() {
        // The layout inflated here must contain every id that initView and the button lookups
        // search for.
        return createPopupById(R.layout.xsz_quota_popup_invoice_list);
    }

    /**
     * Builds two toggles with codes "0" (ticket type) and "1" (consume type). getSelect finds a
     * toggle by comparing these codes with its businessTypeCode argument, so the codes must stay
     * in step.
     */
    private void initFilter() {
        List<XszDataQueryStringDictionaryByKey> filters = new ArrayList<>(2);
        XszDataQueryStringDictionaryByKey dataQueryStringDictionaryByKey = new XszDataQueryStringDictionaryByKey();
        dataQueryStringDictionaryByKey.setName("指定票证类型");
        dataQueryStringDictionaryByKey.setCode("0");
        dataQueryStringDictionaryByKey.setBusinessTypeName("指定票证类型");
        dataQueryStringDictionaryByKey.setBusinessTypeCode("0");
        filters.add(dataQueryStringDictionaryByKey);

        XszDataQueryStringDictionaryByKey dataQueryStringDictionaryByKey1 = new XszDataQueryStringDictionaryByKey();
        dataQueryStringDictionaryByKey1.setName("指定消费类型");
        dataQueryStringDictionaryByKey1.setCode("1");
        dataQueryStringDictionaryByKey1.setBusinessTypeName("指定消费类型");
        dataQueryStringDictionaryByKey1.setBusinessTypeCode("1");
        filters.add(dataQueryStringDictionaryByKey1);
        mAdapterFilter = new XszQuotaStringDictionaryByKeyPopupWindowAdapter(0, filters);
        mRecyclerViewChoseFilter.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewChoseFilter.setAdapter(mAdapterFilter);
        mRecyclerViewChoseFilter.addItemDecoration(new XszCommonGridItemDecoration(getContext(), 3, 33));
        ((SimpleItemAnimator) mRecyclerViewChoseFilter.getItemAnimator()).setSupportsChangeAnimations(false);

        // Each toggle flips independently and shows or hides its own title and grid. Hiding a grid
        // keeps its item selections, but getSelect ignores them while the toggle is off.
        mAdapterFilter.setOnItemClickListener((adapter, view, position) -> {
            XszDataQueryStringDictionaryByKey item = (XszDataQueryStringDictionaryByKey) adapter.getItem(position);
            item.setSelect(!item.isSelect());
            adapter.notifyItemChanged(position);
            if ("0".equals(item.getCode())) {
                mTvChoseTicket.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                mRecyclerViewChoseTicket.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            } else if ("1".equals(item.getCode())) {
                mTvChoseConsume.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                mRecyclerViewChoseConsume.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Two verification-state items with codes "0" and "1". No click listener is attached here;
     * getSelectState reads only each item's select flag.
     */
    private void initState() {
        List<XszDataQueryStringDictionaryByKey> states = new ArrayList<>(2);
        XszDataQueryStringDictionaryByKey dataQueryStringDictionaryByKey = new XszDataQueryStringDictionaryByKey();
        dataQueryStringDictionaryByKey.setName("待核销");
        dataQueryStringDictionaryByKey.setCode("0");
        dataQueryStringDictionaryByKey.setBusinessTypeName("待核销");
        dataQueryStringDictionaryByKey.setBusinessTypeCode("0");
        states.add(dataQueryStringDictionaryByKey);
        XszDataQueryStringDictionaryByKey dataQueryStringDictionaryByKey1 = new XszDataQueryStringDictionaryByKey();
        dataQueryStringDictionaryByKey1.setName("已核销");
        dataQueryStringDictionaryByKey1.setCode("1");
        dataQueryStringDictionaryByKey1.setBusinessTypeName("已核销");
        dataQueryStringDictionaryByKey1.setBusinessTypeCode("1");
        states.add(dataQueryStringDictionaryByKey1);
        mAdapterState = new XszQuotaStringDictionaryByKeyPopupWindowAdapter(0, states);
        mRecyclerViewChoseState.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewChoseState.setAdapter(mAdapterState);
        mRecyclerViewChoseState.addItemDecoration(new XszCommonGridItemDecoration(getContext(), 3, 33));
        ((SimpleItemAnimator) mRecyclerViewChoseState.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initView() {
        mRecyclerViewChoseState = getContentView().findViewById(R.id.recycler_view_state);
        mRecyclerViewChoseFilter = getContentView().findViewById(R.id.recycler_view_filter);
        mEdMin = getContentView().findViewById(R.id.ed_money_min);
        mEdMax = getContentView().findViewById(R.id.ed_money_max);
        mTabLayout = getContentView().findViewById(R.id.tabLayout);
        mDpvDate = getContentView().findViewById(R.id.dpv_date);
        mWvRange = getContentView().findViewById(R.id.wv_range);
        mTvChoseTicket = getContentView().findViewById(R.id.tv_chose_ticket);
        mRecyclerViewChoseTicket = getContentView().findViewById(R.id.recycler_view_ticket);
        mTvChoseConsume = getContentView().findViewById(R.id.tv_chose_consume);
        mRecyclerViewChoseConsume = getContentView().findViewById(R.id.recycler_view_consume);
    }

    /**
     * Changes only the year and month of the current moment, so the day and time of day are kept.
     */
    private Calendar getMinRangeCalendar() {
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.set(Calendar.YEAR, 2017);
        rangeStart.set(Calendar.MONTH, Calendar.JANUARY);
        return rangeStart;
    }

    /**
     * Counts back from now according to the wheel position. For example, position 2 subtracts
     * three months, and position 4 subtracts a year. Calendar.add clamps the day: from the 31st,
     * one month back into a 30-day month lands on the 30th. Position 0, or any unknown position,
     * returns null, meaning no lower bound.
     */
    private String getStartDateByRange() {
        String startDate = null;
        Calendar calendar = Calendar.getInstance();
        // 获取当前系统时间
        int curPos = mWvRange.getSelectedItemPosition();
        if (curPos == 1) {
            calendar.add(Calendar.MONTH, -1);
        } else if (curPos == 2) {
            calendar.add(Calendar.MONTH, -3);
        } else if (curPos == 3) {
            calendar.add(Calendar.MONTH, -6);
        } else if (curPos == 4) {
            calendar.add(Calendar.YEAR, -1);
        } else {
            return null;
        }
        startDate = formatDate(calendar.getTime(), DATE_PATTERN_DAY);//获取日期
        return startDate;
    }

    /**
     * Any position except 0 ends the range today, so the range runs from getStartDateByRange's
     * result to the current day; position 0 returns null to match the null start.
     */
    private String getEndDateByRange() {
        String dateStr = null;
        int curPos = mWvRange.getSelectedItemPosition();
        if (curPos == 0) {
            return null;
        } else {
            dateStr = formatDate(getCurrentDate(), DATE_PATTERN_DAY);
        }

        return dateStr;
    }

    private Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return c.getTime();
    }

    /**
     * Creates a new SimpleDateFormat on each call with the default locale, so no formatter is
     * shared between calls.
     */
    private String formatDate(Date date, String format) {
        String dateStr = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * Returns a state code only when exactly one state is selected. Selecting none or both returns
     * null, which leaves the state unfiltered. With exactly one item, the join loop yields just
     * that code with no comma.
     */
    private String getSelectState() {
        if (mAdapterState == null || mAdapterState.getData() == null) {
            return null;
        }
        List<XszDataQueryStringDictionaryByKey> states = mAdapterState.getData();
        List<XszDataQueryStringDictionaryByKey> stateSelects = new ArrayList<>(states.size());
        for (XszDataQueryStringDictionaryByKey state : states) {
            if (state.isSelect()) {
                stateSelects.add(state);
            }
        }
        if (stateSelects.isEmpty() || stateSelects.size() >= 2) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        int size = stateSelects.size();
        for (int i = 0; i < size; i++) {
            sb.append(stateSelects.get(i).getCode() + "");
            if (i != size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * First looks up the toggle whose code equals businessTypeCode; if that toggle is off, the
     * result is null whatever the grid holds. If no toggle matches, the check is skipped. The
     * selected items are then joined with commas, using the name when the code is empty; for
     * example, codes "A" and "B" give "A,B", and nothing selected gives null.
     */
    private String getSelect(BaseQuickAdapter adapter, String businessTypeCode) {
        if (mAdapterFilter == null || mAdapterFilter.getData() == null) {
            return null;
        }
        List<XszDataQueryStringDictionaryByKey> filters = mAdapterFilter.getData();
        for (XszDataQueryStringDictionaryByKey filter : filters) {
            if (businessTypeCode.equals(filter.getCode())) {
                if (!filter.isSelect()) {
                    return null;
                }
                break;
            }
        }
        if (adapter == null || adapter.getData() == null) {
            return null;
        }

        List<XszDataQueryStringDictionaryByKey> typess = adapter.getData();
        List<XszDataQueryStringDictionaryByKey> typeSelects = new ArrayList<>();
        for (XszDataQueryStringDictionaryByKey types : typess) {
            if (types.isSelect()) {
                typeSelects.add(types);
            }
        }
        if (typeSelects.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        int size = typeSelects.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(typeSelects.get(i).getCode())) {
                sb.append(typeSelects.get(i).getName());
            } else {
                sb.append(typeSelects.get(i).getCode());
            }

            if (i != size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Returns every control to its starting state: empty amounts, all select flags cleared, both
     * type sections hidden, tab 0 and wheel position 0.
     */
    private void reset() {
        mEdMin.setText("");
        mEdMax.setText("");
        resetAdapter(mAdapterState);
        resetAdapter(mAdapterFilter);
        resetAdapter(mInvoiceTypeAdapter);
        resetAdapter(mConsumeTypeAdapter);
        mTvChoseTicket.setVisibility(View.GONE);
        mRecyclerViewChoseTicket.setVisibility(View.GONE);
        mTvChoseConsume.setVisibility(View.GONE);
        mRecyclerViewChoseConsume.setVisibility(View.GONE);
        if (mDpvDate != null) {
            mDpvDate.setSelectedDate(Calendar.getInstance());
            // mDate is set to the current month so that it again matches the picker, which was
            // just moved back to today.
            mDate = FormatUtil.getCurrentTimeForPattern("yyyy-MM");
            mWvRange.setSelectedItemPosition(0);
            mTabLayout.setCurrentTab(0);
            mDpvDate.setVisibility(View.GONE);
            mWvRange.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chainable. The first call creates the adapter and sets up the grid, and later calls replace
     * the data. The adapter gets its own copy of the list, while the items themselves are shared.
     */
    public XszQuotaInvoiceListPopupWindow setInvoiceTypeRVData(List<XszDataQueryStringDictionaryByKey> datas) {
        mInvoiceTypeAdapter = (XszQuotaStringDictionaryByKeyPopupWindowAdapter) setRVData(mInvoiceTypeAdapter, mRecyclerViewChoseTicket, datas);
        return this;
    }

    public XszQuotaInvoiceListPopupWindow setConsumeTypeRVData(List<XszDataQueryStringDictionaryByKey> datas) {
        mConsumeTypeAdapter = (XszQuotaStringDictionaryByKeyPopupWindowAdapter) setRVData(mConsumeTypeAdapter, mRecyclerViewChoseConsume, datas);
        return this;
    }

    private BaseQuickAdapter setRVData(BaseQuickAdapter adapter, RecyclerView rv, List<XszDataQueryStringDictionaryByKey> datas) {
        // A null list becomes an empty one, so the adapter never holds null.
        List<XszDataQueryStringDictionaryByKey> datas_ = new ArrayList<>(datas != null ? datas.size() : 1);
        if (datas != null) {
            datas_.addAll(datas);
        }
        if (adapter == null) {
            adapter = new XszQuotaStringDictionaryByKeyPopupWindowAdapter(0, datas_);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rv.setAdapter(adapter);
            // Decoration and animator settings are applied only when the adapter is created, so
            // repeated setter calls do not stack spacing decorations.
            rv.addItemDecoration(new XszCommonGridItemDecoration(getContext(), 3, 33));
            ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            adapter.setNewData(datas_);
        }
        return adapter;
    }

    /**
     * Clears the flag on each existing item in place, then hands the adapter a new list holding
     * the same items so that it redraws; null or empty adapters are skipped.
     */
    private void resetAdapter(BaseQuickAdapter adapter) {
        if (adapter == null || CommonUtils.isListEmpty(adapter.getData())) {
            return;
        }
        List<XszDataQueryStringDictionaryByKey> datas = adapter.getData();
        List<XszDataQueryStringDictionaryByKey> datas_ = new ArrayList<>(adapter.getData().size());
        for (XszDataQueryStringDictionaryByKey s : datas) {
            s.setSelect(false);
            datas_.add(s);
        }
        adapter.setNewInstance(datas_);
    }

    /**
     * Chainable with the data setters; replacing the callback affects only later confirm presses.
     */
    public XszQuotaInvoiceListPopupWindow setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the content down from one own-height above its place to its resting position over
        // 200 ms.
        TranslateAnimation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        showAnimation.setDuration(200);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides back up by one own-height over 100 ms. fillAfter keeps the content at the end
        // position, so it does not jump back before the window closes.
        TranslateAnimation dismissAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
        dismissAnimation.setDuration(100);
        dismissAnimation.setFillAfter(true);
        return dismissAnimation;
    }

    /**
     * In onSure, any null string means that filter is not set. The amounts are trimmed raw text
     * and may be empty, and date is used only in month mode, while startTime and endTime are used
     * only in range mode.
     */
    public interface CallBack {
        void onSure(XszQuotaInvoiceListPopupWindow window, String minMoney, String maxMoney, String state, String ticketType, String consumeType
                , String date, String startTime, String endTime);
    }
}
