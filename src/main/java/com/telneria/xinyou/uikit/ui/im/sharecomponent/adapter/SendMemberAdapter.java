/*
 * Shows a send's recipients as a row of tiles. SingleInfo and GroupInfo entries become avatar
 * tiles, and a TextHolderBean becomes a "+N" tile. getItemViewType picks the layout from each
 * object's class, and onBindViewHolder casts by the holder that type produced, so the list's
 * classes and view types must stay in step. A person's name appears under the avatar only when
 * that person is the sole entry.
 */
package com.telneria.xinyou.uikit.ui.im.sharecomponent.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.TextHolderBean;
import com.telneria.xinyou.uikit.ui.im.util.DpAndPxUtils;
import com.telneria.xinyou.uikit.ui.im.widget.RoundedCornersTransformation;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.HeadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SendMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds SingleInfo, GroupInfo and TextHolderBean objects mixed; setDatas stores the caller's
     * list itself.
     */
    private List<Object> mDatas = new ArrayList<>();
    /**
     * Zero is also what the default getItemViewType returns, so unknown objects land here.
     */
    private static final int TYPE_IMG = 0;
    private static final int TYPE_TEXT = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xy_im_share_send_member_img, parent, false);
            return new ImgHolder(view);
        } else if (viewType == TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xy_im_share_send_member_text, parent, false);
            return new TextHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImgHolder) {
            Object data = mDatas.get(position);
            // These stay empty for any object that is neither SingleInfo nor GroupInfo but still
            // got an image holder.
            String name = "";
            String headInfo = "";
            if (data instanceof SingleInfo) {
                SingleInfo info = (SingleInfo) data;
                name = info.toName;
                headInfo = info.toHeadPic;
            } else if (data instanceof GroupInfo) {
                GroupInfo info = (GroupInfo) data;
                name = info.name;
                headInfo = info.headinfo;
            }

            ImgHolder mHolder = (ImgHolder) holder;
            // Same 44dp name bitmap and 6dp corner treatment as the friend and group rows, used as
            // placeholder and error image.
            Bitmap bitmap= HeadUtil.createHeadByName(DpAndPxUtils.dip2px(44),DpAndPxUtils.dip2px(44),name,DpAndPxUtils.dip2px(6));
            BitmapDrawable drawable=new BitmapDrawable(mHolder.civHead.getContext().getResources(),bitmap);
            RequestOptions options= RequestOptions.placeholderOf(drawable).error(drawable).transform(new RoundedCornersTransformation(DpAndPxUtils.dip2px(6), 0));
            Glide.with(mHolder.civHead).load(headInfo).apply(options).into(mHolder.civHead);
            if (data instanceof GroupInfo) {
                mHolder.civName.setVisibility(View.GONE);
            } else {
                // Example: [SingleInfo] shows the name, while [SingleInfo, SingleInfo] or
                // [SingleInfo, TextHolderBean] hides it; groups never show it.
                if (getItemCount() == 1) {
                    mHolder.civName.setVisibility(View.VISIBLE);
                    mHolder.civName.setText(name);
                } else {
                    mHolder.civName.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof TextHolder) {
            // The cast holds because only TextHolderBean maps to TYPE_TEXT and so gets a
            // TextHolder.
            TextHolderBean bean = (TextHolderBean) mDatas.get(position);
            TextHolder mHolder = (TextHolder) holder;
            // moreCount 3 renders as "+3".
            mHolder.tvMoreCount.setText("+" + bean.moreCount);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = mDatas.get(position);
        if (data instanceof SingleInfo || data instanceof GroupInfo) {
            return TYPE_IMG;
        } else if (data instanceof TextHolderBean) {
            return TYPE_TEXT;
        }
        // Any other class gets the framework default of 0, which equals TYPE_IMG.
        return super.getItemViewType(position);
    }

    public void setDatas(List<Object> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * civName is the caption shown only for a lone person.
     */
    private class ImgHolder extends RecyclerView.ViewHolder {
        public ImageView civHead;
        public TextView civName;

        public ImgHolder(View view) {
            super(view);
            civHead = view.findViewById(R.id.civ_head);
            civName = view.findViewById(R.id.civ_name);
        }
    }

    private class TextHolder extends RecyclerView.ViewHolder {
        public TextView tvMoreCount;

        public TextHolder(View view) {
            super(view);
            tvMoreCount = view.findViewById(R.id.tv_more_count);
        }
    }
}
