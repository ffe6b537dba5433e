/*
 * Lists sent envelopes below a header row that reuses the received-record header layout and holder
 * to show the sender's totals. Position 0 is the header, bound from mData, and position p shows
 * mDatas entry p - 1, which gives one more row than there are records. setDate supplies the date
 * text without a redraw, setHeaderData rebinds only the header, and setDatas copies the records
 * and rebinds all rows.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.utils.MoneyUtil;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.ReceiveHeaderHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.SentViewHolder;
import com.telneria.xinyoulib.common.bean.SentEnvelopes;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String mDateText;
    /**
     * Sender totals for the header; null switches the header to its placeholder layout.
     */
    SentEnvelopes mData;
    private List<SentEnvelopes.RedEnvelopeListBean> mDatas = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener mDateViewClick;

    public SentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View headerView = LayoutInflater.from(mContext)
                    .inflate(R.layout.xy_im_include_envelope_record_layout, parent, false);
            // The sent list shares the received header holder, because both inflate the same
            // header layout.
            return new ReceiveHeaderHolder(headerView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.xy_im_envelope_sent_list_item, parent, false);
            return new SentViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);

        if (itemViewType == 0) {
            bindHeaderHolder(holder);
        } else if (itemViewType == 1) {
            // Removes the header offset; for example, position 1 binds the first record at index
            // 0.
            bindListHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Plus one for the header, so an empty list still gives one row.
        return mDatas.size() + 1;
    }


    private void bindHeaderHolder(RecyclerView.ViewHolder holder) {
        ReceiveHeaderHolder headerHolder = (ReceiveHeaderHolder) holder;
        if (mData == null) {
            headerHolder.mClHeader.setVisibility(View.INVISIBLE);
            headerHolder.mClHolder.setVisibility(View.VISIBLE);
        } else {
            headerHolder.mClHeader.setVisibility(View.VISIBLE);
            headerHolder.mClHolder.setVisibility(View.INVISIBLE);

            // Built from createName at 76dp and used as placeholder and error image while the
            // sender avatar loads.
            Bitmap mHeadBitmap = HeadUtil
                    .createHeadByName(ConvertUtils.dp2px(76), ConvertUtils.dp2px(76), mData.createName);
            BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), mHeadBitmap);
            RequestOptions mOptions = RequestOptions.placeholderOf(drawable).error(drawable);
            Glide.with(mContext).load(mData.createAvatar).apply(mOptions).into(headerHolder.mIvHead);
            headerHolder.mTvName.setText(mData.createName + "共发出");
            headerHolder.mTvAmount.setText(MoneyUtil.keepTwoDecimals(Double.valueOf(mData.totalAmount)));
            headerHolder.mTvNum.setText(mData.quantity + "个");
        }

        headerHolder.mTvDate.setText(mDateText);
        // The listener forwards to mDateViewClick at tap time, so a listener set later still
        // receives taps.
        headerHolder.mTvDate.setOnClickListener(v -> {
            if (mDateViewClick != null) {
                mDateViewClick.onClick(v);
            }
        });
    }

    private void bindListHolder(RecyclerView.ViewHolder holder, int position) {
        SentViewHolder itemHolder = (SentViewHolder) holder;
        SentEnvelopes.RedEnvelopeListBean bean = mDatas.get(position);
        // Every view in this row is set on each bind, so a recycled row keeps nothing from its
        // previous record.
        itemHolder.tvName.setText(bean.passRecieveWayToText());
        itemHolder.tvAmount.setText(MoneyUtil.keepTwoDecimals(Double.valueOf(bean.totalAmount)) + "元");
        itemHolder.tvDate.setText(bean.createTime);
        itemHolder.tvStatus.setText(bean.statusAndGetDes());
    }

    public void setDate(String text) {
        // Stored only; the text is shown on the next header bind.
        mDateText = text;
    }

    public void setHeaderData(SentEnvelopes data) {
        mData = data;
        notifyItemChanged(0);
    }

    public void setDatas(List<SentEnvelopes.RedEnvelopeListBean> datas) {
        // Null leaves the current rows untouched.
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
        // Only position 0 is the header; every other position is a record row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
