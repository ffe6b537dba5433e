/*
 * Shows a red packet message card with its greeting, a label for exclusive or normal packets, and
 * a received or unreceived state read from MMKV under the message id. Binding and lookup errors
 * are caught and logged so the inherited convert still runs. The checkbox is hidden after that
 * call.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyChatRedPacketItemBinding;
import com.telneria.xinyoulib.chat.bean.XYRedPacketMessage;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 红包消息
 */
public class RedPacketProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_chat_red_packet_item;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        setShowDefaultChatContainerBg(false);
        try {
            // If rootView is missing, or the message is not an XYRedPacketMessage, the exception
            // is caught below and the item keeps whatever its views already showed.
            XyChatRedPacketItemBinding binding = XyChatRedPacketItemBinding.bind(helper.findView(R.id.rootView));

            XYRedPacketMessage message = (XYRedPacketMessage) item.getMessage().getXyMessage();

            LogUtils.e("" + item.getMessage().getFname() + "----" + message.toString());

            String greet = message.getTitle();
            message.getRedPacketType();

            binding.greetInfo.setText(greet);
            if (message.isExclusiveRedPacket()) {
                binding.redDesc.setText("薪红包 · 专享");
            } else {
                binding.redDesc.setText("薪红包");
            }
            // The received flag is a boolean stored under the message id string. A missing key
            // defaults to false, so a packet with no stored flag shows as unreceived. A null msid
            // throws here and ends up in the catch.
            if (MmkvUtil.getInstance().getBoolean(item.getMessage().getMsid().toString(), false)) {
                binding.icRedPacketState.setImageResource(R.drawable.xy_red_received);
                // The mask is visible only in the received state.
                binding.redStateMask.setVisibility(View.VISIBLE);
            } else {
                binding.icRedPacketState.setImageResource(R.drawable.xy_im_red_un_received);
                binding.redStateMask.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        super.convert(helper, item);
        // This runs after super.convert, so it overrides whatever checkbox visibility the
        // inherited code set.
        helper.itemView.findViewById(R.id.checkbox).setVisibility(View.GONE);
    }

}
