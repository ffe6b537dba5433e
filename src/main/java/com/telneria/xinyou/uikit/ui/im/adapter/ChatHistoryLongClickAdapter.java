/*
 * Shows plain strings one per row, writing each into the row's text view. The divider is hidden on
 * the last row only, by comparing the holder's layout position with the item count, so the list
 * ends without a trailing line.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import androidx.annotation.NonNull;

import com.telneria.xinyou.uikit.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatHistoryLongClickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChatHistoryLongClickAdapter() {
        super(R.layout.xy_layout_chat_history_long_click_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv, item);
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            //当前是最后一个
            holder.setGone(R.id.divider_line, true);
        } else {
            holder.setGone(R.id.divider_line, false);
        }
    }

}
