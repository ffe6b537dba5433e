/*
 * Shows a money transfer card: the amount with a ￥ prefix, and beneath it either the remark or a
 * generated caption naming the transfer's direction. The default bubble background is turned off,
 * any binding exception is printed, and super.convert still runs afterwards.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.text.TextUtils;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyChatTransferItemBinding;
import com.telneria.xinyoulib.chat.bean.XYTransferMessage;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TransferProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_chat_transfer_item;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        setShowDefaultChatContainerBg(false);
        try {
            XyChatTransferItemBinding binding = XyChatTransferItemBinding.bind(helper.getView(R.id.rootView));
            XYChatMessage baseGroupChatMsg = item.getMessage();
            XYTransferMessage message = (XYTransferMessage) item.getMessage().getXyMessage();
            binding.tvTransferMoney.setText("￥" + message.getAmount());
            // Without a remark, own messages read "转账给" plus the recipient and others read "转账给你".
            // The recipient defaults to "对方" and takes the current conversation's name only when
            // that conversation's target id equals this message's target id.
            if (TextUtils.isEmpty(message.getRemark())) {
                binding.tvComment1.setVisibility(View.VISIBLE);
                binding.tvComment2.setVisibility(View.GONE);
                boolean isSelf = baseGroupChatMsg.isSelf();
                String toName = "对方";
                XYConversation curConversation =
                        XYIMConversationManager.getInstance().getCurConversation();
                if (curConversation != null) {
                    if (curConversation.getToId().equals(baseGroupChatMsg.getToId())) {
                        toName = curConversation.getToName();
                    }
                }
                binding.tvComment1.setText(isSelf ? "转账给" + toName : "转账给你");
            } else {
                // Each branch sets both caption views, so a recycled row never shows both the
                // generated caption and the remark.
                binding.tvComment1.setVisibility(View.GONE);
                binding.tvComment2.setVisibility(View.VISIBLE);
                binding.tvComment2.setText(message.getRemark());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.convert(helper, item);
    }
}
