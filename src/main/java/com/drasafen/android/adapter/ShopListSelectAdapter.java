/*
 * Backs a RecyclerView of merchant shops, highlighting the row at selectedPosition with the main
 * colour and a visible check icon. A tap passes the shop bound to that row and its current adapter
 * position to the registered OnShopSelectListener. The adapter never changes selectedPosition
 * itself, so the highlight moves only when the caller writes the field and the rows are rebound.
 */
package com.drasafen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasafen.android.R;
import com.drasafen.android.beans.QueryMerchantShopInfo;
import com.drasafen.android.util.CollectionUtil;

import java.util.List;

public class ShopListSelectAdapter extends RecyclerView.Adapter {
    public List<QueryMerchantShopInfo> shops;
    OnShopSelectListener listener;
    public int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ShopViewHolder holder = (ShopViewHolder) holder1;
        if (holder == null || holder.itemView == null) return;
        // Cleared first so a recycled holder keeps no old click handler when binding stops early
        // on an empty list.
        holder.itemView.setOnClickListener(null);
        if (CollectionUtil.isEmpty(shops)) return;
        // Only an exact match highlights; at the default of -1 no row is selected.
        final boolean isSelected = (selectedPosition == position);
        final QueryMerchantShopInfo info = shops.get(position);
        if (info != null) {
            int colorStatus = isSelected ?
                    R.color.juhe_pay_sdk_main_color : R.color.juhe_pay_sdk_page_item_content_text_color;
            // 店铺名称
            holder.nameView.setTextColor(holder.context.getResources().getColor(colorStatus));
            holder.nameView.setText(info.getShopName());

            // 选中标记
            holder.checkView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

        }
        // The listener is attached even when the shop at this position is null, and then receives
        // null as the info.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // Reads the position at click time, which can differ from the bound position after
                // items move; the info object is still the one captured at bind time.
                final int pos = holder.getAdapterPosition();
                listener.onItemClick(info, pos);
            }
        });
    }

    public interface OnShopSelectListener {
        void onItemClick(QueryMerchantShopInfo info, int position);
    }

    public void setOnItemClickListener(OnShopSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtil.isEmpty(shops)) return 0;
        return shops.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.juhe_item_shop_list_item, parent, false);
        return new ShopViewHolder(view);
    }

    static final class ShopViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView nameView;
        ImageView checkView;
        View dividerView;

        public ShopViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            nameView = itemView.findViewById(R.id.tv_shop_name);
            checkView = itemView.findViewById(R.id.iv_select);
            dividerView = itemView.findViewById(R.id.v_divider_line);
        }
    }
}
