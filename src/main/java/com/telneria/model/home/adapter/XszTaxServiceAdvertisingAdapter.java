/*
 * Feeds a banner carousel with ImageViews built in code, each filling its page and center-cropped,
 * one per holder. onBindView ignores the string data and position and always shows the same mipmap
 * image. The list passed to the constructor therefore sets only the page count.
 */
package com.telneria.model.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.home.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class XszTaxServiceAdvertisingAdapter extends BannerAdapter<String, XszTaxServiceAdvertisingAdapter.BannerViewHolder> {

    private Context mContext;
   public XszTaxServiceAdvertisingAdapter(Context context, List<String> mDatas){
        super(mDatas);
        mContext = context;
   }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = new ImageView(parent.getContext());
        // Built in code with no layout file, so the full-size params must be set here before the
        // holder is returned.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        holder.imageView.setImageResource(R.mipmap.xsz_weather_assistant_cloud);
    }

    /**
     * Keeps the ImageView reference so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
