/*
 * Caches the views of a list header row: an avatar, date, name, amount and count texts, a divider
 * and two ConstraintLayout containers. Each view is found by id once in the constructor and kept
 * in a public field, so the adapter binds data by writing to these fields directly. If an id is
 * missing from the inflated layout, findViewById returns null and that field stays null.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public class ReceiveHeaderHolder extends RecyclerView.ViewHolder {
    public CircleImageView mIvHead;
    public TextView mTvDate;
    public TextView mTvName;
    public TextView mTvAmount;
    public TextView mTvNum;
    public View mDividerView;
    public ConstraintLayout mClHolder;
    public ConstraintLayout mClHeader;

    public ReceiveHeaderHolder(@NonNull View itemView) {
        super(itemView);
        mIvHead = itemView.findViewById(R.id.iv_head);
        mTvDate = itemView.findViewById(R.id.tv_date);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvAmount = itemView.findViewById(R.id.tv_amount);
        mTvNum = itemView.findViewById(R.id.tv_num);
        mDividerView = itemView.findViewById(R.id.view_divider);
        mClHolder = itemView.findViewById(R.id.cl_holder);
        mClHeader = itemView.findViewById(R.id.cl_head);
    }


}
