/*
 * Looks up tv_name, tv_amount, tv_date and tv_status once when the holder is built and keeps them
 * as public fields, so each bind sets text without searching the row again.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;

/**
 * A sent red packet row: kind, amount, date, claim status.
 */
public class SentViewHolder extends RecyclerView.ViewHolder {
    public TextView tvName;
    public TextView tvAmount;
    public TextView tvDate;
    public TextView tvStatus;

    public SentViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        tvAmount = itemView.findViewById(R.id.tv_amount);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvStatus = itemView.findViewById(R.id.tv_status);
    }
}
