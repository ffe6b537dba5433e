/*
 * Bottom-anchored filter popup for the quota home screen that collects a subject, an application
 * status and a year-month. The constructor finds the views, configures the month picker, then
 * attaches a three-column grid adapter to each list. The status list gets four fixed entries,
 * while subjects arrive later through setSubjectListData. mDate is shared state: it is set to the
 * current month at start and on reset, and rewritten by the picker listener. Confirm passes the
 * first selected item of each adapter, plus mDate, to the CallBack.
 */
package com.telneria.model.quota.ui.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obrenex.picker.DatePickerView;
import com.obrenex.picker.base.BaseDatePickerView;
import com.obrenex.picker.listener.OnDateSelectedListener;
import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonGridItemDecoration;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszQuotaCustomHomePopWindowBean;
import com.telneria.model.quota.ui.adapter.XszQuotaHomePopWindowAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * desc   : 模块:额度主页-自定义-筛选弹框
 * <pre>
 * @方法说明：
 * 属性名                  属性说明
 * mRecyclerViewSubject    主题分类集合
 * mAdapterSubject         添加数据适配器
 * mRecyclerViewState      申请状态集合
 * mAdapterState           添加数据适配器
 * mDate                   年月传值
 * </pre>
 */
public class XszQuotaHomePopupWindow extends BasePopupWindow {

    private RecyclerView mRecyclerViewSubject;
    /**
     * Holds the subject entries built from UserQuotaTypeListBean; it stays empty until
     * setSubjectListData runs.
     */
    private XszQuotaHomePopWindowAdapter mAdapterSubject;
    private RecyclerView mRecyclerViewState;
    /**
     * Holds the four fixed status entries filled by setStateListData.
     */
    private XszQuotaHomePopWindowAdapter mAdapterState;
    /**
     * Selected month as a "yyyy-MM" string; this is the value handed to onSure.
     */
    private String mDate;
    private DatePickerView mDpvDate;
    /**
     * Optional receiver of the confirm action; with none set, confirm does nothing. It can also be
     * assigned through setCallBack.
     */
    CallBack callBack;

    /**
     * The base class builds the content view from this layout, and initView looks up its ids.
     */
    @Override
    public View onCreateContentView() {
        //设置view的样式
        return createPopupById(R.layout.xsz_quota_popup_home);
    }

