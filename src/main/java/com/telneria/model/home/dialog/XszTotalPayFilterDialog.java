/*
 * A bottom dialog that lets the user pick one income or spending filter from a three-column grid
 * and returns it on confirm. setData builds the list: a quick-filter section (all income, all
 * spending, and the transport and refund entries when found), then an income section and a
 * spending section, each under a title row and led by an "all" entry. Selection is one isSelect
 * flag per bean, kept single by lastSelectPosition, which setData, the cancel button and cell taps
 * all update. init must have created the adapter before setData runs, and confirming dismisses and
 * passes getSelectBean() to the callback.
 */
package com.telneria.model.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.model.home.R;
import com.telneria.model.home.entity.XszTotalPayFilterBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XszTotalPayFilterDialog extends XszBaseMvpUrlDialog<CommonPresenter> implements View.OnClickListener {

    RecyclerView recyclerViewFilter;
    TextView tvCancel;
    TextView tvSure;

    private XszTotalPayFilterAdapter filterAdapter;

    private int fastPosition = -1;
    private int incomePosition = -1;
    private int spendPosition = -1;

    /**
     * Adapter index of the selected cell; a tap clears the item at this index before marking the
     * new one, so it has to point at the selected bean. It is -1 until setData or cancel sets it.
     */
    private int lastSelectPosition = -1;
    /**
     * Set through setOnItemClickCallBack; when null, confirming only dismisses the dialog.
     */
    private OnItemClickCallBack onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszTotalPayFilterBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public XszTotalPayFilterDialog(@NonNull Context context) {
        super(context);
    }

    public XszTotalPayFilterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_main_dialog_total_pay_filter;
    }

    @Override
    protected void init() {
        super.init();
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);


        // 设置宽度
        DisplayMetrics dm = getCtx().getResources().getDisplayMetrics();
        // Height is four fifths of the screen, divided first in integer math: a 2340 px screen
        // gives 2340 / 5 = 468, times 4 = 1872 px. The width is the full display width.
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        getWindow().setLayout(dm.widthPixels, screenHeight / 5 * 4);

        recyclerViewFilter = findViewById(R.id.recyclerView_filter);
        ((SimpleItemAnimator) recyclerViewFilter.getItemAnimator()).setSupportsChangeAnimations(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getCtx(), 3);
        recyclerViewFilter.setLayoutManager(gridLayoutManager);
        filterAdapter = new XszTotalPayFilterAdapter();
        recyclerViewFilter.setAdapter(filterAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = filterAdapter.getItemViewType(position);
                // View types 0 and 2 take all three columns as full-width rows; any other type
                // takes one cell, so three filter buttons fit in a row.
                if (itemViewType == 0
                        || itemViewType == 2) {
                    return 3;
                }
                return 1;
            }
        });
    }

    /**
     * Returns the first bean whose name matches exactly through TextUtils.equals, or null when the
     * list is empty or nothing matches.
     */
    private XszTotalPayFilterBean getTotalPayFilterBeanByName(List<XszTotalPayFilterBean> beans, String name) {
        if (CommonUtils.isListEmpty(beans)) {
            return null;
        }
        for (XszTotalPayFilterBean bean : beans) {
            if (TextUtils.equals(name, bean.getBusinessTypeName())) {
                return bean;
            }
        }
        return null;
    }

    public void setData(List<XszTotalPayFilterBean> incomeBeans, List<XszTotalPayFilterBean> spendBeans) {
        // The transport entry is looked up among spending beans and the refund entry among income
        // beans, so each keeps its own side's meaning in the quick section.
        XszTotalPayFilterBean transportBean = getTotalPayFilterBeanByName(spendBeans, "交通出行");
        XszTotalPayFilterBean refundBean = getTotalPayFilterBeanByName(incomeBeans, "退款");


        List<XszTotalPayFilterBean> dataList = new ArrayList<>();

        dataList.add(new XszTotalPayFilterBean(XszTotalPayFilterBean.titleType, "快捷筛选"));
        // Income entries are tagged with income type 2 and spending entries with 1, both here and
        // in the category sections below.
        dataList.add(new XszTotalPayFilterBean(XszTotalPayFilterBean.fastFilter, "全部收入").setIncomeType(2));

        // Index 1, the quick "all income" entry, is the default selection.
        dataList.get(1).setSelect(true);

        dataList.add(new XszTotalPayFilterBean(XszTotalPayFilterBean.fastFilter, "全部支出").setIncomeType(1));
        // This bean is still in spendBeans and is added again by addAll below, so it appears in
        // both sections and both cells share one isSelect flag. setIncomeType changes the caller's
        // object.
        if (transportBean != null) {
            transportBean.setIncomeType(1);
            dataList.add(transportBean);
        }
        if (refundBean != null) {
            refundBean.setIncomeType(2);
            dataList.add(refundBean);
        }

        dataList.add(new XszTotalPayFilterBean(XszTotalPayFilterBean.titleType, "分类-收入"));
        dataList.add(new XszTotalPayFilterBean(XszTotalPayFilterBean.incomeFilter, "全部收入").setIncomeType(2));
        // addAll needs non-null lists here, although the lookup above accepts empty ones.
        dataList.addAll(incomeBeans);

        dataList.add(new XszTotalPayFilterBean(XszTotalPayFilterBean.titleType, "分类-支出"));
        dataList.add(new XszTotalPayFilterBean(XszTotalPayFilterBean.spendFilter, "全部支出").setIncomeType(1));
        dataList.addAll(spendBeans);
        // The last selected index wins. If no incoming bean is selected, this leaves
        // lastSelectPosition at 1.
        for (int i = 0; i < dataList.size(); i++) {
            XszTotalPayFilterBean bean = dataList.get(i);
            if (bean.isSelect) {
                lastSelectPosition = i;
            }
        }

        filterAdapter.setNewInstance(dataList);

    }

    /**
     * Returns the first bean marked selected in adapter order, or null if none is marked.
     */
    public XszTotalPayFilterBean getSelectBean() {
        List<XszTotalPayFilterBean> data = filterAdapter.getData();
        for (XszTotalPayFilterBean bean : data) {
            if (bean.isSelect) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            // Cancel resets the grid to the quick "all income" entry without closing the dialog.
            for (int i = 0; i < filterAdapter.getData().size(); i++) {
                XszTotalPayFilterBean bean = filterAdapter.getData().get(i);
                bean.isSelect = false;
                if (bean.getItemType() == XszTotalPayFilterBean.fastFilter && TextUtils.equals("全部收入", bean.getBusinessTypeName())) {
                    bean.isSelect = true;
                    lastSelectPosition = i;
                }
            }
            filterAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_sure) {
            // Dismisses first, then reports the selection with R.id.tv_sure as the id and 0 as the
            // position.
            dismiss();
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tv_sure, getSelectBean(), 0);
            }
        }

    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    public class XszTotalPayFilterAdapter extends BaseMultiItemQuickAdapter<XszTotalPayFilterBean, BaseViewHolder> {


        /**
         * Each item type maps to its layout, and the three filter types share one button layout.
         */
        public XszTotalPayFilterAdapter() {
            addItemType(XszTotalPayFilterBean.titleType, R.layout.xsz_main_item_total_pay_adapter_filter_head);
            addItemType(XszTotalPayFilterBean.secondInputFilter, R.layout.xsz_main_item_total_pay_adapter_filter_input);
            addItemType(XszTotalPayFilterBean.fastFilter, R.layout.xsz_main_item_total_pay_adapter_filter);
            addItemType(XszTotalPayFilterBean.incomeFilter, R.layout.xsz_main_item_total_pay_adapter_filter);
            addItemType(XszTotalPayFilterBean.spendFilter, R.layout.xsz_main_item_total_pay_adapter_filter);
        }


        @Override
        protected void convert(BaseViewHolder helper, XszTotalPayFilterBean item) {
            // The position is read at bind time and captured by the tap listener below. Every tap
            // calls notifyDataSetChanged, which rebinds each row, so the listeners get current
            // positions.
            int position = helper.getAdapterPosition();
            switch (helper.getItemViewType()) {
                case XszTotalPayFilterBean.titleType:
                    helper.setText(R.id.tv_title, item.getBusinessTypeName());

                    break;
                case XszTotalPayFilterBean.secondInputFilter:
                    helper.setText(R.id.tv_title, item.getBusinessTypeName());
                    helper.setText(R.id.et_low, item.lowAmount).setText(R.id.et_high, item.highAmount);
                    break;
                case XszTotalPayFilterBean.fastFilter:
                case XszTotalPayFilterBean.incomeFilter:
                case XszTotalPayFilterBean.spendFilter:

                    TextView tvFilter = helper.setText(R.id.tv_filter, item.getBusinessTypeName())
                            .setTextColor(R.id.tv_filter, ContextCompat.getColor(getContext(), item.isSelect ? R.color.white : R.color.c_63656B))
                            .setBackgroundResource(R.id.tv_filter, item.isSelect ? R.drawable.xsz_button_bg_blue_normal : R.drawable.xsz_button_bg_white_stroke_gray_normal)
                            .getView(R.id.tv_filter);

                    // Example: with index 1 selected, tapping index 5 clears 1, marks 5, stores 5,
                    // then rebinds so 5 shows white text on blue and the others gray text on a
                    // white outlined background.
                    tvFilter.setOnClickListener(v -> {
                        getItem(lastSelectPosition).isSelect = false;
                        item.isSelect = true;
                        lastSelectPosition = position;
                        notifyDataSetChanged();

                    });


                    break;
            }
        }
    }
}
