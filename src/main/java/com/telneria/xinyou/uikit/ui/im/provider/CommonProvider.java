/*
 * Renders generic share cards on the approval layout. Each instance is configured through its
 * constructor with an optional icon resource and an optional subtitle. On bind it applies the
 * icon, title and subtitle. The content is the description, or every key/value pair from all
 * content maps when the description is empty. If reading the message fails, the title falls back
 * to the message type's name.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class CommonProvider extends BaseMsgProvider {
    /**
     * Zero means no icon, because 0 is never a valid Android resource id.
     */
    private int iconRedId;
    /**
     * May stay null. Setting a null text leaves the subtitle view empty.
     */
    private String typeTitle;

    public CommonProvider() {
    }

    public CommonProvider(int iconId){
        iconRedId = iconId;
    }

    public CommonProvider(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public CommonProvider(int iconId, String typeTitle) {
        this.iconRedId = iconId;
        this.typeTitle = typeTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xy_item_approval;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {
        // 不显示默认背景
        setShowDefaultChatContainerBg(false);
        TextView titleView = helper.getView(R.id.title);
        TextView subtitleView = helper.getView(R.id.sub_title);
        TextView contentView = helper.getView(R.id.content_tips);
        ImageView iconView = helper.getView(R.id.title_icon);
        try {
            // With no icon configured, the icon view is hidden so a recycled row does not keep
            // another card's icon.
            if (iconRedId != 0) {
                iconView.setImageResource(iconRedId);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
            XYShareCardMessage xyMessage = (XYShareCardMessage) data.getMessage().getXyMessage();
            titleView.setText(xyMessage.getTitle());
            subtitleView.setText(typeTitle);
            if (!TextUtils.isEmpty(xyMessage.getDesc())) {
                contentView.setText(xyMessage.getDesc());
            } else {
                List<Map<String, String>> contents = xyMessage.getContents();
                StringBuilder text = new StringBuilder();
                if (contents != null) {
                    // Unlike the approval card, every map is rendered. For example,
                    // [{a:1},{b:2},{c:3},{d:4}] gives four lines, each ending in a newline.
                    for (Map<String, String> content : contents) {
                        for (Map.Entry<String, String> entry : content.entrySet()) {
                            text.append(entry.getKey() + ":" + entry.getValue()+ "\n");
                        }
                    }
                }
                contentView.setText(text.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the cast or any read above throws. Only the title is reset, so other
            // views keep whatever was set before the failure.
            titleView.setText(data.getType().name());
        }
        super.convert(helper, data);
    }
}
