/*
 * Renders favourited tax-news rows in three layouts chosen by item type: a short cover photo, a
 * long cover photo or three photos. Each bind wires a tap on the row to the detail page, reports a
 * list-exposure tracking event for the article, and fills covers and text by type. Where the
 * layout has a delete icon, it also attaches a more-actions popup placed above or below the icon.
 * The bean supplies both the layout type and the data for every step.
 */
package com.telneria.model.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum;
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.utils.ViewUtils;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.lib.network.xxp.network.rx.RxMapBuild;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.dialog.XszRecommendMorePopup;
import com.telneria.model.home.entity.XszDBCollectTaxServiceBean;
import com.telneria.model.home.utils.XszHomeCommonUtil;
import com.telneria.model.home.view.SquareImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XszCollectTaxServiceAdapter extends BaseMultiItemQuickAdapter<XszDBCollectTaxServiceBean, BaseViewHolder> {
    private OnItemClickCallBack    onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszDBCollectTaxServiceBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    private LoadingAlertDialog loadingDialog;

    /**
     * Type keys 0, 1 and 2 map to the layouts used by the switch in convert, and the data starts
     * as an empty mutable list.
     */
    public XszCollectTaxServiceAdapter() {
        super(new ArrayList<>());
        addItemType(0, R.layout.xsz_main_item_home_tax_service_one_short_photo);
        addItemType(1, R.layout.xsz_main_item_home_tax_service_one_long_photo);
        addItemType(2, R.layout.xsz_main_item_home_tax_service_three_photo);
    }

    @Override

    protected void convert(BaseViewHolder helper, XszDBCollectTaxServiceBean item) {
        helper.getAdapterPosition();
        List<String> images = item.getImages();
        showMorePop(helper, item);
        // 公共的点击跳转
        helper.getView(R.id.constraintLayout_approval).setOnClickListener(v -> {
            XszHomeCommonUtil.toInfoDetailPage(item.getPlanId()+"",item.getTitle());

        });
        // The tracking event fires on every bind, including rebinds when a row scrolls back into
        // view. Its articles value is a JSON string of a one-element list holding the id and
        // title.
        RxMapBuild rxMapBuild = RxMapBuild.created();
        Map<String, Object> map = rxMapBuild.put("articleId", item.getPlanId() + "")
                .put("articleTitle", item.getTitle())
                .build();
        List<Map<String, Object>> dataList = new ArrayList<>();
        dataList.add(map);
        Map<String, Object> maps = new HashMap<>();
        maps.put("articles", JsonUitls.modelToStr(dataList));
        BuryingPointManager.getInstance().onEvent(BuriedPointEnum.ShowInList, maps);
        // Types 0 and 1 share one branch and type 2 binds three covers. Any other type gets only
        // the shared click, tracking and popup wiring above.
        switch (item.getItemType()) {
            case 0:
            // Type 1 binds its one long photo, title and source line as type 0 does.
            case 1:
                ImageView ivCover = helper.getView(R.id.iv_cover);
                // Double quotes are stripped from the first image URL. With no images, an empty
                // URL is passed together with a random placeholder from XszHomeConst.
                GlideUtils.displayImageCorner(
                        !CommonUtils.isListEmpty(item.getImages()) ? item.getImages().get(0).replace("\"", "") : "",
                        ivCover, 8, XszHomeConst.getRandomImg());

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_title_hint, item.getSource() + "  " + TimeFormatUtil.getShortTime(item.getPublishTimestamp()));

                break;
            case 2:
                SquareImageView ivCover1 = helper.getView(R.id.iv_cover1);
                SquareImageView ivCover2 = helper.getView(R.id.iv_cover2);
                SquareImageView ivCover3 = helper.getView(R.id.iv_cover3);
                // Fewer than three images loads "" with the placeholder into all three cover views
                // in this bind.
                if (!CommonUtils.isListEmpty(images) && images.size() >= 3) {

                    // Each of the three cover slots has its own fixed placeholder at index 0 to 2,
                    // in both branches.
                    GlideUtils.displayImageCorner(item.getImages().get(0).replace("\"", ""), ivCover1, 8, XszHomeConst.placeHolder[0]);
                    GlideUtils.displayImageCorner(item.getImages().get(1).replace("\"", ""), ivCover2, 8, XszHomeConst.placeHolder[1]);
                    GlideUtils.displayImageCorner(item.getImages().get(2).replace("\"", ""), ivCover3, 8, XszHomeConst.placeHolder[2]);

                } else {
                    GlideUtils.displayImageCorner("", ivCover1, 8, XszHomeConst.placeHolder[0]);
                    GlideUtils.displayImageCorner("", ivCover2, 8, XszHomeConst.placeHolder[1]);
                    GlideUtils.displayImageCorner("", ivCover3, 8, XszHomeConst.placeHolder[2]);
                }
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_title_hint, item.getSource() + "  " + TimeFormatUtil.getShortTime(item.getPublishTimestamp()));

                break;
            default:
                break;
        }
    }


    /**
     * 更多弹窗
     */
    private void showMorePop(BaseViewHolder helper, XszDBCollectTaxServiceBean data) {

        // getViewOrNull returns null instead of throwing when the inflated layout has no view with
        // this id, so such rows get no popup.
        ImageView iv_delete = helper.getViewOrNull(R.id.iv_delete);
        if (iv_delete == null) {
            return;
        }
        View constraintLayout_item = helper.getView(R.id.constraintLayout_approval);

        iv_delete.setOnClickListener(v -> {
            // 获取icon的位置
            int[] clickPointer = ViewUtils.getLocation(iv_delete);
            int screenHeight = DensityUtils.getScreenHeight(getContext());
            // A fresh popup is built on each click and receives the row view and this adapter
            // along with the clicked bean.
            XszRecommendMorePopup popup = new XszRecommendMorePopup(getContext(), constraintLayout_item, this).setBeanData(data);
            // The popup opens below the icon when more than 135 dp separate the icon's vertical
            // position from the screen height, and above it otherwise. For example, with a 2000 px
            // screen, the icon at 1700 px and density 3, 300 is less than 405, so showUp2 is used.
            if (screenHeight - clickPointer[1] > DensityUtils.dpTopx(getContext(), 135)) {
                popup.show(iv_delete);
            } else {
                popup.showUp2(iv_delete);
            }

        });


    }

}
