/*
 * Binds group join requests to the rows of a RecyclerView list that supports load more. Each row's
 * binding holder is wrapped in a QMUISwipeViewHolder, so a pending request can be swiped to reveal
 * a red reject action. The agree button is registered as a child click for the host to handle.
 * Rows that are already decided show their result text and lose both the agree button and the
 * swipe action.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutGroupNoticeItemBinding;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeAction;
import com.telneria.xinyou.uikit.ui.im.swipe.QMUISwipeViewHolder;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.AuditGroupMember;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.jetbrains.annotations.NotNull;

public class AllGroupNoticeAdapter extends BaseQuickAdapter<AuditGroupMember, AllGroupNoticeAdapter.DeleteViewHolder> implements LoadMoreModule {
    /**
     * One action instance is shared by every row. Its text size and padding are converted once
     * from sp and dp, using the constructor's context.
     */
    private final QMUISwipeAction deleteAction;

    public AllGroupNoticeAdapter(Context context) {
        super(R.layout.xy_layout_group_notice_item);
        deleteAction = new QMUISwipeAction.ActionBuilder()
                .text("拒绝")
                .textSize(QMUIDisplayHelper.sp2px(context, 14))
                .textColor(Color.WHITE)
                .paddingStartEnd(QMUIDisplayHelper.dp2px(context, 24))
                .backgroundColor(Color.parseColor("#F36550"))
                .build();

        // Both callbacks rely on AuditGroupMember.equals. An item therefore counts as the same row
        // only when it is fully equal, and DiffUtil removes and reinserts a changed item instead
        // of updating it in place.
        setDiffCallback(new DiffUtil.ItemCallback<AuditGroupMember>() {
            @Override
            public boolean areItemsTheSame(@NonNull AuditGroupMember oldItem, @NonNull AuditGroupMember newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull AuditGroupMember oldItem, @NonNull AuditGroupMember newItem) {
                return oldItem.equals(newItem);
            }
        });
        // Taps on the agree button reach the adapter's child click listener. Rejecting is done
        // through the swipe action instead.
        addChildClickViewIds(R.id.btn_agree);
    }

    @NonNull
    @Override
    protected DeleteViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The binding holder is built first to inflate and bind the layout. Its item view is then
        // handed to DeleteViewHolder, so both share one view, and convert reaches the binding
        // through holder.holder.
        GroupNoticeViewHolder holder = new GroupNoticeViewHolder(AdapterUtilsKt.getItemView(parent, R.layout.xy_layout_group_notice_item));
        return new DeleteViewHolder(holder);
    }

    @Override
    protected void convert(@NotNull DeleteViewHolder holder, AuditGroupMember item) {
        XyLayoutGroupNoticeItemBinding binding = holder.holder.binding;
        // The action is added only when the holder has none. A recycled holder whose actions were
        // cleared for a decided row gets it back here when it shows a pending request.
        if (!holder.hasAction()) {
            holder.addSwipeAction(deleteAction);
        }
        binding.tvName.setText(item.applyUname);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("申请加入  ");
        SpannableString spannableStr = new SpannableString(item.groupName);
        // Only the group name is coloured blue: the span covers index 0 to its length within its
        // own SpannableString, so the prefix text stays plain.
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")), 0, item.groupName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.append(spannableStr);
        binding.tvContentBrief.setText(spannableBuilder);

        // A null or empty reason hides the line, so no blank gap is left in the row.
        if (TextUtils.isEmpty(item.reason)) {
            binding.tvContent.setVisibility(View.GONE);
        } else {
            binding.tvContent.setText(item.reason);
            binding.tvContent.setVisibility(View.VISIBLE);
        }
        // Statuses 1, 2 and 3 each show their own result text, hide the agree button and remove
        // the swipe action. Any other status is treated as pending and shows the button instead.
        if (item.status == 1) {
            binding.tvResult.setText("已同意");
            binding.btnAgree.setVisibility(View.GONE);
            binding.tvResult.setVisibility(View.VISIBLE);
            holder.clearActions();
        } else if (item.status == 2) {
            binding.tvResult.setText("已拒绝");
            binding.btnAgree.setVisibility(View.GONE);
            binding.tvResult.setVisibility(View.VISIBLE);
            holder.clearActions();
        } else if (item.status == 3) {
            binding.tvResult.setText("已永久拒绝");
            binding.btnAgree.setVisibility(View.GONE);
            binding.tvResult.setVisibility(View.VISIBLE);
            holder.clearActions();
        } else {
            binding.btnAgree.setVisibility(View.VISIBLE);
            binding.tvResult.setVisibility(View.GONE);
        }
        AvatarUtil.loadChatAvatar(item.applyUAvatar, item.applyUname, binding.headPic, binding.rivHead);
    }

    /**
     * Swipe-capable holder that wraps the binding holder, so the adapter works with a single
     * holder type.
     */
    public class DeleteViewHolder extends QMUISwipeViewHolder {
        GroupNoticeViewHolder holder;

        public DeleteViewHolder(GroupNoticeViewHolder holder) {
            super(holder.itemView);
            this.holder = holder;
        }
    }

    class GroupNoticeViewHolder extends BaseViewHolder {
        XyLayoutGroupNoticeItemBinding binding;

        public GroupNoticeViewHolder(@NonNull View view) {
            super(view);
            binding = XyLayoutGroupNoticeItemBinding.bind(view);
        }
    }

}
