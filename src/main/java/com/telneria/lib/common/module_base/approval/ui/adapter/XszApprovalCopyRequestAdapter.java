/*
 * Shows the chosen copy recipients as rows with a name and an avatar. A tap removes a recipient,
 * but only while XszApprovalUtils reports a custom flow. The same isCustomFlow check also decides
 * whether each row's delete icon is visible, so the icon and tap-to-remove stay in step. The
 * adapter is its own item click listener.
 */
package com.telneria.lib.common.module_base.approval.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 审批页面申请
 */
public class XszApprovalCopyRequestAdapter  extends BaseQuickAdapter<XszEmpListBean, BaseViewHolder> implements OnItemClickListener {
    public XszApprovalCopyRequestAdapter(int layoutResId, @Nullable List<XszEmpListBean> data) {
        super(R.layout.xsz_approval_copy_request_item, data);
        // Self-registration sends every row tap to onItemClick below, which is where removal
        // happens.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszEmpListBean item) {
         // setGone(true) hides ivDel, so the delete icon appears only in a custom flow.
         helper.setText(R.id.tvName, item.empName)
                 .setGone(R.id.ivDel, !XszApprovalUtils.getInstall().isCustomFlow());
         // The same default header mipmap is passed for both trailing image arguments of
         // displayImage.
         GlideUtils.getInstance().displayImage(item.userLogoUrl, (ImageView) helper.getView(R.id.ivUserLogo), R.mipmap.xsz_icon_approval_normal_header, R.mipmap.xsz_icon_approval_normal_header);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Outside a custom flow the list is read-only, so a tap does nothing.
        if(!XszApprovalUtils.getInstall().isCustomFlow()){
            return;
        }
        // removeAt takes the tapped position, drops that recipient from the adapter's data and
        // notifies the list of the removal.
        removeAt(position);
    }
}
