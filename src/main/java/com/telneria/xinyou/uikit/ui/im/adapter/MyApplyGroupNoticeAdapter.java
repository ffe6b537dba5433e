/*
 * Renders join-group requests as read-only result rows, with load-more support. Each row shows the
 * applicant's name and avatar, a brief line with the group name in blue, the request reason and a
 * result label derived from the status. The agree button is always hidden. Diffing relies on the
 * item's equals for both identity and contents.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutGroupNoticeItemBinding;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.AuditGroupMember;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Implementing LoadMoreModule enables the library's load-more module on this adapter.
 */
public class MyApplyGroupNoticeAdapter extends BaseQuickAdapter<AuditGroupMember, MyApplyGroupNoticeAdapter.MyApplyGroupNoticeViewHolder> implements LoadMoreModule  {

    public MyApplyGroupNoticeAdapter() {
        super(R.layout.xy_layout_group_notice_item);
        // Identity and contents use the same equals test, so a pair that is matched as the same
        // item is always also treated as unchanged.
        setDiffCallback(new DiffUtil.ItemCallback<AuditGroupMember>() {
            @Override
            public boolean areItemsTheSame(AuditGroupMember oldItem, AuditGroupMember newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(AuditGroupMember oldItem, AuditGroupMember newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    protected void convert(MyApplyGroupNoticeViewHolder helper, AuditGroupMember item) {
        XyLayoutGroupNoticeItemBinding binding = helper.binding;
        binding.tvName.setText(item.applyUname);
        // The two trailing spaces separate the prefix from the group name. The name is appended as
        // its own span so that only the name is colored.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("申请加入  ");
        SpannableString ss = new SpannableString(item.groupName);
        // The span covers the whole group name, from index 0 to its length.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3770EB")), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(ss);
        binding.tvContentBrief.setText(spannableStringBuilder);
        binding.tvContent.setText(item.reason);
        // Set on every bind, so a recycled row never shows the button in this list.
        binding.btnAgree.setVisibility(View.GONE);
        binding.tvResult.setVisibility(View.VISIBLE);
        // Only status 1 shows the agreed label; any other value shows the rejected label.
        if(item.status == 1) {
            binding.tvResult.setText("已同意");
        } else {
            //拒绝
            binding.tvResult.setText("已拒绝");
        }
        // Passes the avatar address and the applicant name, together with two views from the row.
        AvatarUtil.loadChatAvatar(item.applyUAvatar, item.applyUname, binding.headPic, binding.rivHead);
    }


    class MyApplyGroupNoticeViewHolder extends BaseViewHolder{
        XyLayoutGroupNoticeItemBinding binding;
        public MyApplyGroupNoticeViewHolder(View view) {
            super(view);
            binding = XyLayoutGroupNoticeItemBinding.bind(view);
        }
    }

}
