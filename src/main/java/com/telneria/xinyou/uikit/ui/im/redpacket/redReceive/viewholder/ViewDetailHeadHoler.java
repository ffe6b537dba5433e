/*
 * Caches the views of a detail header row: the total amount, a label, the sender's image and name,
 * and a description. Each view is found by id once in the constructor and exposed as a public
 * field for the adapter to fill. An id absent from the layout leaves its field null.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;

public class ViewDetailHeadHoler extends RecyclerView.ViewHolder {
    public TextView mTvTotalAmount;
    public TextView mTvLabel;
    public ImageView mIvFromWho;
    public TextView mTvFromWho;
    public TextView mTvDes;

    public ViewDetailHeadHoler(@NonNull View itemView) {
        super(itemView);
        mTvTotalAmount = itemView.findViewById(R.id.tv_total_amount);
        mTvLabel = itemView.findViewById(R.id.tv_label);
        mIvFromWho = itemView.findViewById(R.id.iv_from_who);
        mTvFromWho = itemView.findViewById(R.id.tv_from_who);
        mTvDes = itemView.findViewById(R.id.tv_des);
    }
}
