/*
 * Renders a solitaire message. It binds the card view to its generated layout, sets the title, and
 * shows the example line only when it has non-blank text. The detail entries are joined into one
 * text block, one entry per line, each as its number (when positive), a dot and its content. The
 * base provider then completes the bind.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.text.TextUtils;
import android.view.View;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyItemJielongBinding;
import com.telneria.xinyoulib.chat.bean.JielongDetail;
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class JielongProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_jielong;
    }

    @Override
    public void convert(BaseViewHolder helper, XYIMMessage data) {
        setShowDefaultChatContainerBg(false);
        XyItemJielongBinding binding = XyItemJielongBinding.bind(helper.itemView.findViewById(R.id.card_view));
        XYJieLongMessage xyMessage = (XYJieLongMessage) data.getMessage().getXyMessage();
        binding.jielongTitle.setText(xyMessage.getTitle());
        String example = xyMessage.getExample();
        // A null, empty or whitespace-only example hides the line. Otherwise the untrimmed example
        // is shown after a fixed prefix.
        if(TextUtils.isEmpty(example) || example.trim().isEmpty()) {
            binding.jielongExample.setVisibility(View.GONE);
        } else {
            binding.jielongExample.setVisibility(View.VISIBLE);
            binding.jielongExample.setText("例:  "+example);
        }
        StringBuilder stringBuilder = new StringBuilder();
        List<JielongDetail> detailList = xyMessage.getJielongDetailList();
        // A null list leaves the builder empty, so the detail view is cleared.
        if(detailList != null) {
            int loop = detailList.size();
            for (int i = 0; i < loop; i++) {
                JielongDetail detail = detailList.get(i);
                int number = detail.getNumber();
                // A number of zero or less is omitted, but the dot still follows. For example,
                // entries (1,"A") and (0,"B") produce "1. A\n. B".
                if (number > 0) {
                    stringBuilder.append(number);
                }
                // The two branches differ only in the trailing newline, which keeps the block from
                // ending in an empty line.
                if (i == loop - 1) {
                    stringBuilder.append(". ");
                    stringBuilder.append(detail.getContent());
                } else {
                    stringBuilder.append(". ");
                    stringBuilder.append(detail.getContent());
                    stringBuilder.append("\n");
                }
            }
        }
        binding.jielongDetailList.setText(stringBuilder.toString());
        super.convert(helper, data);
    }
}
