/*
 * Shows the approvers' avatars and names inside one approval node on the request screen, and
 * remembers which node it belongs to. The parent adapter sets that node on each bind and reads it
 * back in its click handler to find the node, then refresh it or remove it.
 */
package com.telneria.lib.common.module_base.approval.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean;
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszApprovalPeopleRequestAdapterItemDetail extends BaseQuickAdapter<XszEmpListBean, BaseViewHolder> {

    public XszApprovalPeopleRequestAdapterItemDetail(@Nullable List<XszEmpListBean> data) {
        // Rows always use the xsz_approval_people_request_item_icon_detail layout.
        super(R.layout.xsz_approval_people_request_item_icon_detail, data);
    }

    /**
     * This stays null until the parent adapter first binds this grid.
     */
    private XszApprovalNodesBean mOriginalData;

    public void setOriginalData(XszApprovalNodesBean originalData) {
        mOriginalData = originalData;
    }

    public XszApprovalNodesBean getOriginalData() {
        return mOriginalData;
    }

    @Override
    protected void convert(BaseViewHolder helper, XszEmpListBean item) {
        // The delete icon shows only in a custom flow, matching the parent rule that a tap removes
        // an approver only then.
        helper.setText(R.id.tvName, item.empName)
                .setGone(R.id.ivDel, !XszApprovalUtils.getInstall().isCustomFlow());
        GlideUtils.getInstance().displayImage(item.userLogoUrl, (ImageView) helper.getView(R.id.ivUserLogo), R.mipmap.xsz_icon_approval_normal_header, R.mipmap.xsz_icon_approval_normal_header);
    }
}
