/*
 * Filter panel for a voucher list. The user enters a minimum and maximum amount, picks
 * verification states and order types from two grids, and chooses a time span. The span is either
 * a preset range on a wheel or a single year-month on a date picker, and a two-tab segment control
 * switches between them. The constructor binds the views through initView and wires the tabs,
 * picker, wheel and buttons; setRVData supplies the type grid and setCallBack registers the
 * receiver. Pressing confirm reads the widgets at that moment and passes everything to
 * CallBack.onSure, while reset returns each control to its starting state.
 */
package com.telneria.model.quota.ui.popupwindow;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obrenex.picker.base.BaseDatePickerView;
import com.obrenex.picker.listener.OnDateSelectedListener;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DateUtils;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonGridItemDecoration;
import com.telneria.lib.common.module_base.utils.inputfilter.MoneyFilter;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszDataQueryStringDictionaryByKey;
import com.telneria.model.quota.ui.adapter.XszQuotaStringDictionaryByKeyPopupWindowAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * 凭证列表筛选弹框
 */
public class XszQuotaOrderListPopupWindow extends BasePopupWindow {
    EditText mEdMin;
    EditText mEdMax;
    RecyclerView mRecyclerViewChoseOrderType;
    RecyclerView mRecyclerViewChoseOrderState;
    SegmentTabLayout mTabLayout;
    com.obrenex.picker.DatePickerView mDpvDate;
    com.obrenex.wheelview.WheelView<String> mWvRange;
    CallBack callBack;
    /**
     * Index 0 shows the range wheel and index 1 the month picker; onTabSelect and the confirm
     * handler both rely on this order.
     */
    private String[] mTabs = {"按区间", "按月份"};
    /**
     * Day-level pattern used for both ends of a preset range.
     */
    private static final String DATE_PATTERN_DAY = "yyyy-MM-dd";
    /**
     * Adapter for the order-type grid; it stays null until the first setRVData call, which is why
     * getSelectType and reset check for null.
     */
    private XszQuotaStringDictionaryByKeyPopupWindowAdapter mAdapter;
    private XszQuotaStringDictionaryByKeyPopupWindowAdapter mAdapterState;
    /**
     * Month chosen on the picker as "yyyy-MM". The picker listener and reset write it, but confirm
     * rebuilds it from the picker before sending it.
     */
    private String mDate;

