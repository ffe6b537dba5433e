/*
 * Lists the approval nodes on the request screen, each with a head count, a sign type and a nested
 * grid of approvers. Every nested XszApprovalPeopleRequestAdapterItemDetail is tagged with its
 * node through setOriginalData, and its item clicks come back to this adapter. In a custom flow, a
 * tap removes that approver from the nested list. The node is then removed entirely if no
 * approvers remain, or rebound so its count refreshes.
 */
package com.telneria.lib.common.module_base.approval.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.approval.XszApprovalUtils;
import com.telneria.lib.common.module_base.approval.response.XszApprovalNodesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 审批页面申请
 */
public class XszApprovalPeopleRequestAdapter extends BaseQuickAdapter<XszApprovalNodesBean, BaseViewHolder> implements OnItemClickListener {
    public XszApprovalPeopleRequestAdapter(int layoutResId, @Nullable List<XszApprovalNodesBean> data) {
        super(R.layout.xsz_approval_people_request_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszApprovalNodesBean item) {
        // The count and the suffix go into separate views: three approvers with "会签" show "3" and
        // "人上级会签".
        helper.setText(R.id.tvPeopleNumber, "" + item.empList.size())
                .setText(R.id.tvSign, "人上级" + item.title)
                .setImageResource(R.id.ivIcon, "或签".equals(item.title) ? R.mipmap.xsz_icon_approval_or_sign : R.mipmap.xsz_icon_approval_jointly_sign);
        RecyclerView recyclerView = helper.getView(R.id.recyclerViewContent);
        XszApprovalPeopleRequestAdapterItemDetail xszApprovalPeopleRequestAdapterItemDetail;
        // The grid setup runs only on a row's first bind; recycled rows reuse their nested adapter
        // and receive only the new empList.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), XszApprovalUtils.mGridPeopleSpanCount));
            xszApprovalPeopleRequestAdapterItemDetail = new XszApprovalPeopleRequestAdapterItemDetail(item.empList);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(xszApprovalPeopleRequestAdapterItemDetail);
            xszApprovalPeopleRequestAdapterItemDetail.setOnItemClickListener(this);
        } else {
            xszApprovalPeopleRequestAdapterItemDetail = (XszApprovalPeopleRequestAdapterItemDetail) recyclerView.getAdapter();
            xszApprovalPeopleRequestAdapterItemDetail.setNewInstance(item.empList);
        }
        // This is set on every bind, because a recycled nested adapter must point to the node it
        // now shows, not the one it was created for.
        xszApprovalPeopleRequestAdapterItemDetail.setOriginalData(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Outside a custom flow, approver taps are ignored, matching the hidden delete icons.
        if (!XszApprovalUtils.getInstall().isCustomFlow()) {
           return;
        }
        // The adapter argument is the nested grid that received the tap, not this outer adapter.
        XszApprovalPeopleRequestAdapterItemDetail headerAdapter = (XszApprovalPeopleRequestAdapterItemDetail) adapter;
        headerAdapter.removeAt(position);
        XszApprovalNodesBean originalData = headerAdapter.getOriginalData();
        // indexOf finds the tagged node in this adapter's data by equals, which gives a data index
        // without header rows.
        int indexOf = getData().indexOf(originalData);
        List<?> data = adapter.getData();
        // The emptiness check reads the nested list after the removal, so taking out the last
        // approver removes the whole node.
        if (data == null || data.isEmpty()) {
            removeAt(indexOf);
        } else {
            // notifyItemChanged needs an adapter position, so the header count is added to the
            // data index; removeAt above takes the data index directly.
            notifyItemChanged(indexOf+getHeaderLayoutCount());
        }
    }
}
