/*
 * Renders a group invitation. It shows the invitation text, loads the group avatar into the head
 * view through the shared image loader, and delegates to the base provider. The default chat
 * background is turned off.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import androidx.appcompat.widget.AppCompatImageView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYGroupInvitateMessage;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc 群邀请
 */
public class GroupInvitationProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_group_invite;

    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {
        // 不显示默认背景
        setShowDefaultChatContainerBg(false);
        XYGroupInvitateMessage xyMessage = (XYGroupInvitateMessage) data.getMessage().getXyMessage();

        helper.setText(R.id.tv_content, xyMessage.getGroupContent());
        AppCompatImageView ivHead = helper.findView(R.id.iv_head);
        GlideUtils.with().displayImage(xyMessage.getGroupHeadPic(),ivHead);
        super.convert(helper, data);
    }
}
