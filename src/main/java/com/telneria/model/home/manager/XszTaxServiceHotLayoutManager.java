/*
 * Binds the hot tax-service card for its one item type. It gives the card's nested RecyclerView a
 * vertical LinearLayoutManager and a fresh rank adapter, converts the card's extend-map list into
 * tax-service beans by a JSON round trip, and shows at most four of them. The card is hidden when
 * no beans arrive. A click on a rank row opens the info detail page; a click on the more view
 * starts the full hot list activity.
 */
package com.telneria.model.home.manager;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszExtendMapBean;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.model.home.R;
import com.telneria.model.home.adapter.XszTaxServiceHotRankAdapter;
import com.telneria.model.home.entity.XszDBCollectTaxServiceBean;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.ui.XszTaxServiceHotListActivity;
import com.telneria.model.home.utils.XszHomeCommonUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Description：办税
 */
public class XszTaxServiceHotLayoutManager {

    private LoadingAlertDialog loadingDialog;
    private OnItemClickCallBack onItemClickCallBack;
    private XszHomeRecommendCardBean mRecommendBean;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public void setHomeTaxServiceHotLayoutType(Context context, XszHomeRecommendCardBean recommendBean, BaseViewHolder holder){
        mRecommendBean = recommendBean;
        holder.getAdapterPosition();
        int itemType = recommendBean.getItemType();
        // getExtendInfo() must be non-null here, while a null extend map is tolerated below and
        // leaves the card hidden.
        XszExtendMapBean extendMap = recommendBean.getExtendInfo().getExtendMap();
        // Any other item type leaves the holder untouched.
        if(itemType == XszHomeRecommendCardBean.HomeRecommend_TaxService_Hot){
            RecyclerView recyclerView = holder.getView(R.id.recyclerView_hot);
            //去掉局部刷新的动画效果
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            LinearLayout llTaxServiceHot = holder.getView(R.id.ll_tax_service_hot);
            int size = 0;
            // A new layout manager and adapter are set on every bind, so data and click callback
            // from an earlier bind of this holder are replaced.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            XszTaxServiceHotRankAdapter rankAdapter = new XszTaxServiceHotRankAdapter();
            recyclerView.setAdapter(rankAdapter);

            if(extendMap != null) {
                // Serialising the list and parsing it back turns whatever element type getList()
                // holds into XszDBCollectTaxServiceBean.
                List<XszDBCollectTaxServiceBean> taxServiceBeans = JsonUitls.toModels(JsonUitls.modelToStr(extendMap.getList()), XszDBCollectTaxServiceBean.class);
                if (!CommonUtils.isListEmpty(taxServiceBeans)) {
                    size = taxServiceBeans.size();
                    //不超过4个元素，不显示查看更多
                    int num = Math.min(size, 4);
                    rankAdapter.isHasMoreData(size > 4);
                    rankAdapter.setNewInstance(taxServiceBeans.subList(0, num));
                }
            }

            //设置控制样式
            XszHomeCommonUtil.isShowCard(llTaxServiceHot, size > 0);

            rankAdapter.setOnItemClickCallBack((type, data, cardModel) -> {
                if(type == R.id.rl_rank){ //进入 详情页
                    // The id is concatenated into a String because the detail page takes a String
                    // id.
                    XszHomeCommonUtil.toInfoDetailPage("" + data.getId(), data.getTitle());

                }
                if(type == R.id.tv_more){ //进入 热门专栏
                    context.startActivity(new Intent(context, XszTaxServiceHotListActivity.class));
                }

            });
        }

    }

}
