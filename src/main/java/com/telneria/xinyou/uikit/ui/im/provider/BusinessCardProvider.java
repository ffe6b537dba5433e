/*
 * Renders a business card message. It binds the generated card layout onto the card body, writes
 * the user name, and loads the avatar from the card's avatar and name. Everything runs inside one
 * try block, so a failed cast or a missing view prints the stack trace and skips the base
 * provider's bind for that row.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.view.ViewGroup;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyItemMingpianBinding;
import com.telneria.xinyou.uikit.ui.im.util.AvatarUtil;
import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc 名片
 */
public class BusinessCardProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_mingpian;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {
        try {
            // 不显示默认背景
            setShowDefaultChatContainerBg(false);
            XYCardMessage xyMessage = (XYCardMessage) data.getMessage().getXyMessage();

            ViewGroup viewGroup = helper.findView(R.id.card_body);
            XyItemMingpianBinding mingpianBinding = XyItemMingpianBinding.bind(viewGroup);

            mingpianBinding.nickname.setText(xyMessage.getUserName());

            AvatarUtil.loadChatAvatar(xyMessage.getAvatar(), xyMessage.getUserName(), mingpianBinding.headPic, mingpianBinding.ivUserhead);
            super.convert(helper, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
