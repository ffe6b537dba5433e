/*
 * Renders a video meeting chat card by filling its subtitle, then hands the row to the base
 * provider. The subtitle is the card's description when there is one; otherwise it is built from
 * the card's list of key/value maps.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.text.TextUtils;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoMeetingProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_item_video_meeting;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage model) {
        // Turned off before super.convert, so the base provider draws this card without the
        // default chat bubble background.
        setShowDefaultChatContainerBg(false);

        XYShareCardMessage message = (XYShareCardMessage) model.getMessage().getXyMessage();

        if (!TextUtils.isEmpty(message.getDesc())) {
            helper.setText(R.id.sub_title, message.getDesc());
        } else {
            // Each entry of each map becomes a key:value line ending in a newline. For example,
            // [{Topic=Weekly},{Room=5}] gives the lines Topic:Weekly and Room:5, each followed by
            // a newline. A null list leaves the subtitle empty.
            List<Map<String, String>> contents = message.getContents();
            StringBuilder sb = new StringBuilder();

            if (contents != null) {
                for (Map<String, String> map2 : contents) {
                    Set<Map.Entry<String, String>> entries = map2.entrySet();

                    for (Map.Entry<String, String> entry : entries) {
                        sb.append(entry.getKey());
                        sb.append(":");
                        sb.append(entry.getValue());
                        sb.append("\n");
                    }
                }
            }

            helper.setText(R.id.sub_title, sb.toString());
        }

        super.convert(helper, model);
    }

}
