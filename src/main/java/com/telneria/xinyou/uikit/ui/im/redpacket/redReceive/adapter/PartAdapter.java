/*
 * Shows a short strip of envelope item avatars, where an item flagged hasMoreItem is drawn with a
 * fixed drawable in place of a loaded avatar. Two lists are held: mDatas feeds the visible rows,
 * and mActualDatas holds the full list that a tap on the flagged item sends to
 * ExclusiveListActivity under the extra key "exclusive_list". The intent carries whatever
 * mActualDatas holds at tap time, so setActualDatas must run before the user can tap that item.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.ExclusiveListActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.PartViewHolder;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 金额概要中的更多
 */
public class PartAdapter extends RecyclerView.Adapter<PartViewHolder> {

    /**
     * Rows shown on screen; setDatas copies entries into it, so the caller's list is not kept.
     */
    private List<EnvelopeInfo.Item> mDatas = new ArrayList<>();
    /**
     * Full list for the next screen; it is never bound to a row, so changing it needs no notify
     * call.
     */
    private ArrayList<EnvelopeInfo.Item> mActualDatas = new ArrayList<>();
    private Context mContext;

    public PartAdapter(Context context) {
        mContext = context;
    }

    @Override
    public PartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.xy_im_part_head_list_item, parent, false);
        return new PartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PartViewHolder holder, int position) {

        EnvelopeInfo.Item item = mDatas.get(position);
        if (!item.hasMoreItem) {//非更多样式
            Bitmap mHeadBitmap = HeadUtil
                    .createHeadByName(ConvertUtils.dp2px(32), ConvertUtils.dp2px(32), item.userName);
            BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), mHeadBitmap);
            RequestOptions mOptions = RequestOptions.placeholderOf(drawable).error(drawable);
            Glide.with(mContext).load(item.avatar).apply(mOptions).into(holder.ivPartHead);
        } else {
            holder.ivPartHead.setImageResource(R.drawable.xy_im_more_head_icon);
        }

        // The listener is set on every row, but it only acts for the hasMoreItem entry, so taps on
        // ordinary avatars do nothing.
        holder.ivPartHead.setOnClickListener(view -> {
            if (item.hasMoreItem) {
                Intent intent = new Intent(mContext, ExclusiveListActivity.class);
                intent.putExtra("exclusive_list", mActualDatas);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public void setDatas(List<EnvelopeInfo.Item> datas) {
        // A null list is ignored, which leaves the current rows in place and skips the redraw.
        if (null != datas) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setActualDatas(List<EnvelopeInfo.Item> actualDatas) {
        mActualDatas.clear();
        mActualDatas.addAll(actualDatas);
    }
}
