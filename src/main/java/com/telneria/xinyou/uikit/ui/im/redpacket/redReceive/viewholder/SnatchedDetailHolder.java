/*
 * Finds a row's head image and its name, time, amount and best-luck text views once at creation,
 * from iv_head, tv_name, tv_time, tv_amount and tv_best_luck. It keeps them as public fields, so
 * each bind writes to them without searching the row again.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

/**
 * One claim of a red packet: who, when, how much, best luck mark.
 */
public class SnatchedDetailHolder extends RecyclerView.ViewHolder {
    public CircleImageView ivHead;
    public TextView tvName;
    public TextView tvTime;
    public TextView tvAmount;
    public TextView tvBestLuck;

    public SnatchedDetailHolder(View itemView) {
        super(itemView);
        ivHead = itemView.findViewById(R.id.iv_head);
        tvName = itemView.findViewById(R.id.tv_name);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvAmount = itemView.findViewById(R.id.tv_amount);
        tvBestLuck = itemView.findViewById(R.id.tv_best_luck);
    }
}
