/*
 * Binds each carbon-copy recipient record to one row, showing only the recipient name after it
 * passes through StringUtils.subName.
 */
package com.telneria.lib.common.module_base.approval.ui.adapter;

import androidx.annotation.Nullable;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.approval.response.XszCopytoBeanResponse;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 审批抄送人
 */
public class XszApprovalCopyDetailAdaper extends BaseQuickAdapter<XszCopytoBeanResponse, BaseViewHolder> {

    /**
     * Rows always use the xsz_approval_copy_detail_item layout, whatever layout id the caller
     * passes.
     */
    public XszApprovalCopyDetailAdaper(int layoutResId, @Nullable List<XszCopytoBeanResponse> data) {
        super(R.layout.xsz_approval_copy_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszCopytoBeanResponse item) {
        // Only ccUserName is read, so no other recipient field reaches the row.
        helper.setText(R.id.tvName, StringUtils.subName(item.ccUserName));
    }
}
