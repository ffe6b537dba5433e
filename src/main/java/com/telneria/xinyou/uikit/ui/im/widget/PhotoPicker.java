/*
 * RecyclerView for a list of photo paths, with a nested BaseQuickAdapter that loads each path into
 * an image cell through GlideUtils and compares items by their path strings for diff updates. The
 * view itself adds nothing to RecyclerView beyond its constructors.
 */
package com.telneria.xinyou.uikit.ui.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PhotoPicker extends RecyclerView {
    public PhotoPicker(@NonNull Context context) {
        super(context);
    }

    public PhotoPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each item is a photo path string bound into the xy_layout_photo_picker_item layout.
     */
    public static class PhotoPickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhotoPickerAdapter() {
            super(R.layout.xy_layout_photo_picker_item);
            // Items are compared by their photo path, so diff updates rebind positions whose
            // photo changed.
            setDiffCallback(new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            LogUtils.e(s);
            ImageView imageView = holder.findView(R.id.iv_item);
            GlideUtils.with().displayImage(s, imageView);
            // Only the holder at layout position 9 hides its image, after the load has already
            // been started; visibility is set in both branches because a recycled holder may still
            // be GONE from an earlier bind at that position.
            if (holder.getLayoutPosition() == 9) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
