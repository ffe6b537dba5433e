/*
 * Binds a ranked hot list: rows 0–2 get rank images, later rows clear them. Each row shows title,
 * plain text and a rounded cover, and the last row can reveal a "more" link when hasMore is set.
 * Taps on the row body or on the link reach the callback with the item and its bind-time position,
 * told apart by view id.
 */
package com.telneria.model.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.entity.XszDBCollectTaxServiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

// 热榜
public class XszTaxServiceHotRankAdapter extends BaseQuickAdapter<XszDBCollectTaxServiceBean, BaseViewHolder> {

    private OnItemClickCallBack<XszDBCollectTaxServiceBean> onItemClickCallBack;
    public void setOnItemClickCallBack(OnItemClickCallBack<XszDBCollectTaxServiceBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Read only inside convert, so a change shows after rows rebind; set it before supplying data
     * or refresh afterwards.
     */
    public void isHasMoreData(boolean hasMore){
        this.hasMore = hasMore;
    }
    private boolean hasMore ;

   public XszTaxServiceHotRankAdapter(){
       super(R.layout.xsz_main_item_tax_service_adapter_rank_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszDBCollectTaxServiceBean item) {
        ImageView ivRank = helper.getView(R.id.iv_rank);
        ImageView ivHotCover = helper.getView(R.id.iv_hot_cover);
        TextView tvHotTitle = helper.getView(R.id.tv_hot_title);
        TextView tvHotContent = helper.getView(R.id.tv_hot_content);
        TextView tvMore = helper.getView(R.id.tv_more);
        RelativeLayout rlRank = helper.getView(R.id.rl_rank);
        // Captured at bind time; the rank image, the "more" check and both callbacks use this
        // value.
        int position = helper.getAdapterPosition();
        if (position == 0){
            ivRank.setImageResource(R.mipmap.xsz_ic_tax_rank_1);
        }
        if (position == 1){
            ivRank.setImageResource(R.mipmap.xsz_ic_tax_rank_2);
        }
        if (position == 2){
            ivRank.setImageResource(R.mipmap.xsz_ic_tax_rank_3);
        }
        // Clearing with resource 0 removes a medal left by a recycled top-three row; title
        // compound drawables are cleared only for these rows.
        if (position > 2){
            tvHotTitle.setCompoundDrawables(null, null, null, null);
            ivRank.setImageResource(0);
        }

        // The link shows only on the last row and only when hasMore is true, e.g. five items give
        // visibility at position 4 alone.
        tvMore.setVisibility(hasMore && (position == getData().size() - 1) ? View.VISIBLE : View.GONE);

        tvHotTitle.setText(item.getTitle());
        tvHotContent.setText(item.getPureText());

        // Uses the first image with double quotes stripped, or an empty URL when there are none;
        // the 8 dp corner is converted to pixels here.
        GlideUtils.displayImageCorner(CommonUtils.isListEmpty(item.getImages()) ? "" : item.getImages().get(0).replace("\"", ""), ivHotCover,
                DensityUtils.dpTopx(getContext(), 8), XszHomeConst.getRandomImg());

        rlRank.setOnClickListener(v ->{
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.rl_rank, item, position);
            }
        });

        tvMore.setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tv_more, item, position);
            }
        });

    }
}
