/*
 * Shows String items in rows inflated from the apply-list item layout, starting from an empty
 * backing list that callers fill through the base adapter's data methods.
 */
package com.telneria.model.goout.adapter;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.model.goout.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

/**
 * 申请列表 Adapter
 */
public class XszGooutApplyListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Keeps the given callback in the raw-typed field; a later call replaces it and passing null
     * clears it.
     */
    public void setOnItemClickCallBack(OnItemClickCallBack<String> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }
    public XszGooutApplyListAdapter() {
        super(R.layout.xsz_goout_item_apply_list, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.getAdapterPosition();

    }
}