    public XszQuotaOrderListPopupWindow(Context context) {
        super(context);
        setAlignBackground(true);
        // Keeps the popup layout unchanged when the soft keyboard opens for the amount fields.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Must run before any setup below, because every view field stays null until initView
        // looks it up in the content view.
        initView();
        mEdMin.setFilters(new InputFilter[]{new MoneyFilter(2, 1000000)});
        mEdMax.setFilters(new InputFilter[]{new MoneyFilter(2, 1000000)});

        //分段控制器
        mTabLayout.setTabData(mTabs);
        mTabLayout.setCurrentTab(0);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only one time control is visible at a time: tab 0 shows the wheel and any other
                // tab shows the month picker.
                mWvRange.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mDpvDate.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // 状态
        List<XszDataQueryStringDictionaryByKey> states = new ArrayList<>(2);
        XszDataQueryStringDictionaryByKey pending = new XszDataQueryStringDictionaryByKey();
        pending.setName("待核销");
        pending.setCode("0");
        pending.setBusinessTypeName("待核销");
        pending.setBusinessTypeCode("0");
        states.add(pending);
        XszDataQueryStringDictionaryByKey verified = new XszDataQueryStringDictionaryByKey();
        verified.setName("已核销");
        verified.setCode("1");
        verified.setBusinessTypeName("已核销");
        verified.setBusinessTypeCode("1");
        states.add(verified);

        mAdapterState = new XszQuotaStringDictionaryByKeyPopupWindowAdapter(0, states);
        mRecyclerViewChoseOrderState.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewChoseOrderState.setAdapter(mAdapterState);
        ((SimpleItemAnimator) mRecyclerViewChoseOrderState.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewChoseOrderState.addItemDecoration(new XszCommonGridItemDecoration(getContext(), 3, 33));
        //表单提交时间
        mDpvDate.setShowLabel(true);
        mDpvDate.setLabelTextSize(2, 17.0F);
        mDpvDate.setLabelTextColorRes(R.color.black);
        mDpvDate.setCurved(false);
        mDpvDate.setTextBoundaryMargin(16.0F, true);
        mDpvDate.setShowDivider(true);
        mDpvDate.setLineSpacing(10.0F, true);
        mDpvDate.setVisibleItems(5);
        mDpvDate.setTextSize(17.0F, true);
        mDpvDate.setSelectedItemTextColorRes(R.color.black);
        mDpvDate.setNormalItemTextColorRes(R.color.c_999999);
        mDpvDate.setDividerType(0);
        mDpvDate.setDividerHeight(1.0F);
        mDpvDate.setDividerColorRes(R.color.c_999999);
        mDpvDate.setDividerPaddingForWrap(10.0F, true);
        mDpvDate.setSpeedRatio(0.25F);
        // Only the year and month columns show, matching the "yyyy-MM" value that the month filter
        // sends.
        mDpvDate.hideDayItem();
        mDpvDate.setSelectedDate(Calendar.getInstance());
        // Selectable months run from the month getMinRangeCalendar builds up to the current month.
        mDpvDate.setMinDateRange(getMinRangeCalendar());
        mDpvDate.setMaxDateRange(Calendar.getInstance());
        mDpvDate.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView baseDatePickerView, int year, int month, int day, Date selectedDate) {
                mDate = FormatUtil.dateFormatWithFormat(selectedDate, "yyyy-MM");
            }
        });
        // Starts hidden because tab 0 is selected above, and tab 0 shows the wheel instead.
        mDpvDate.setVisibility(View.GONE);

        // 时间区间
        List<String> timeRange = new ArrayList<>(5);
        timeRange.add("全部");
        timeRange.add("近一月");
        timeRange.add("近三月");
        timeRange.add("近半年");
        timeRange.add("近一年");
        mWvRange.setData(timeRange);
        mWvRange.setCurved(false);
        mWvRange.setTextBoundaryMargin(16.0F, true);
        mWvRange.setShowDivider(true);
        mWvRange.setLineSpacing(10.0F, true);
        mWvRange.setVisibleItems(5);
        mWvRange.setTextSize(17.0F, true);
        mWvRange.setSelectedItemTextColorRes(R.color.black);
        mWvRange.setNormalItemTextColorRes(R.color.c_999999);
        mWvRange.setDividerType(0);
        mWvRange.setDividerHeight(1.0F);
        mWvRange.setDividerColorRes(R.color.c_999999);
        mWvRange.setDividerPaddingForWrap(10.0F, true);
        mWvRange.setSpeedRatio(0.25F);
        mWvRange.setVisibility(View.VISIBLE);

        getContentView().findViewById(R.id.btn_reset).setOnClickListener(v -> {
            reset();
        });
        getContentView().findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // Without a callback, confirm does nothing and the popup stays open.
            if (callBack == null) {
                return;
            }
            int currentTab = mTabLayout.getCurrentTab();
            // Month mode sends mDate with null range ends; range mode sends a null date with start
            // and end taken from the wheel.
            if (1 == currentTab) {
                // The value is rebuilt here from the picker's selected year and month, so whatever
                // the listener or reset stored is replaced. A year Y and month 5 are joined as
                // "Y-5" and then passed through DateUtils.formatStringDate with "yyyy-MM" as both
                // patterns.
                mDate = DateUtils.formatStringDate(mDpvDate.getSelectedYear() + "-" + mDpvDate.getSelectedMonth(), "yyyy-MM", "yyyy-MM");
                callBack.onSure(this, mEdMin.getText().toString().trim(), mEdMax.getText().toString().trim(), getSelectState(), getSelectType(), currentTab, mDate, null, null);
            } else {
                // At wheel position 0 both ends are null, so the callback receives no time bounds.
                String startDate = getStartDateByRange();
                String endDate = getEndDateByRange();
                callBack.onSure(this, mEdMin.getText().toString().trim(), mEdMax.getText().toString().trim(), getSelectState(), getSelectType(), currentTab, null, startDate, endDate);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.xsz_quota_popup_order_list);
    }

    private void initView() {
        mRecyclerViewChoseOrderState = (RecyclerView) getContentView().findViewById(R.id.recycler_view_state);
        mRecyclerViewChoseOrderType = (RecyclerView) getContentView().findViewById(R.id.recycler_view_chose_order_type);
        mEdMin = (EditText) getContentView().findViewById(R.id.ed_money_min);
        mEdMax = (EditText) getContentView().findViewById(R.id.ed_money_max);
        mTabLayout = (SegmentTabLayout) getContentView().findViewById(R.id.tabLayout);
        mDpvDate = (com.obrenex.picker.DatePickerView) getContentView().findViewById(R.id.dpv_date);
        mWvRange = (com.obrenex.wheelview.WheelView) getContentView().findViewById(R.id.wv_range);
    }

    /**
     * 获取最小时间区间
     */
    private Calendar getMinRangeCalendar() {
        // Only the year and month are overwritten, so the minimum keeps today's day of month and
        // time of day, falling on that day of January of that year.
        Calendar min = Calendar.getInstance();
        min.set(Calendar.YEAR, 2017);
        min.set(Calendar.MONTH, Calendar.JANUARY);
        return min;
    }


    /**
     * 获取起始部分时间
     */
    private String getStartDateByRange() {
        String startDate = null;
        Calendar calendar =Calendar.getInstance();
        // Each preset moves the current moment back, e.g. position 2 goes back three months and
        // keeps the day. Calendar clamps that day to the month's last day when it doesn't exist
        // there, so the 31st can become the 30th. A position outside 0 to 4 leaves null.
        switch (mWvRange.getSelectedItemPosition()) {
            case 0:
                startDate = null;
                break;
            case 1:
                calendar.add(Calendar.MONTH, -1);
                startDate = formatDate(calendar.getTime(), DATE_PATTERN_DAY);
                break;
            case 2:
                calendar.add(Calendar.MONTH, -3);
                startDate = formatDate(calendar.getTime(), DATE_PATTERN_DAY);
                break;
            case 3:
                calendar.add(Calendar.MONTH, -6);
                startDate = formatDate(calendar.getTime(), DATE_PATTERN_DAY);
                break;
            case 4:
                calendar.add(Calendar.YEAR, -1);
                startDate = formatDate(calendar.getTime(), DATE_PATTERN_DAY);
                break;
        }

        return startDate;
    }

    /**
     * 获取结束部分时间
     */
    private String getEndDateByRange() {
        String endDate = null;
        // Every position except 0 ends at the current day, formatted with the same day pattern as
        // the start.
        switch (mWvRange.getSelectedItemPosition()) {
            case 0:
                endDate = null; // all
                break;
            default:
                endDate = formatDate(getCurrentDate(), DATE_PATTERN_DAY);
                break;
        }

        return endDate;
    }

    private Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * 格式化时间
     */
    private String formatDate(Date date, String pattern) {
        // A new formatter is built on each call, using the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    /**
     * 设置数据
     */
    public XszQuotaOrderListPopupWindow setRVData(List<XszDataQueryStringDictionaryByKey> types) {
        // Copies the types into a fresh list; null input yields an empty grid.
        List<XszDataQueryStringDictionaryByKey> data = new ArrayList<>(types != null ? types.size() : 1);
        if (types != null) {
            data.addAll(types);
        }
        // Layout manager, decoration and animator setup happen only on the first call. Later calls
        // just swap the data, so the decoration isn't added a second time.
        if (mAdapter == null) {
            mAdapter = new XszQuotaStringDictionaryByKeyPopupWindowAdapter(0, data);
            mRecyclerViewChoseOrderType.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRecyclerViewChoseOrderType.setAdapter(mAdapter);
            mRecyclerViewChoseOrderType.addItemDecoration(new XszCommonGridItemDecoration(getContext(), 3, 33));
            ((SimpleItemAnimator) mRecyclerViewChoseOrderType.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            mAdapter.setNewInstance(data);
        }

        return this;
    }

    private String getSelectState() {
        if (mAdapterState == null || mAdapterState.getData() == null) {
            return null;
        }
        List<XszDataQueryStringDictionaryByKey> data = mAdapterState.getData();
        List<XszDataQueryStringDictionaryByKey> selectStates = new ArrayList<>(data.size());
        for (XszDataQueryStringDictionaryByKey orderInfoBean : data) {
            if (orderInfoBean.isSelect()) {
                selectStates.add(orderInfoBean);
            }
        }
        // Selecting none or both states means no state filter, so null is returned. Only a single
        // selection yields its code, e.g. "1" for the second state, so the join loop below only
        // ever appends one code.
        if (selectStates.isEmpty() || selectStates.size() >= 2) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int selectCount = selectStates.size();
        for (int i = 0; i < selectCount; i++) {
            sb.append("" + selectStates.get(i).getCode());
            if (i != selectCount - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private String getSelectType() {
        if (mAdapter == null || mAdapter.getData() == null) {
            return null;
        }
        List<XszDataQueryStringDictionaryByKey> data = mAdapter.getData();
        List<XszDataQueryStringDictionaryByKey> selectTypes = new ArrayList<>(data.size());
        for (XszDataQueryStringDictionaryByKey orderInfoBean : data) {
            if (orderInfoBean.isSelect()) {
                selectTypes.add(orderInfoBean);
            }
        }
        // No selected type gives null; otherwise the selected codes are joined in grid order with
        // commas, e.g. codes "3" and "7" give "3,7".
        if (selectTypes.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int selectCount = selectTypes.size();
        for (int i = 0; i < selectCount; i++) {
            sb.append("" + selectTypes.get(i).getCode());
            if (i != selectCount - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private void reset() {
        mEdMin.setText("");
        mEdMax.setText("");
        // Clears the selection flag on each item and gives the adapter a new list holding the same
        // objects, so the grid redraws them unselected.
        if (mAdapter != null && !CommonUtils.isListEmpty(mAdapter.getData())) {
            List<XszDataQueryStringDictionaryByKey> data = mAdapter.getData();
            List<XszDataQueryStringDictionaryByKey> list = new ArrayList<>(mAdapter.getData().size());
            for (XszDataQueryStringDictionaryByKey orderInfoBean : data) {
                orderInfoBean.setSelect(false);
                list.add(orderInfoBean);
            }
            mAdapter.setNewInstance(list);
        }
        if (mAdapterState != null && !CommonUtils.isListEmpty(mAdapterState.getData())) {
            List<XszDataQueryStringDictionaryByKey> data = mAdapterState.getData();
            List<XszDataQueryStringDictionaryByKey> list = new ArrayList<>(mAdapterState.getData().size());
            for (XszDataQueryStringDictionaryByKey orderInfoBean : data) {
                orderInfoBean.setSelect(false);
                list.add(orderInfoBean);
            }
            mAdapterState.setNewInstance(list);
        }

        // Puts the time controls back to the constructor's state: picker on the current moment,
        // wheel on position 0, and tab 0 with the wheel shown.
        if (mDpvDate !=null && mWvRange !=null){
            mDpvDate.setSelectedDate(Calendar.getInstance());
            mWvRange.setSelectedItemPosition(0);
            mTabLayout.setCurrentTab(0);
            mWvRange.setVisibility(View.VISIBLE);
            mDpvDate.setVisibility(View.GONE);
            // Set to the current month even though tab 0 is active; confirm rebuilds it from the
            // picker in any case.
            mDate = FormatUtil.getCurrentTimeForPattern("yyyy-MM");
        }
    }

    public XszQuotaOrderListPopupWindow setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from one full popup height above its place to its final position over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);

        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides back up by its own height in 100 ms; fill-after holds it at the end position
        // instead of snapping back before the window closes.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(100);
        animation.setFillAfter(true);
        return animation;
    }

    public interface CallBack {
        /**
         * rangeType is the tab index. 0 sends a null date with start and end from the wheel; 1
         * sends date as "yyyy-MM" with null start and end. Amounts are trimmed text and may be
         * empty.
         */
        void onSure(XszQuotaOrderListPopupWindow popupWindow, String minMoney, String maxMoney, String orderState, String orderType,
                    int rangeType, String date, String startDate, String endDate);
    }
}
