/*
 * Shows a fixed row of five application shortcut labels, each bound into one text view of the head
 * item layout.
 */
package com.telneria.model.home.adapter;

import com.telneria.model.home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XszApplyHeadAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public XszApplyHeadAdapter() {
            super(R.layout.xsz_main_item_home_apply_head);
        List<String> list = new ArrayList<>();
        list.add("发起申请");
        list.add("我申批的");
        list.add("我提交的");
        list.add("审批统计");
        list.add("更多");
        // The list is installed during construction, so the adapter holds its five items before
        // any data call from outside.
        setNewInstance(list);

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_tax_detail,item);
        }

    }
