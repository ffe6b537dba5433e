/*
 * Renders an approval card. It sets the title, shows a relative send time when the timestamp is
 * positive, and fills the content area. The content comes from the description, or, when the
 * description is empty, from up to three key/value maps. After the text changes it requests a new
 * layout and delegates to the base provider.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * @desc 审批
 */
public class ApprovalProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_approval;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {
        XYShareCardMessage xyMessage = (XYShareCardMessage) data.getMessage().getXyMessage();
        helper.setText(R.id.title, xyMessage.getTitle());
        setShowDefaultChatContainerBg(false);

        long time = data.getTime();
        // The friendly span is computed even for a zero time but is only displayed in the positive
        // case below.
        String friendlyTimeSpanByNow = TimeUtils.getFriendlyTimeSpanByNow(time);
        // For a time of zero or less, the time view's visibility and text are left unchanged.
        if(time >0){
            helper.setVisible(R.id.msg_time,true);
            helper.setText(R.id.msg_time, friendlyTimeSpanByNow);
        }

        if (!TextUtils.isEmpty(xyMessage.getDesc())) {
            helper.setText(R.id.content_tips, xyMessage.getDesc());
        } else {
            // Without a description, only the first three maps are rendered, as key:value lines.
            // Every entry ends with a newline, e.g. [{a:1},{b:2},{c:3}] gives
            // "a:1\nb:2\nc:3\n".
            List<Map<String, String>> contents = xyMessage.getContents();
            StringBuilder text = new StringBuilder();
            if (contents != null) {
                int i = 0;
                for (Map<String, String> content : contents) {
                    i++;
                    // The limit counts maps, not lines. A map holding two entries adds two lines
                    // toward the output.
                    for (Map.Entry<String, String> entry : content.entrySet()) {
                        text.append(entry.getKey() + ":" + entry.getValue() + "\n");
                    }
                    if (i == 3) {
                        break;
                    }
                }
            }
            helper.setText(R.id.content_tips, text.toString());
        }
        // Asks the row to re-measure so its height follows the new content text.
        helper.itemView.requestLayout();

        super.convert(helper, data);
    }
}
