/*
 * Previews a merged chat record by showing its title and up to the first three entries of its
 * content. Each entry is written as a "first:second" line taken from a pair.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYMergeMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Pair;

public class MergeMessageProvider extends BaseMsgProvider {

    @Override
    public int getLayoutId() {
        return R.layout.xy_merge_message_item;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage item) {
        setShowDefaultChatContainerBg(false);
        XYMergeMessage xyMergeMessage = (XYMergeMessage) item.getMessage().getXyMessage();
        String mergeTitle = xyMergeMessage.getTitle();
        // Each pair is written as first:second. An empty list leaves the preview text empty.
        List<Pair<String, String>> chatContent = xyMergeMessage.getChatContent();
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for (Pair<String, String> pair : chatContent) {
            // The loop stops after three entries, so any further entries are dropped from the
            // preview.
            if (index == 3) {
                break;
            }
            // Only the third line is written without a newline. Entries A, B, C and D give
            // "A\nB\nC", with D dropped. With only two entries the text ends in a newline, for
            // example "A\nB\n".
            if(index == 2){
                stringBuilder.append(pair.getFirst()).append(":").append(pair.getSecond());
            }else {
                stringBuilder.append(pair.getFirst()).append(":").append(pair.getSecond()).append("\n");
            }
            index++;
        }
        helper.setText(R.id.merge_title, mergeTitle);
        helper.setText(R.id.chat_record_content, stringBuilder.toString());
        super.convert(helper, item);
    }

}
