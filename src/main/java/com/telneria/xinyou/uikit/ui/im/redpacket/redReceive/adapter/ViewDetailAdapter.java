/*
 * Feeds a RecyclerView with a red packet's claim details: row 0 is a header built from a
 * ViewDetail, and each later row shows one claim from the list given to setDatas. getItemViewType
 * picks the header type only for position 0, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder routes to the header or detail binder. setHeaderData refreshes just row 0 and
 * setDatas redraws everything, and each sets its own field, so either can be called first. The
 * header row exists before any data arrives and stays unfilled until setHeaderData gives it
 * content.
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
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.SnatchedDetailHolder;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.ViewDetailHeadHoler;
import com.telneria.xinyoulib.common.bean.SnatchResult;
import com.telneria.xinyoulib.common.bean.ViewDetail;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.telneria.xinyoulib.common.utils.ResUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ViewDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types returned by getItemViewType: TYPE_HEADER only at position 0, TYPE_RED for every
     * later position.
     */
    private static final int TYPE_HEADER = 0;//头部，用于红包详情
    private static final int TYPE_RED = 1;

    /**
     * Claim rows, held in the adapter's own list; setDatas copies entries in, so later edits to
     * the caller's list don't reach this one until setDatas is called again.
     */
    private List<SnatchResult.DataBean.RedEnvelopeDetailsBean> mDatas = new ArrayList<>();
    private Context mContext;

    /**
     * Header source; while null, the header row is bound with nothing and keeps the layout's
     * defaults.
     */
    private ViewDetail data;

    public ViewDetailAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields these two types, so one of the two branches returns a
        // holder.
        if (viewType == TYPE_HEADER) {
            View viewDetailHeader = LayoutInflater.from(mContext).inflate(R.layout.xy_im_view_detail_list_header, parent, false);
            return new ViewDetailHeadHoler(viewDetailHeader);
        } else if (viewType == TYPE_RED) {
            View itemRed = LayoutInflater.from(mContext).inflate(R.layout.xy_im_loot_detail_list_item, parent, false);
            return new SnatchedDetailHolder(itemRed);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            bindHeaderViewHolder(holder);
        } else if (viewType == TYPE_RED) {
            bindDetailViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still yields 1 row and a list of 3 claims
        // yields 4.
        return mDatas.size() + 1;
    }

    private void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        if (data == null) {
            return;
        }
        ViewDetailHeadHoler headHoler = (ViewDetailHeadHoler) holder;
        // The header total goes through Double.valueOf and MoneyUtil.keepTwoDecimals, while the
        // description lines below concatenate totalAmount unformatted.
        headHoler.mTvTotalAmount.setText(MoneyUtil.keepTwoDecimals(Double.valueOf(data.totalAmount)));
        headHoler.mTvLabel.setText(data.greetings);
        // An 80dp name-based head serves as both Glide placeholder and error image, so the header
        // shows a head even when createAvatar is missing or fails to load.
        Bitmap bitmap = HeadUtil.createHeadByName(ConvertUtils.dp2px(80), ConvertUtils.dp2px(80), data.createName);
        BitmapDrawable drawable = new BitmapDrawable(ResUtil.getResources(), bitmap);
        RequestOptions options = RequestOptions.placeholderOf(drawable).error(drawable);
        Glide.with(mContext).load(data.createAvatar).apply(options).into(headHoler.mIvFromWho);
        headHoler.mTvFromWho.setText(data.createName + "的红包");
        // Lucky packets get an icon drawn at the end of the sender line.
        if (data.isLucky()) {
            headHoler.mTvFromWho.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.xy_im_snatch_type_icon), null);

        }
        // Counts come from the header's own redEnvelopeDetails, not from mDatas. With quantity 5
        // and total 10: 5 details show "5个红包，" plus the spent time, 3 details show "领取3/5个，共10元",
        // and null or empty details show "领取0/5个，共10元".
        List<?> details = data.redEnvelopeDetails;
        if (details != null && details.size() != 0) {
            if (data.quantity == details.size()) {
                headHoler.mTvDes.setText(data.quantity + "个红包，" + data.formatedSpentTime());
            } else {
                headHoler.mTvDes.setText("领取" + details.size() + "/" + data.quantity + "个，共" + data.totalAmount + "元");
            }
        } else {
            headHoler.mTvDes.setText("领取0/" + data.quantity + "个，共" + data.totalAmount + "元");
        }

    }

    private void bindDetailViewHolder(RecyclerView.ViewHolder holder, int position) {
        SnatchedDetailHolder detailHolder = (SnatchedDetailHolder) holder;
        //列表数据，都索引都是减1，因为列表表头为0
        SnatchResult.DataBean.RedEnvelopeDetailsBean detailsBean = mDatas.get(position - 1);

        // A 38dp name-based head is the placeholder and error image for the receiver avatar, as in
        // the header.
        Bitmap bitmap = HeadUtil.createHeadByName(ConvertUtils.dp2px(38), ConvertUtils.dp2px(38), detailsBean.receiverName);
        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
        RequestOptions options = RequestOptions.placeholderOf(drawable).error(drawable);
        Glide.with(mContext).load(detailsBean.receiverAvatar).apply(options).into(detailHolder.ivHead);

        detailHolder.tvName.setText(detailsBean.receiverName);
        detailHolder.tvTime.setText(detailsBean.receiveTime);
        // The amount is parsed, kept to two decimals by MoneyUtil, then suffixed with 元.
        detailHolder.tvAmount.setText(MoneyUtil.keepTwoDecimals(Double.valueOf(detailsBean.amount)) + "元");
        // Visibility is set in both cases because holders are recycled; a row that showed the
        // best-luck badge would otherwise keep it when rebound to another claim. Only bestLuck ==
        // 1 shows it.
        detailHolder.tvBestLuck.setVisibility(detailsBean.bestLuck == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only row 0 is refreshed, so claim rows stay as bound; setDatas is what changes them.
     */
    public void setHeaderData(ViewDetail data) {
        this.data = data;
        notifyItemChanged(0);
    }


    /**
     * A null list is ignored and the previous rows stay. Otherwise the contents are replaced and
     * the whole list is redrawn, since the number of rows may change.
     */
    public void setDatas(List<SnatchResult.DataBean.RedEnvelopeDetailsBean> datas) {
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_RED;
    }
}
