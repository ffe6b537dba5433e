/*
 * Binds search-related cards from the home recommendation list onto a recycler view holder.
 * setHomeSearchType chooses by message type: the two keyword types turn the extend map's list into
 * XszCommonSearchBean items by writing it to JSON and parsing it back. For each keyword it
 * inflates one tappable chip into a FlexboxLayout, and a tap opens the merged search screen with
 * that keyword. The colleague-list type runs the same JSON round trip into
 * XszDBCollectTaxServiceBean items shown in a vertical RecyclerView; a missing extend map hides
 * the card's container instead.
 */
package com.telneria.model.home.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszExtendMapBean;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.model.home.R;
import com.telneria.model.home.adapter.XszSearchEmployeesLookAdapter;
import com.telneria.model.home.decoration.LinearItemDecoration;
import com.telneria.model.home.entity.XszDBCollectTaxServiceBean;
import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.response.XszCommonSearchBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class XszSearchLayoutManager {
    private XszHomeRecommendCardBean mRecommendBean;
    private OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack;

    public void setOnItemClickCallBack(OnItemClickCallBack<XszHomeRecommendCardBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     *  搜索布局样式：HOT_SEARCH 热门搜索，EMPLOYEES_SEARCH 同事都在搜，EMPLOYEES_LOOK 同事列表
     */
    public void setHomeSearchType(Context mContext, XszHomeRecommendCardBean mRecommendBean,
        BaseViewHolder holder) {
        // Overwritten on every bind, so it always holds the most recent card.
        this.mRecommendBean = mRecommendBean;
        holder.getAdapterPosition();
        String searchCodeStr = mRecommendBean.getMessageType();
        // getExtendInfo() is read without a check, so every search card must carry extend info;
        // only the map inside may be null, which the branches below handle by hiding the
        // container.
        XszExtendMapBean extendMapBean = mRecommendBean.getExtendInfo().getExtendMap();

        // A null message type makes the string switch throw NullPointerException, and unknown
        // types change nothing on the holder.
        switch (searchCodeStr) {
            case "HOT_SEARCH":// 热点搜索
                holder.setText(R.id.tv_income_type, "热门搜索");
                //设置搜索内容
                FlexboxLayout searchLayout = holder.getView(R.id.flexLayout);
                // The holder is recycled, so old chips are removed first; without this each bind
                // would append another set of keywords.
                searchLayout.removeAllViews();
                if (null != extendMapBean) {
                    holder.setGone(R.id.ll_search_container,false);
                    // Serialising the list and parsing it back converts whatever element type it
                    // holds into typed search beans.
                    String jsonStr = JsonUitls.modelToStr(extendMapBean.getList());
                    List<XszCommonSearchBean> searchBeans =
                        JsonUitls.toModels(jsonStr, XszCommonSearchBean.class);
                    if (!CommonUtils.isListEmpty(searchBeans)) {
                        for (int i = 0; i < searchBeans.size(); i++) {
                            // Copied per iteration so each chip's click lambda keeps its own
                            // keyword.
                            String keyWord = searchBeans.get(i).getKeyWord();
                            View itemView =
                                LayoutInflater.from(mContext).inflate(R.layout.xsz_main_item_search_and_look, null);
                            TextView tvSearchName = itemView.findViewById(R.id.tv_search_and_look);
                            tvSearchName.setText(searchBeans.get(i).getKeyWord());
                            searchLayout.addView(itemView, i);
                            itemView.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("SEARCHKEY", keyWord);
                                ARouter.getInstance().build("/search/XszMergeSearchActivity")
                                    .with(bundle).navigation();
                            });
                        }
                    }
                }else {
                    holder.setGone(R.id.ll_search_container,true);
                }

                break;
            // Same steps as the hot search branch; only the heading text differs.
            case "EMPLOYEES_SEARCH":// 同事都在搜
                holder.setText(R.id.tv_income_type, "同事都在搜");
                //设置搜索内容
                FlexboxLayout searchWorkerLayout = holder.getView(R.id.flexLayout);
                searchWorkerLayout.removeAllViews();
                if (null != extendMapBean) {
                    holder.setGone(R.id.ll_search_container,false);
                    String jsonStr = JsonUitls.modelToStr(extendMapBean.getList());
                    List<XszCommonSearchBean> collectSearchBeans =
                        JsonUitls.toModels(jsonStr, XszCommonSearchBean.class);
                    if (!CommonUtils.isListEmpty(collectSearchBeans)) {
                        for (int i = 0; i < collectSearchBeans.size(); i++) {
                            String keyWord = collectSearchBeans.get(i).getKeyWord();
                            View itemView =
                                LayoutInflater.from(mContext).inflate(R.layout.xsz_main_item_search_and_look, null);
                            TextView tvSearchName = itemView.findViewById(R.id.tv_search_and_look);
                            tvSearchName.setText(collectSearchBeans.get(i).getKeyWord());
                            searchWorkerLayout.addView(itemView, i);
                            itemView.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("SEARCHKEY", keyWord);
                                ARouter.getInstance().build("/search/XszMergeSearchActivity")
                                    .with(bundle).navigation();
                            });
                        }
                    }
                }else {
                    holder.setGone(R.id.ll_search_container,true);
                }
                break;
            case "EMPLOYEES_LOOK": // 同事列表
                // When the parsed list is empty the container stays visible but no new adapter is
                // set, so a recycled list keeps its previous rows.
                if (null != extendMapBean) {
                    holder.setGone(R.id.constraintLayout_approval,false);
                    String jsonStr = JsonUitls.modelToStr(extendMapBean.getList());
                    List<XszDBCollectTaxServiceBean> serviceBeans = JsonUitls.toModels(jsonStr,
                        XszDBCollectTaxServiceBean.class);
                    if (!CommonUtils.isListEmpty(serviceBeans)) {
                        RecyclerView recyclerViewWorker = holder.getView(R.id.recyclerView_worker);
                        // A decoration object is built on every bind but added only when the list
                        // has none, so the 1px divider with 15dp inset never stacks.
                        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(mContext,
                            1, R.color.c_DDDDDD,
                                DensityUtils.dpTopx(mContext,15));
                        if (recyclerViewWorker.getItemDecorationCount() == 0) {
                            recyclerViewWorker.addItemDecoration(linearItemDecoration);
                        }
                        recyclerViewWorker.setLayoutManager(new LinearLayoutManager(mContext));
                        // 不停刷新，会变亮变暗
                        ((SimpleItemAnimator) recyclerViewWorker.getItemAnimator()).setSupportsChangeAnimations(false);
                        XszSearchEmployeesLookAdapter serviceAdapter = new XszSearchEmployeesLookAdapter();
                        recyclerViewWorker.setAdapter(serviceAdapter);
                        serviceAdapter.setNewInstance(serviceBeans);
                    }
                }else {
                    holder.setGone(R.id.constraintLayout_approval,true);
                }

                break;
            default:
        }
    }
}
