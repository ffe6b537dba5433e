/*
 * Looks up a row's tv_name, tv_amount and tv_date once at creation and exposes them as public
 * fields for the adapter to fill.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;

/**
 * A received red packet row: sender, amount, date.
 */
public class ReceiveViewHolder extends RecyclerView.ViewHolder {
    public TextView tvName;
    public TextView tvAmount;
    public TextView tvDate;

    public ReceiveViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        tvAmount = itemView.findViewById(R.id.tv_amount);
        tvDate = itemView.findViewById(R.id.tv_date);
    }
}
