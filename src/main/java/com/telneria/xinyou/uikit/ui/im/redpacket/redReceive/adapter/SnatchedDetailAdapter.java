/*
 * Shows the details of one opened envelope: a header with the sender, greeting, receiveAmount and
 * a claim summary, followed by one row per detail entry. Position 0 is the header, bound from
 * mResult, and each later row reads mDatas at position - 1. The header summary counts
 * mResult.redEnvelopeDetails, not the rows passed to setDatas, so the two can differ if the caller
 * supplies different lists. A tap on the account view in the header is handed to
 * RedH5Route.jumpElectronicBalanceH5.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter;

import android.app.Activity;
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
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.SnatchedDetailHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.SnatchedHeaderHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyoulib.common.bean.SnatchResult;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SnatchedDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header source; until setHeaderData is called, the header row stays as inflated.
     */
    SnatchResult.DataBean mResult;
    /**
     * Rows below the header, filled by copying in setDatas.
     */
    private List<SnatchResult.DataBean.RedEnvelopeDetailsBean> mDatas = new ArrayList<>();
    private Context mContext;

    public SnatchedDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View headerView = LayoutInflater.from(mContext)
                    .inflate(R.layout.xy_im_onsnatched_detail_header, parent, false);
            return new SnatchedHeaderHolder(headerView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.xy_im_loot_detail_list_item, parent, false);
            return new SnatchedDetailHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);

        if (itemViewType == 0) {//头
            bindHeaderHolder(holder);
        } else if (itemViewType == 1) {//内容
            // Passes the adapter position unchanged, because bindDetailHolder subtracts the header
            // itself.
            bindDetailHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }

    private void bindHeaderHolder(RecyclerView.ViewHolder holder) {
        // This early return leaves the header views at their layout defaults when there is no
        // result yet.
        if (mResult == null) return;
        SnatchedHeaderHolder headerHolder = (SnatchedHeaderHolder) holder;
        Bitmap mHeadBitmap = HeadUtil
                .createHeadByName(ConvertUtils.dp2px(28), ConvertUtils.dp2px(28), mResult.createName);
        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), mHeadBitmap);
        RequestOptions mOptions = RequestOptions.placeholderOf(drawable).error(drawable);
        Glide.with(mContext).load(mResult.createAvatar).apply(mOptions).into(headerHolder.mIvSenderHead);
        headerHolder.mTvFromWho.setText(mResult.createName + "的红包");
        // Marks a lucky-type envelope with an icon at the end of the sender name.
        if (mResult.isLucky()) {
            headerHolder.mTvFromWho.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mContext, R.drawable.xy_im_snatch_type_icon), null);
        }
        headerHolder.mTvLabel.setText(mResult.greetings);
        headerHolder.mTvSnatchedAmount.setText(MoneyUtil
                .keepTwoDecimals(Double.valueOf(mResult.receiveAmount)));
        // This local list hides the field of the same name and comes from the result itself.
        List<SnatchResult.DataBean.RedEnvelopeDetailsBean> mDatas = mResult.redEnvelopeDetails;
        // The envelope counts as fully claimed when the detail count equals quantity. For example,
        // 5 of 5 shows the packet count and the formatted spent time, while 3 of 5 shows the ratio
        // 3/5 and the total amount in yuan.
        if (mDatas.size() == mResult.quantity) {
            headerHolder.mTvDes.setText(mResult.quantity + "个红包，" + mResult.formatedSpentTime());
        } else {
            headerHolder.mTvDes.setText("领取" + mDatas.size() + "/" + mResult.quantity + "个，共"
                    + mResult.totalAmount + "元");
        }
        // Casts the context to Activity, so the adapter must be created with an Activity context
        // for this tap to work.
        headerHolder.mTvMyAccount.setOnClickListener(
                v -> RedH5Route.getInstance().jumpElectronicBalanceH5((Activity) mContext));

    }

    private void bindDetailHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 1 maps to index 0, skipping the header row.
        SnatchResult.DataBean.RedEnvelopeDetailsBean bean = mDatas.get(position - 1);

        Bitmap mHeadBitmap = HeadUtil
                .createHeadByName(ConvertUtils.dp2px(38), ConvertUtils.dp2px(38), bean.receiverName);
        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), mHeadBitmap);
        RequestOptions mOptions = RequestOptions.placeholderOf(drawable).error(drawable);
        SnatchedDetailHolder detailHolder = (SnatchedDetailHolder) holder;
        Glide.with(mContext).load(bean.receiverAvatar).apply(mOptions).into(detailHolder.ivHead);
        detailHolder.tvName.setText(bean.receiverName);
        detailHolder.tvTime.setText(bean.receiveTime);
        detailHolder.tvAmount.setText(MoneyUtil.keepTwoDecimals(Double.valueOf(bean.amount)) + "元");
        // Only a bestLuck of 1 shows the tag; any other value hides it, which also resets recycled
        // rows.
        detailHolder.tvBestLuck.setVisibility(1 == bean.bestLuck ? View.VISIBLE : View.GONE);
    }


    public void setHeaderData(SnatchResult.DataBean result) {
        // Only the header row is rebound, so the detail rows keep whatever setDatas last provided.
        mResult = result;
        notifyItemChanged(0);
    }

    public void setDatas(List<SnatchResult.DataBean.RedEnvelopeDetailsBean> datas) {
        if (null != datas) {
            mDatas.clear();
            mDatas.addAll(datas);
            // The whole list is redrawn, since the number of rows may change.
            notifyDataSetChanged();
        }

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
