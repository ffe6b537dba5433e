/*
 * Binds the monthly quota list to a fixed item layout. convert writes no item data, so every row
 * shows what the layout itself defines.
 */
package com.telneria.model.home.adapter;

import com.telneria.lib.common.module_base.bean.response.XszDataMonthQuotaListBean;
import com.telneria.model.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 当前补贴额度
 * @ClassName XszGoOutSubsidiesSubsiesAdapter
 */
public class XszGoOutSubsidiesSubsiesAdapter extends BaseQuickAdapter<XszDataMonthQuotaListBean.DataBean, BaseViewHolder> {

    public XszGoOutSubsidiesSubsiesAdapter() {
        super(R.layout.xsz_main_item_go_out_subsieds_current_subsieds);
    }

    /**
     * The empty body means DataBean fields never reach the row's views.
     */
    @Override
    protected void convert(BaseViewHolder helper, XszDataMonthQuotaListBean.DataBean item) {
    }
}
