/*
 * Caches the views of a header row: the sender's avatar, a sender line, a label, the grabbed
 * amount, a description and an account line. The constructor finds each view by id once from the
 * inflated item view. Callers bind data through the public fields, and a field is null for any id
 * the layout lacks.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;

public class SnatchedHeaderHolder extends RecyclerView.ViewHolder {
    public CircleImageView mIvSenderHead;
    public TextView mTvFromWho;
    public TextView mTvLabel;
    public TextView mTvSnatchedAmount;
    public TextView mTvDes;
    public TextView mTvMyAccount;
    public SnatchedHeaderHolder(@NonNull View itemView) {
        super(itemView);
        mIvSenderHead = itemView.findViewById(R.id.iv_sender_head);
        mTvFromWho = itemView.findViewById(R.id.tv_from_who);
        mTvLabel = itemView.findViewById(R.id.tv_label);
        mTvSnatchedAmount = itemView.findViewById(R.id.tv_snatched_amount);
        mTvDes = itemView.findViewById(R.id.tv_des);
        mTvMyAccount = itemView.findViewById(R.id.tv_my_account);
    }
}
