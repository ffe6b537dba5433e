/*
 * Lists phone contacts in one of two row layouts, chosen by whether the entry has a nickname.
 * Entries with a nickname show either an add button or an added label, based on relation. Taps on
 * btn_add_friend are delivered as item child clicks to any listener the caller sets.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.text.TextUtils;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyLayoutPhoneFriendItemBinding;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.common.bean.FriendInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PhoneFriendAdapter extends BaseQuickAdapter<FriendInfo,
        PhoneFriendAdapter.PhoneFriendViewHolder> implements LoadMoreModule {

    public PhoneFriendAdapter() {
        super(R.layout.xy_layout_phone_friend_item);
        addChildClickViewIds(R.id.btn_add_friend);
    }

    @Override
    protected void convert(PhoneFriendViewHolder holder, FriendInfo friendInfo) {
        XyLayoutPhoneFriendItemBinding binding = holder.binding;
        String nickname = friendInfo.nickname;
        // A null or empty nickname selects the rlNotXinyou layout, which shows only name and
        // avatar. Otherwise the rlXinyou layout is used, and it also shows the nickname after a
        // fixed label.
        if (TextUtils.isEmpty(nickname)) {
            binding.rlNotXinyou.setVisibility(View.VISIBLE);
            binding.rlXinyou.setVisibility(View.GONE);
            binding.tvNameNot.setText(friendInfo.friendName);
            AvatarUtil.loadChatAvatar(friendInfo.avatar, friendInfo.friendName, binding.textAvatarNot, binding.ivAvatarNot);
        } else {
            binding.rlNotXinyou.setVisibility(View.GONE);
            binding.rlXinyou.setVisibility(View.VISIBLE);
            binding.tvName.setText(friendInfo.friendName);
            binding.tvXinyouName.setText("薪友：" + friendInfo.nickname);
            // Relation 2 shows the added label, and any other value shows the add button.
            // INVISIBLE rather than GONE keeps the hidden view's space, so the row does not shift
            // between the two states.
            if (friendInfo.relation == 2) {
                binding.btnAddFriend.setVisibility(View.INVISIBLE);
                binding.tvAdded.setVisibility(View.VISIBLE);
            } else {
                binding.btnAddFriend.setVisibility(View.VISIBLE);
                binding.tvAdded.setVisibility(View.INVISIBLE);
            }
            AvatarUtil.loadChatAvatar(friendInfo.avatar, friendInfo.friendName, binding.textAvatar, binding.ivAvatar);
        }
    }

    /**
     * The generated binding is created once per holder from the row view, so convert reads both
     * layouts' views through it.
     */
    static class PhoneFriendViewHolder extends BaseViewHolder {
        private final XyLayoutPhoneFriendItemBinding binding;

        public PhoneFriendViewHolder(View inflate) {
            super(inflate);
            binding = XyLayoutPhoneFriendItemBinding.bind(inflate);
        }
    }
}
