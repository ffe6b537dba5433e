/*
 * Holds the circular avatar view of one list row. It is looked up by id once in the constructor,
 * so the adapter binds an image through the public field without searching the row again.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public class PartViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView ivPartHead;
    public PartViewHolder(View itemView) {
        super(itemView);
        ivPartHead = itemView.findViewById(R.id.iv_part_head);
    }
}
