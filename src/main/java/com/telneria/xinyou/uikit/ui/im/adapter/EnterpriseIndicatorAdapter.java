/*
 * Shows a row of names, each followed by a right arrow, with styling set by place. The
 * second-to-last name is blue, the rest are black, and the last one hides its arrow. The diff
 * callback set in the constructor matches rows by equal text and always reports their contents as
 * changed. After an update, every kept row is therefore rebound and its colour and arrow follow
 * its new place.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyEnterpriseIndicatorItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EnterpriseIndicatorAdapter extends BaseQuickAdapter<String, EnterpriseIndicatorAdapter.EnterPriseIndicatorViewHolder> {

    public EnterpriseIndicatorAdapter() {
        super(R.layout.xy_enterprise_indicator_item);

        setDiffCallback(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                // Rows are matched by equal text, so the diff treats two equal names as the same
                // item.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                // Arrow and colour depend on position, so every kept row is rebound after a change.
                return false;
            }
        });

    }

    @Override
    protected void convert(EnterPriseIndicatorViewHolder holder, String item) {

        // The binding is created once per holder, so only text, colour and arrow visibility change
        // here.
        XyEnterpriseIndicatorItemBinding binding = holder.binding;

        // The holder's own position is used, so duplicate names each keep their place.
        // With 4 items, index 2 is blue and index 3 hides its arrow.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();

        if (position == getItemCount() - 2) {//倒数第二个item设置不一样文字颜色
            binding.tvName.setTextColor(Color.parseColor("#3770EB"));
        } else{
            binding.tvName.setTextColor(Color.parseColor("#000000"));
        }

        binding.tvName.setText(item);

        if (position == getItemCount() - 1) {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout.
            binding.ivRightArrow.setVisibility(View.INVISIBLE);
        } else {
            binding.ivRightArrow.setVisibility(View.VISIBLE);
        }
    }

    static class EnterPriseIndicatorViewHolder extends BaseViewHolder {

        XyEnterpriseIndicatorItemBinding binding;

        public EnterPriseIndicatorViewHolder(View view) {
            super(view);
            binding = XyEnterpriseIndicatorItemBinding.bind(view);
        }
    }
}
