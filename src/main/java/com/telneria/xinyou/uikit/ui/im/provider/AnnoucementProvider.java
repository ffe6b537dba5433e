/*
 * Renders a group announcement chat item. When the message's sign flag is 1 it shows only the sign
 * tip; otherwise it shows the body text, the active-state marker and the picture. The picture
 * view's visibility is then set from whether a picture URL exists, and the base provider finishes
 * the bind.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYGroupAdvertMessage;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @desc 群公告
 */
public class AnnoucementProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_announcement;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {
        setShowDefaultChatContainerBg(false);
        XYGroupAdvertMessage xyMessage = (XYGroupAdvertMessage) data.getMessage().getXyMessage();
        // A sign value of 1 switches the item to tip-only mode. Any other value, including 0,
        // takes the normal announcement branch.
        if (xyMessage.getSign() == 1) {
            helper.setVisible(R.id.ll_normal_announcement, false);
            helper.setVisible(R.id.iv_sign_tip, true);
        } else {
            helper.setVisible(R.id.ll_normal_announcement, true);
            helper.setGone(R.id.iv_sign_tip, true);
            helper.setText(R.id.content_tips, xyMessage.getBody() );
            helper.getView(R.id.annoucement_state_active).setVisibility(View.VISIBLE);
            helper.getView(R.id.annoucement_state_del).setVisibility(View.GONE);
            AppCompatImageView appCompatImageView = helper.getView(R.id.annoucement_content_pic);
            GlideUtils.with().displayImage(xyMessage.getPic(),appCompatImageView);
        }

        // This runs after both branches, so the picture view follows the URL even in sign mode. An
        // empty or null URL hides it.
        if (TextUtils.isEmpty(xyMessage.getPic())){
            helper.setVisible(R.id.annoucement_content_pic, false);
        } else {
            helper.setVisible(R.id.annoucement_content_pic, true);
        }
        super.convert(helper, data);
    }
}
