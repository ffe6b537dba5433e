/*
 * Renders a mall share card that shows only the description of an XYShareCardMessage, with the
 * default chat container background turned off.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyItemMallBinding;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MallProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_item_mall;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        setShowDefaultChatContainerBg(false);
        // Only the card_view subtree is bound, and the share card's title and picture are not
        // displayed by this provider.
        XyItemMallBinding binding = XyItemMallBinding.bind(helper.getView(R.id.card_view));

        final XYShareCardMessage sendMessage = (XYShareCardMessage) item.getMessage().getXyMessage();

        binding.mallContent.setText(sendMessage.getDesc());

        super.convert(helper, item);
    }

}
