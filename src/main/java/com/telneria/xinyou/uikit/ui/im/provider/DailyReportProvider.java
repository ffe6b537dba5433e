/*
 * Renders a work-report card on the approval layout. It uses a fixed report icon and a fixed
 * subtitle. The title comes from the message. The content is the description, or, when the
 * description is empty, every key/value pair of every content map as one "key:value" line each.
 * The base provider completes the bind.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.text.TextUtils;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * @desc 汇报
 */
public class DailyReportProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_approval;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {

        setShowDefaultChatContainerBg(false);

        helper.setImageResource(R.id.title_icon, R.drawable.xy_icons_daily_report_huibao);
        XYShareCardMessage xyMessage = (XYShareCardMessage) data.getMessage().getXyMessage();
        helper.setText(R.id.title, xyMessage.getTitle());
        if (!TextUtils.isEmpty(xyMessage.getDesc())) {
            helper.setText(R.id.content_tips, xyMessage.getDesc());
        } else {
            // A null content list yields an empty string, which clears any text left in a recycled
            // row.
            List<Map<String, String>> contents = xyMessage.getContents();
            StringBuilder text = new StringBuilder();
            if (contents != null) {
                for (Map<String, String> content : contents) {
                    for (Map.Entry<String, String> entry : content.entrySet()) {
                        text.append(entry.getKey() + ":" + entry.getValue()+ "\n");
                    }
                }
            }
            helper.setText(R.id.content_tips, text.toString());
        }

        // The subtitle is constant for every report, whatever the message holds.
        helper.setText(R.id.sub_title, "工作汇报");
        super.convert(helper, data);
    }
}
