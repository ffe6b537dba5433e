/*
 * Shows a list of envelope items as rows of avatar and user name. Each bound row builds a
 * name-based bitmap at 36dp square and gives it to Glide as both placeholder and error image. A
 * row therefore shows that bitmap while item.avatar loads or if the load fails. Rows come only
 * from setDatas, which swaps in the caller's list and redraws every row.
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
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.viewholder.ExclusiveListHolder;
import com.telneria.xinyoulib.common.bean.EnvelopeInfo;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveListAdapter extends RecyclerView.Adapter<ExclusiveListHolder> {

  /**
   * Starts empty, so getItemCount returns 0 before setDatas is called.
   */
  private List<EnvelopeInfo.Item> mDatas = new ArrayList<>();
  private Context mContext;

  public ExclusiveListAdapter(Context context) {
    mContext = context;
  }

  @Override
  public ExclusiveListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(mContext)
        .inflate(R.layout.xy_im_exclusive_list_item, parent, false);
    return new ExclusiveListHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull ExclusiveListHolder holder, int position) {
    EnvelopeInfo.Item item = mDatas.get(position);
    Bitmap mHeadBitmap = HeadUtil
        .createHeadByName(ConvertUtils.dp2px(36), ConvertUtils.dp2px(36), item.userName);
    BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), mHeadBitmap);
    RequestOptions mOptions = RequestOptions.placeholderOf(drawable).error(drawable);
    Glide.with(mContext).load(item.avatar).apply(mOptions).into(holder.ivHead);
    holder.tvName.setText(item.userName);
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list reach the rows after
   * the next notify call.
   */
  public void setDatas(List<EnvelopeInfo.Item> datas) {
    mDatas = datas;
    notifyDataSetChanged();
  }
}
