/*
 * Lists received envelopes below one header row that shows the totals. Position 0 is always the
 * header, bound from mData, and each later position p shows mDatas entry p - 1, so there is one
 * more row than there are records. The header's date text comes from setDate, and a tap on it is
 * passed to the listener from setDateViewClick. setHeaderData refreshes only the header, while
 * setDatas redraws every row.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.utils.MoneyUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.ReceiveHeaderHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.ReceiveViewHolder;
import com.telneria.xinyoulib.common.bean.ReceivedEnvelopes;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ReceiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String mDateText;
    /**
     * Header data; while it is null the header shows its placeholder layout instead of the totals.
     */
    ReceivedEnvelopes mData;
    private List<ReceivedEnvelopes.RedEnvelopeDetailListBean> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Read when the date is tapped, not when it is bound, so it may be set after the header is
     * already on screen.
     */
    private View.OnClickListener mDateViewClick;

    public ReceiveAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View headerView = LayoutInflater.from(mContext)
                    .inflate(R.layout.xy_im_include_envelope_record_layout, parent, false);
            return new ReceiveHeaderHolder(headerView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.xy_im_envelope_receive_list_item, parent, false);
            return new ReceiveViewHolder(itemView);
        }
        // getItemViewType only returns 0 or 1, so this adapter's own rows never reach this return.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);

        if (itemViewType == 0) {
            bindHeaderHolder(holder);
        } else if (itemViewType == 1) {
            // Shifts past the header: with three records the adapter has four rows, and position 3
            // binds mDatas entry 2.
            bindListHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, which is present even when the list is empty.
        return mDatas.size() + 1;
    }


    private void bindHeaderHolder(RecyclerView.ViewHolder holder) {
        ReceiveHeaderHolder headerHolder = (ReceiveHeaderHolder) holder;
        if (mData == null) {
            // INVISIBLE rather than GONE keeps each hidden layout's space in the header.
            headerHolder.mClHeader.setVisibility(View.INVISIBLE);
            headerHolder.mClHolder.setVisibility(View.VISIBLE);
        } else {
            headerHolder.mClHeader.setVisibility(View.VISIBLE);
            headerHolder.mClHolder.setVisibility(View.INVISIBLE);

            // A 76dp name-based bitmap stands in as placeholder and error image while Glide loads
            // the receiver avatar.
            Bitmap mHeadBitmap = HeadUtil
                    .createHeadByName(ConvertUtils.dp2px(76), ConvertUtils.dp2px(76), mData.receiverName);
            BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), mHeadBitmap);
            RequestOptions mOptions = RequestOptions.placeholderOf(drawable).error(drawable);
            Glide.with(mContext).load(mData.receiverAvatar).apply(mOptions).into(headerHolder.mIvHead);
            headerHolder.mTvName.setText(mData.receiverName + "共收到");
            headerHolder.mTvAmount.setText(MoneyUtil.keepTwoDecimals(Double.valueOf(mData.totalAmount)));
            headerHolder.mTvNum.setText(mData.quantity + "个");
        }

        // Runs in both states, so the date is shown even before header data arrives.
        headerHolder.mTvDate.setText(mDateText);
        headerHolder.mTvDate.setOnClickListener(v ->{
            if(mDateViewClick != null){
                mDateViewClick.onClick(v);
            }
        });
    }

    private void bindListHolder(RecyclerView.ViewHolder holder, int position) {
        ReceiveViewHolder itemHolder = (ReceiveViewHolder) holder;
        ReceivedEnvelopes.RedEnvelopeDetailListBean bean = mDatas.get(position);
        itemHolder.tvName.setText(bean.createName);

        if (bean.isLucky()) {
            // Both branches set the end drawable, because a recycled row could otherwise keep the
            // icon from an earlier lucky record.
            itemHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mContext, R.drawable.xy_im_snatch_type_icon), null);
        } else {
            itemHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        itemHolder.tvAmount.setText(MoneyUtil.keepTwoDecimals(Double.valueOf(bean.amount)) + "元");
        itemHolder.tvDate.setText(bean.receiveTime);
    }

    /**
     * Does not notify; the new text appears the next time the header binds, for example after
     * setHeaderData.
     */
    public void setDate(String text) {
        mDateText = text;
    }

    public void setHeaderData(ReceivedEnvelopes data) {
        mData = data;
        notifyItemChanged(0);
    }

    public void setDatas(List<ReceivedEnvelopes.RedEnvelopeDetailListBean> datas) {
        // A null list is ignored; otherwise the entries are copied and all rows, header included,
        // are rebound.
        if (null != datas) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setDateViewClick(View.OnClickListener dateViewClick) {
        mDateViewClick = dateViewClick;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
