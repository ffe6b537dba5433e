/*
 * Bottom sheet that lets the user pick one quota type. setRVData stores the whole response and
 * shows its data list through the adapter. On confirm, the first selected item is matched by
 * quotaTypeCode against the response's userQuotaTypeList to derive the order-type string and the
 * matching user entry, and all of it goes to CallBack.onSure. Confirm does nothing until both a
 * callback and data have been set, while cancel only dismisses.
 */
package com.telneria.model.quota.ui.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.utils.DensityUtils;
import com.telneria.lib.common.module_base.utils.decoration.XszCommonLinearItemDecoration;
import com.telneria.model.quota.R;
import com.telneria.model.quota.ui.adapter.XszQuotaTypePopupWindowAdapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * 额度分类筛选框
 */
public class XszQuotaTypePopupWindow extends BasePopupWindow {
    private RecyclerView mRecyclerView;
    /**
     * Full response kept for the lookups made at confirm time; the adapter shows only its data
     * list.
     */
    private XszQueryQuotaTypeResponse mXszQueryQuotaTypeResponse;
    private XszQuotaTypePopupWindowAdapter mAdapter;
    CallBack callBack;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.xsz_quota_popup_type);
    }

    public XszQuotaTypePopupWindow(Context context) {
        super(context);
        // Anchored to the bottom, which matches the 350 dp upward slide of the show animation.
        setPopupGravity(Gravity.BOTTOM);
        mRecyclerView = getContentView().findViewById(R.id.recyclerView);
        getContentView().findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });
        getContentView().findViewById(R.id.btn_sure).setOnClickListener(v -> {
            if (callBack == null) {
                return;
            }
            // Before setRVData has run, the adapter is null and confirm is ignored.
            if (mAdapter == null || mAdapter.getData() == null){
                return;
            }
            // Only the first selected item is sent, since the loop returns right after the
            // callback; with no selection nothing happens.
            for (XszQueryQuotaTypeResponse.DataBean dataBean : mAdapter.getData()){
                if (dataBean.isSelect){
                    callBack.onSure(this,dataBean.quotaTypeCode,getOrderType(dataBean),dataBean.getClientIdsString(dataBean.clientIds),dataBean,getUserQuotaTypeListBean(dataBean.quotaTypeCode));
                    return;
                }
            }
        });
    }

    private XszQueryQuotaTypeResponse.UserQuotaTypeListBean getUserQuotaTypeListBean(String quotaTypeCode){
        // Linear search by quotaTypeCode in which the first match wins; null means no match or no
        // list.
        if (mXszQueryQuotaTypeResponse !=null && mXszQueryQuotaTypeResponse.userQuotaTypeList !=null && !mXszQueryQuotaTypeResponse.userQuotaTypeList.isEmpty()){
            for (XszQueryQuotaTypeResponse.UserQuotaTypeListBean userQuotaTypeListBean : mXszQueryQuotaTypeResponse.userQuotaTypeList){
                if (userQuotaTypeListBean.quotaTypeCode.equals(quotaTypeCode)){
                    return userQuotaTypeListBean;
                }
            }
        }
        return null;
    }

    private String getOrderType(XszQueryQuotaTypeResponse.DataBean dataBean) {
        // Same lookup as getUserQuotaTypeListBean, then turns the matching entry's
        // orderTypeInfoList into a string via getOrderInfoBeanString.
        if (mXszQueryQuotaTypeResponse !=null && mXszQueryQuotaTypeResponse.userQuotaTypeList !=null && !mXszQueryQuotaTypeResponse.userQuotaTypeList.isEmpty()) {
            for (XszQueryQuotaTypeResponse.UserQuotaTypeListBean bean : mXszQueryQuotaTypeResponse.userQuotaTypeList){
                if (bean.quotaTypeCode.equals(dataBean.quotaTypeCode)){
                    return bean.getOrderInfoBeanString(bean.orderTypeInfoList);
                }
            }
        }
        return null;
    }

    public XszQuotaTypePopupWindow showCancelBtn(boolean shown) {
        // Lets callers hide cancel when the sheet offers no way back.
        getContentView().findViewById(R.id.btn_cancel).setVisibility(shown ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置数据
     */
    public XszQuotaTypePopupWindow setRVData(XszQueryQuotaTypeResponse types) {
        // A null response, or one without userQuotaTypeList, is ignored, leaving the earlier data
        // and stored response in place.
        if (types == null || types.userQuotaTypeList == null) {
            return this;
        }
        mXszQueryQuotaTypeResponse = types;
        // Adapter, layout manager and decoration are created once; later calls only replace the
        // data with types.data.
        if (mAdapter == null) {
            mAdapter = new XszQuotaTypePopupWindowAdapter(0);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addItemDecoration(new XszCommonLinearItemDecoration(getContext(), 10));
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mAdapter.setNewInstance(types.data);
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350 dp below its resting position and slides up over 200 ms; the dismiss
        // animation runs the same path in reverse.
        TranslateAnimation animation = new TranslateAnimation(0, 0, DensityUtils.dpTopx(getContext(), 350f), 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, DensityUtils.dpTopx(getContext(), 350f));
        animation.setDuration(200);
        return animation;
    }

    public XszQuotaTypePopupWindow setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }


    public interface CallBack {
        void onSure(XszQuotaTypePopupWindow popupWindow, String quotaTypeCode,String orderType,String clientIdsString,XszQueryQuotaTypeResponse.DataBean dataBean,XszQueryQuotaTypeResponse.UserQuotaTypeListBean userQuotaTypeListBean);
    }
}
