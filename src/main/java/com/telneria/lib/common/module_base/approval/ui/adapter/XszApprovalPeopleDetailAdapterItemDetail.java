/*
 * Binds one approver inside an approval step: avatar, name, a status icon and status text mapped
 * from taskState, the time, an optional comment and an optional grid of attachment images. The
 * comment and the attachments each hide as a title-plus-content pair when their source is empty.
 * The attachment grid is a nested RecyclerView whose XszApprovalPeopleImageList adapter is created
 * on the first bind and reused after that.
 */
package com.telneria.lib.common.module_base.approval.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.approval.response.XszEmpListBean;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonGridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszApprovalPeopleDetailAdapterItemDetail extends BaseQuickAdapter<XszEmpListBean, BaseViewHolder> {
    public XszApprovalPeopleDetailAdapterItemDetail(int layoutResId, @Nullable List<XszEmpListBean> data) {
        super(R.layout.xsz_approval_people_detail_item_icon_detail, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, XszEmpListBean item) {
        GlideUtils.getInstance().displayImage(item.userLogoUrl, (ImageView) holder.getView(R.id.civHead), R.mipmap.xsz_icon_approval_normal_header, R.mipmap.xsz_icon_approval_normal_header);
        // A null list and an empty list both count as having no attachments, so the section hides
        // in either case.
        boolean taskAttachmentsEmpty = item.taskAttachmentList == null || item.taskAttachmentList.isEmpty();
        // When the comment is null or empty, both comment views are hidden and the text is set to
        // "", so a recycled row never shows the previous approver's comment.
        holder.setText(R.id.tvName, item.empName)
                .setImageResource(R.id.ivStatus, XszApprovalUtils.getInstall().getTaskStateImageResource(item.taskState))
                .setText(R.id.tvStatus, XszApprovalUtils.getInstall().getTaskState(item.taskState))
                .setText(R.id.tvDate, item.time)
                .setGone(R.id.tvApprovalAdviceTitle, TextUtils.isEmpty(item.comment))
                .setGone(R.id.tvApprovalAdvice, TextUtils.isEmpty(item.comment))
                .setText(R.id.tvApprovalAdvice, TextUtils.isEmpty(item.comment)?"":item.comment)
                .setGone(R.id.tvApprovalEnclosureTitle, taskAttachmentsEmpty)
                .setGone(R.id.recyclerViewEnclosure, taskAttachmentsEmpty);
        // With no attachments the grid is only hidden; its adapter keeps whatever it held, but
        // that data stays out of view.
        if(!taskAttachmentsEmpty){
            RecyclerView recyclerView = holder.getView(R.id.recyclerViewEnclosure);
            if(recyclerView.getAdapter() == null){
                // The span count comes from XszApprovalUtils.mGridPeopleTransSpanCount and must
                // match the value given to the grid decoration below so the spacing lines up with
                // the columns.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), XszApprovalUtils.mGridPeopleTransSpanCount));
                // The grid is filled from taskAttachments, a list of image URL strings.
                XszApprovalPeopleImageList adapter = new XszApprovalPeopleImageList(item.taskAttachments);
                recyclerView.addItemDecoration(new XszCommonGridItemDecoration(getContext(), XszApprovalUtils.mGridPeopleTransSpanCount, 10));
                recyclerView.setAdapter(adapter);
            }else {
                XszApprovalPeopleImageList adapter = (XszApprovalPeopleImageList) recyclerView.getAdapter();
                // On a recycled row, setNewInstance swaps in this approver's attachments in place
                // of the previous ones.
                adapter.setNewInstance(item.taskAttachments);
            }
            }
    }
}
