/*
 * Finishes a SmartRefreshLayout's pending refresh and load-more, then pushes a page of results
 * into the BaseQuickAdapter of the RecyclerView it wraps. The layout state is read before the
 * finish calls, and that captured state decides whether the page replaces or extends the adapter's
 * data. If no direct child of the layout is a RecyclerView, or its adapter is not a
 * BaseQuickAdapter, only the finishing step takes effect.
 */
package com.telneria.model.home.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

public class XszSmartRefreshManager<T> {
    // 处理刷新和加载更多
    public static <T extends IBaseResponseBean> void loadSmartRefreshData(SmartRefreshLayout refreshLayout, List<T> lists, boolean hasMore){
        // Captured first, so the branch below sees the state as it was before finishRefresh and
        // finishLoadMore moved it.
        RefreshState state = refreshLayout.getState();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(hasMore);
        RecyclerView recyclerView = null;
        int childCount = refreshLayout.getLayout().getChildCount();
        // Only direct children of getLayout() are checked, and the last RecyclerView found wins.
        for (int i = 0; i < childCount; i++) {
            View childAt = refreshLayout.getLayout().getChildAt(i);
            if(childAt instanceof RecyclerView){
                recyclerView = (RecyclerView) childAt;
            }
        }
        if(recyclerView == null){
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter instanceof BaseQuickAdapter){
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
            // A refresh (its finish may still be deferred) or idle state replaces the list, a
            // load-more appends, and any other state leaves the adapter unchanged.
            if (state == RefreshState.Refreshing || state == RefreshState.RefreshFinish || state == RefreshState.None) {
                quickAdapter.setNewInstance(lists);
            } else if (state == RefreshState.Loading || state == RefreshState.LoadFinish) {
                quickAdapter.addData(lists);
            }
        }

    }

}
