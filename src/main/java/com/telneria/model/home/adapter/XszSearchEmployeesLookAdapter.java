/*
 * Renders collected tax-service items in a multi-type list, where each bean's item type picks one
 * of three row layouts registered in the constructor. On every bind, convert first wires a tap on
 * the approval container to XszHomeCommonUtil.toInfoDetailPage with the item's id and title. It
 * then fills the views that belong to the row's type. Type 0 gets one rounded cover, type 2 gets
 * three, and both get title, view count and a source-plus-time hint. Type 1 rows receive only the
 * click listener from convert.
 */
package com.telneria.model.home.adapter;

import android.widget.ImageView;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.entity.XszDBCollectTaxServiceBean;
import com.telneria.model.home.utils.XszHomeCommonUtil;
import com.telneria.model.home.view.SquareImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

// 看看别的员工都在搜索什么
public class XszSearchEmployeesLookAdapter extends BaseMultiItemQuickAdapter<XszDBCollectTaxServiceBean, BaseViewHolder> {

    private LoadingAlertDialog loadingDialog;
    private OnItemClickCallBack<XszDBCollectTaxServiceBean> onItemClickCallBack;
    public void setOnItemClickCallBack(OnItemClickCallBack<XszDBCollectTaxServiceBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

   /**
    * The keys 0, 1 and 2 are the same values convert branches on; the bean's getItemType decides
    * which of these layouts a row inflates.
    */
   public XszSearchEmployeesLookAdapter(){
       super(new ArrayList<>());
       addItemType(0, R.layout.xsz_main_item_home_search_employess_look_one_short_photo);
       addItemType(1, R.layout.xsz_main_item_home_search_employess_look_one_long_photo);
       addItemType(2, R.layout.xsz_main_item_home_search_employess_look_three_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, XszDBCollectTaxServiceBean item) {
        int adapterPosition = helper.getAdapterPosition();
        List<String> images = item.getImages();

        // The listener is set again on every bind, so a recycled holder always opens the item it
        // currently shows; the id becomes a string by concatenation with "".
        helper.getView(R.id.constraintLayout_approval).setOnClickListener(v ->{
            XszHomeCommonUtil.toInfoDetailPage(item.getId()+"", item.getTitle());
        });

        int itemViewType = item.getItemType();
        if (itemViewType == 0){//一张短美图
            ImageView cover = (ImageView) helper.getView(R.id.iv_cover);
            // A null or empty image list yields an empty URL, passed together with a fallback from
            // XszHomeConst.getRandomImg(); the corner value 8 is passed as is, not converted from
            // dp.
            GlideUtils.displayImageCorner(CommonUtils.isListEmpty(images) ? "" : item.getImages().get(0)
                    , cover,
                    8, XszHomeConst.getRandomImg());
            // The hint joins the source and TimeFormatUtil's short form of the publish timestamp
            // with two spaces; the count text is formatted with %s, so any value type prints.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_browse_count, String.format("浏览 %s", item.getViewCount()))
                    .setText(R.id.tv_title_hint, item.getSource() + "  " + TimeFormatUtil.getShortTime(item.getPublishTimestamp()));
        } else if (itemViewType == 2) {//三张图
            SquareImageView cover1 = (SquareImageView) helper.getView(R.id.iv_cover1);
            SquareImageView cover2 = (SquareImageView) helper.getView(R.id.iv_cover2);
            SquareImageView cover3 = (SquareImageView) helper.getView(R.id.iv_cover3);

            // All three covers are loaded from the list only when it holds at least three images;
            // with one or two images the else branch runs and every cover gets an empty URL, e.g.
            // size 2 leaves all three on fallbacks.
            if (!CommonUtils.isListEmpty(images) && images.size() >= 3) {
                GlideUtils.displayImageCorner(item.getImages().get(0), cover1, 8, XszHomeConst.getRandomImg());
                GlideUtils.displayImageCorner(item.getImages().get(1), cover2, 8, XszHomeConst.getRandomImg());
                GlideUtils.displayImageCorner(item.getImages().get(2), cover3, 8, XszHomeConst.getRandomImg());
            } else {
                // Each cover asks getRandomImg for its own fallback in a separate call.
                GlideUtils.displayImageCorner("", cover1, 8, XszHomeConst.getRandomImg());
                GlideUtils.displayImageCorner("", cover2, 8, XszHomeConst.getRandomImg());
                GlideUtils.displayImageCorner("", cover3, 8, XszHomeConst.getRandomImg());
            }
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_browse_count, String.format("浏览 %s", item.getViewCount()))
                    .setText(R.id.tv_title_hint, item.getSource() + "  " + TimeFormatUtil.getShortTime(item.getPublishTimestamp()));

        }
    }
}
