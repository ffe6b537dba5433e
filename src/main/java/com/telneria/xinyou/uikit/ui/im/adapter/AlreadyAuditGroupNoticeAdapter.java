/*
 * Binds group join requests that have already been decided to list rows, with load-more support.
 * It uses the same row layout as the pending list, but has no swipe action and always hides the
 * agree button. Each row always shows a result text next to the applicant's name, avatar, group
 * name and reason.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutGroupNoticeItemBinding;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.AuditGroupMember;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class AlreadyAuditGroupNoticeAdapter extends BaseQuickAdapter<AuditGroupMember, AlreadyAuditGroupNoticeAdapter.AlreadyAuditGroupNoticeViewHolder> implements LoadMoreModule {

    public AlreadyAuditGroupNoticeAdapter() {
        super(R.layout.xy_layout_group_notice_item);
        // Both callbacks compare with equals, so any change to an item makes DiffUtil replace the
        // row rather than update it in place.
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
    }

    @Override
    protected void convert(@NotNull AlreadyAuditGroupNoticeViewHolder holder, AuditGroupMember item) {
        XyLayoutGroupNoticeItemBinding binding = holder.binding;
        binding.tvName.setText(item.applyUname);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("申请加入  ");
        SpannableString spannableStr = new SpannableString(item.groupName);
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")), 0, item.groupName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.append(spannableStr);
        binding.tvContentBrief.setText(spannableBuilder);

        // The reason is set even when it is empty. The pending list instead hides that line when
        // the reason is empty.
        binding.tvContent.setText(item.reason);
        binding.btnAgree.setVisibility(View.GONE);
        binding.tvResult.setVisibility(View.VISIBLE);
        // Only status 1 shows the agreed text. Every other status, including 3, shows the rejected
        // text.
        if (item.status == 1) {
            binding.tvResult.setText("已同意");
        } else {
            binding.tvResult.setText("已拒绝");
        }
        AvatarUtil.loadChatAvatar(item.applyUAvatar, item.applyUname, binding.headPic, binding.rivHead);
    }

    /**
     * Binds the row layout once when the holder is created, so convert can reach the views through
     * the binding.
     */
    class AlreadyAuditGroupNoticeViewHolder extends BaseViewHolder {
        XyLayoutGroupNoticeItemBinding binding;

        public AlreadyAuditGroupNoticeViewHolder(@NonNull View view) {
            super(view);
            binding = XyLayoutGroupNoticeItemBinding.bind(view);
        }
    }
}
