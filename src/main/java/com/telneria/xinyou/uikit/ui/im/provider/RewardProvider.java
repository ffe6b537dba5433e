/*
 * Binds an approval-style card showing the red packet icon and fixed title, tip, and subtitle
 * texts. Nothing is read from the message, and the default bubble background is turned off before
 * super.convert.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @ClassName RewardProvider
 */
public class RewardProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_item_approval;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        setShowDefaultChatContainerBg(false);
        helper.setImageResource(R.id.title_icon, R.drawable.xy_ic_listitem_hongbao);
        helper.setText(R.id.title, "对你日报打赏了 ¥88");
        helper.setText(R.id.content_tips, "打赏日期：2020.12.14\n留言：工作积极按时提交日报，不错..");
        helper.setText(R.id.sub_title, "工作汇报");
        super.convert(helper, item);
    }
}
