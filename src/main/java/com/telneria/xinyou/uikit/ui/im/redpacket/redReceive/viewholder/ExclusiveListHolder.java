/*
 * Holds a row's head image and name views, looked up once from iv_head and tv_name when the holder
 * is created, so binding code can set them directly.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

/**
 * One recipient of an exclusive red packet.
 */
public class ExclusiveListHolder extends RecyclerView.ViewHolder {
    public CircleImageView ivHead;
    public TextView tvName;

    public ExclusiveListHolder(View itemView) {
        super(itemView);
        ivHead = itemView.findViewById(R.id.iv_head);
        tvName = itemView.findViewById(R.id.tv_name);
    }
}
