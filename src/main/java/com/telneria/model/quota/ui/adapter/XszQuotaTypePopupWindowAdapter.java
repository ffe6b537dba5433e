/*
 * Lists quota types with their remaining quota and pending-order count, keeping at most one
 * selected through each item's isSelect flag. setNewInstance finds the preselected row before the
 * list is shown. onItemClick moves the selection by clearing the old row and marking the new one,
 * repainting only those two rows.
 */
package com.telneria.model.quota.ui.adapter;

import android.view.View;
import android.widget.Button;

import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.quota.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * desc   : 模块：我的额度类别列表
 */
public class XszQuotaTypePopupWindowAdapter extends BaseQuickAdapter<XszQueryQuotaTypeResponse.DataBean, BaseViewHolder>
         implements OnItemClickListener {
    /**
     * -1 means no row is tracked as selected; any other value indexes the row whose isSelect is
     * true.
     */
    private int mSelectPosition = -1;

    public XszQuotaTypePopupWindowAdapter(int type) {
        super(R.layout.xsz_quota_item_type_popup);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, XszQueryQuotaTypeResponse.DataBean bean) {
        holder.setText(R.id.tv_quota_title, bean.quotaTypeName)
                .setText(R.id.tv_quota_content, "剩余额度：" + StringUtils.formatDecimal(bean.availableQuota) + "元" + "   待核销订单 " + bean.orderNum + " 笔");
        Button btn = holder.getView(R.id.btn);
        btn.setSelected(bean.isSelect);
    }

    @Override
    public void setNewInstance(List<XszQueryQuotaTypeResponse.DataBean> list) {
        // The index is recomputed before the list is swapped in. The first item with isSelect set
        // wins, and a null or empty list leaves the index at -1.
        mSelectPosition = -1;
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect) {
                    mSelectPosition = i;
                    break;
                }
            }
        }
        super.setNewInstance(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        XszQueryQuotaTypeResponse.DataBean item = getItem(position);
        // Tapping the selected row does nothing, so a selection can be moved but never cleared by
        // tapping.
        if (item.isSelect) {
            return;
        }
        // The old row is cleared only when one was tracked, since getItem(-1) is not a valid row.
        if (-1 != mSelectPosition) {
            XszQueryQuotaTypeResponse.DataBean bean = getItem(mSelectPosition);
            bean.isSelect = false;
            notifyItemChanged(mSelectPosition);
        }
        mSelectPosition = position;
        item.isSelect = true;
        notifyItemChanged(position);
    }
}
