/*
 * Renders each step of an approval's detail view as a header plus a nested vertical list of the
 * people assigned to that step. The header takes one of three forms, chosen from the step's
 * subTitle and title. The nested RecyclerView keeps its adapter across rebinds, and only the new
 * step's empList is swapped in.
 */
package com.telneria.lib.common.module_base.approval.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.approval.response.XszDetailActivityListBeanResponse;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 审批流程详情
 */
public class XszApprovalPeopleDetailAdaper extends BaseQuickAdapter<XszDetailActivityListBeanResponse, BaseViewHolder> {
    public XszApprovalPeopleDetailAdaper(int layoutResId, @Nullable List<XszDetailActivityListBeanResponse> data) {
        super(R.layout.xsz_approval_people_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszDetailActivityListBeanResponse item) {
        String subTitle = item.subTitle;
        // A non-empty subTitle takes priority over the title: the sign title is hidden, and the
        // subTitle becomes the status text with the jointly-sign icon.
        if(!TextUtils.isEmpty(subTitle)){
            helper.setGone(R.id.tvSignTitle, true).setText(R.id.tvStatus, subTitle)
                    .setImageResource(R.id.ivIcon, R.mipmap.xsz_icon_approval_jointly_sign);
        }else if("智能审批".equals(item.title)){
            helper.setGone(R.id.tvSignTitle, true).setText(R.id.tvStatus, item.title)
                    .setImageResource(R.id.ivIcon, R.mipmap.xsz_icon_approval_jointly_sign);
        }else {
            // For any other step the sign title joins the head count and the title: two people and
            // "或签" give "2人上级或签". The status comes from mapping taskState, and only "或签" gets the
            // or-sign icon. This branch needs a non-null empList.
            helper.setGone(R.id.tvSignTitle, false)
                    .setText(R.id.tvSignTitle, item.empList.size()+"人上级"+ item.title)
                    .setText(R.id.tvStatus, XszApprovalUtils.getInstall().getTaskState(item.taskState))
                    .setImageResource(R.id.ivIcon, "或签".equals(item.title)?R.mipmap.xsz_icon_approval_or_sign:R.mipmap.xsz_icon_approval_jointly_sign);
        }
        helper.setText(R.id.tvDate, item.time);
        RecyclerView recyclerView = helper.getView(R.id.recyclerViewContent);
        // A recycled row already holds the inner adapter, so only its data is replaced. The layout
        // manager and the spacing decoration of 10 are added once, because adding a decoration on
        // every bind would stack the spacing.
        if(recyclerView.getAdapter() == null){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new XszCommonLinearItemDecoration(getContext(), 10));
            // The inner adapter inflates its own fixed layout, so the 0 passed as the layout id
            // does not choose a layout.
            recyclerView.setAdapter(new XszApprovalPeopleDetailAdapterItemDetail(0, item.empList));
        }else {
            ((XszApprovalPeopleDetailAdapterItemDetail)recyclerView.getAdapter()).setNewInstance(item.empList);
        }
    }
}