    /**
     * initView must run first, because initDatePickerView and the adapter setup below dereference
     * the views it finds.
     */
    public XszQuotaHomePopupWindow(Context context) {
        super(context);
        //设置弹框位置bottom
        setPopupGravity(Gravity.BOTTOM);
        //设置触摸外部不消失
        setOutSideDismiss(false);
        //赋值
        initView();
        //初始化时间选择器
        initDatePickerView();
        //适配器集合-申请主题
        mAdapterSubject = new XszQuotaHomePopWindowAdapter();
        // The subject grid shows three items per row.
        mRecyclerViewSubject.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewSubject.addItemDecoration(new XszCommonGridItemDecoration(getContext(), 3, 33));
        ((SimpleItemAnimator) mRecyclerViewSubject.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewSubject.setAdapter(mAdapterSubject);
        //适配器集合-申请状态
        mAdapterState = new XszQuotaHomePopWindowAdapter();
        mRecyclerViewState.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewState.addItemDecoration(new XszCommonGridItemDecoration(getContext(), 3, 33));
        ((SimpleItemAnimator) mRecyclerViewState.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewState.setAdapter(mAdapterState);
        // This must run after mAdapterState is created, since setStateListData writes into it.
        setStateListData();
        //点击事件-重置
        getContentView().findViewById(R.id.btn_reset).setOnClickListener(v -> reset());
        //点击事件-确认
        getContentView().findViewById(R.id.btn_sure).setOnClickListener(v -> {
            if (callBack != null) {
                // Either bean may be null when nothing in that list is selected. The popup itself
                // is passed along with the month string.
                callBack.onSure(this, getSelectData(mAdapterSubject), getSelectData(mAdapterState), mDate);
            }
        });
    }

    /**
     * <pre>
     * @方法说明：
     *
     * 获取被选中的数据
     * @param baseQuickAdapter
     * @return
     * </pre>
     */
    private XszQuotaCustomHomePopWindowBean getSelectData(BaseQuickAdapter baseQuickAdapter) {
        // The raw adapter type means items are taken as XszQuotaCustomHomePopWindowBean. It
        // returns the first selected item, or null when none is selected or the list is empty.
        List<XszQuotaCustomHomePopWindowBean> data = baseQuickAdapter.getData();
        for (XszQuotaCustomHomePopWindowBean datum : data) {
            if (datum.isSelect) {
                return datum;
            }
        }
        return null;
    }

    /**
     * <pre>
     * @方法说明：
     * 设置状态数据集
     * </pre>
     */
    private void setStateListData() {
        // Display labels are paired with status codes 3, 2, 4 and 5, in that order.
        List<XszQuotaCustomHomePopWindowBean> data = new ArrayList<>(5);
        data.add(new XszQuotaCustomHomePopWindowBean("已通过", "3"));
        data.add(new XszQuotaCustomHomePopWindowBean("审批中", "2"));
        data.add(new XszQuotaCustomHomePopWindowBean("未通过", "4"));
        data.add(new XszQuotaCustomHomePopWindowBean("已撤回", "5"));
        mAdapterState.setNewInstance(data);
    }

    /**
     * <pre>
     * @方法说明：
     * 重置：恢复未选中，恢复当前年月
     * </pre>
     */
    public void reset() {
        // Clears the selections in both grids through the adapter's own reset.
        mAdapterSubject.reset();
        mAdapterState.reset();
        // The picker and mDate are reset together only when the picker view exists; otherwise
        // mDate keeps its last value.
        if (mDpvDate != null) {
            mDpvDate.setSelectedDate(Calendar.getInstance());
            mDate = FormatUtil.getCurrentTimeForPattern("yyyy-MM");
        }
    }

    /**
     * <pre>
     * @方法说明：赋值
     * </pre>
     */
    private void initView() {
        mRecyclerViewSubject = (RecyclerView) getContentView().findViewById(R.id.recyclerViewSubject);
        mRecyclerViewState = (RecyclerView) getContentView().findViewById(R.id.recyclerViewState);
        mDpvDate = (DatePickerView) getContentView().findViewById(R.id.dpvDate);
    }

    /**
     * <pre>
     * @方法说明：
     * 初始化时间选择器
     * 查询月份：默认本月,起报时间2017.1开始,结束时间默认现在
     * </pre>
     */
    private void initDatePickerView() {
        // mDate starts at the current month to match the picker's initial selection, so confirming
        // without scrolling still passes a month.
        mDate = FormatUtil.getCurrentTimeForPattern("yyyy-MM");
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
        // Only the year and month columns remain, matching the "yyyy-MM" value kept in mDate.
        mDpvDate.hideDayItem();
        //设置初始选中当前年月
        mDpvDate.setSelectedDate(Calendar.getInstance());
        //设置范围开始年2017.01
        mDpvDate.setMinDateRange(getMinRangeCalendar());
        //设置范围结束年当前
        mDpvDate.setMaxDateRange(Calendar.getInstance());
        // Each selection rewrites mDate from the picked Date; the separate year, month and day
        // ints are not used.
        mDpvDate.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date) {
                mDate = FormatUtil.dateFormatWithFormat(date, "yyyy-MM");
            }
        });
    }

    /**
     * <pre>
     * @方法说明：
     * 月份起始
     * 起始时间：2017年1月
     * </pre>
     *
     * @return java.util.Calendar
     */
    private Calendar getMinRangeCalendar() {
        // Starts from the current time and overwrites only YEAR and MONTH (0 is January), so day
        // and time stay as now. The picker uses this calendar as its lower bound.
        Calendar calender = Calendar.getInstance();
        calender.set(Calendar.YEAR, 2017);
        calender.set(Calendar.MONTH, 0);
        return calender;
    }

    /**
     * <pre>
     * @方法说明：
     * 给主题类型集合添加数据
     * 转型
     * 添加数据
     * </pre>
     *
     * @param userQuotaTypeList
     * @return com.telneria.model.quota.ui.popupwindow.XszQuotaHomePopupWindow
     */
    public XszQuotaHomePopupWindow setSubjectListData(List<XszQueryQuotaTypeResponse.UserQuotaTypeListBean> userQuotaTypeList) {
        // Returns early when the view or adapter is missing. Returning this allows chaining with
        // setCallBack.
        if (mRecyclerViewSubject == null || mAdapterSubject == null) {
            return this;
        }
        if (userQuotaTypeList != null) {
            // Each quota type maps its name to the label and its code to the value; the capacity
            // is the list size plus one.
            List<XszQuotaCustomHomePopWindowBean> subjectList = new ArrayList<>(userQuotaTypeList.size() + 1);
            for (XszQueryQuotaTypeResponse.UserQuotaTypeListBean data : userQuotaTypeList) {
                XszQuotaCustomHomePopWindowBean windowBean = new XszQuotaCustomHomePopWindowBean(data.quotaTypeName, data.quotaTypeCode);
                subjectList.add(windowBean);
            }
            mAdapterSubject.setNewInstance(subjectList);
        } else {
            // A null list empties the subject grid rather than leaving earlier entries in place.
            mAdapterSubject.setNewInstance(new ArrayList<XszQuotaCustomHomePopWindowBean>(1));
        }
        return this;
    }

    public XszQuotaHomePopupWindow setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Receives the confirm result: the popup, the chosen subject, the chosen status and the
     * "yyyy-MM" month.
     */
    public interface CallBack {
        void onSure(XszQuotaHomePopupWindow popupWindow, XszQuotaCustomHomePopWindowBean subjectBean, XszQuotaCustomHomePopWindowBean stateBean, String date);
    }

}
