/*
 * Binds the tax-service article card in one of two layouts chosen by item type. Type 5 shows one
 * cover with title and a source/time line; type 6 shows up to three covers with the same text.
 * Every bind also wires the approval area to open the article's detail page and sends a ShowInList
 * burying-point event with the article id and title. Other item types get only the click listener
 * and the event.
 */
package com.telneria.model.home.manager;

import android.content.Context;

import com.telneria.lib.common.module_base.buryingpoint.BuriedPointEnum;
import com.telneria.lib.common.module_base.buryingpoint.BuryingPointManager;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszExtendMapBean;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.lib.network.xxp.network.rx.RxMapBuild;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.utils.XszHomeCommonUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：办税
 */
public class XszTaxServiceLayoutManager {

    private LoadingAlertDialog loadingDialog;
    private OnItemClickCallBack onItemClickCallBack;
    private XszHomeRecommendCardBean mRecommendBean;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public void setHomeTaxServiceLayoutType(Context context, XszHomeRecommendCardBean recommendBean, BaseViewHolder holder){
        mRecommendBean = recommendBean;
        holder.getAdapterPosition();
        int itemType = recommendBean.getItemType();
        XszExtendMapBean extendMap = recommendBean.getExtendInfo().getExtendMap();

        // The extend map is dereferenced without a null check, so the bean must carry a non-null
        // extend info and map.
        List<String> imageList = extendMap.getImageList();

        // The detail page is opened with the bean's own tax-service id and title, not with fields
        // of the extend map.
        holder.getView(R.id.constraintLayout_approval).setOnClickListener(v -> {
            XszHomeCommonUtil.toInfoDetailPage(recommendBean.getTaxServiceId(), recommendBean.getTaxServiceTitle());
        });

        //埋点
        Map<String, Object> serviceMap = RxMapBuild.created().put("articleId", recommendBean.getTaxServiceId()).put("articleTitle", recommendBean.getTaxServiceTitle()).build();
        // The single article map is wrapped in a list so the articles parameter is serialised as a
        // JSON array even for one article.
        List<Map<String, Object>> serviceMapList = new ArrayList();
        serviceMapList.add(serviceMap);
        Map<String, Object> params = new HashMap<>();
        params.put("articles", JsonUitls.modelToStr(serviceMapList));
        // The event is sent on each call of this method, so binding the same card again sends it
        // again.
        BuryingPointManager.getInstance().onEvent(BuriedPointEnum.ShowInList, params);
        switch (itemType){
            case 5: //5: 办税 信息布局
                // Double quotes are stripped from the first url; an empty list passes an empty url
                // with a random placeholder image.
                GlideUtils.displayImageCorner((!CommonUtils.isListEmpty(imageList) ? imageList.get(0).replace("\"", "") : ""), holder.getView(R.id.iv_cover), 8, XszHomeConst.getRandomImg());
                // The hint line joins source and short publish time with two spaces.
                holder.setText(R.id.tv_title, extendMap.getTitle())
                        .setText(R.id.tv_title_hint ,extendMap.getSource() + "  " + TimeFormatUtil.getShortTime(extendMap.getPublishTimestamp()));
                break;
            case 6: //6: 办税 图片布局
                // Each index feeds its own cover view and placeholder slot; a missing entry passes
                // an empty url.
                if(!CommonUtils.isListEmpty(imageList)){

                    GlideUtils.displayImageCorner(imageList.get(0).replace("\"", ""), holder.getView(R.id.iv_cover1),8, XszHomeConst.placeHolder[0]);
                    // With two images, for example, cover 2 gets the second url and cover 3 gets
                    // an empty url showing placeholder[2]; an empty list skips all three loads.
                    GlideUtils.displayImageCorner(imageList.size() > 1 ? imageList.get(1).replace("\"", "") : "", holder.getView(R.id.iv_cover2),8, XszHomeConst.placeHolder[1]);
                    GlideUtils.displayImageCorner(imageList.size() > 2 ? imageList.get(2).replace("\"", "") : "", holder.getView(R.id.iv_cover3),8, XszHomeConst.placeHolder[2]);
                }
                holder.setText(R.id.tv_title, extendMap.getTitle())
                        .setText(R.id.tv_title_hint ,extendMap.getSource() + "  " + TimeFormatUtil.getShortTime(extendMap.getPublishTimestamp()));
                break;
        }

    }

}
