/*
 * Bottom-anchored dialog that shows destination cities in a five-column grid and reports the
 * tapped city to a caller-supplied callback. Callers chain setData and setOnItemClick after
 * construction; the constructor has already bound the RecyclerView and close button. Both setters
 * can be called in any order, since the callback is read only when a city is tapped. A tap on a
 * city name hands the bean to the callback and then dismisses; the close icon only dismisses.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.R;
import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean;
import com.telneria.lib.common.module_base.mvp.presenter.CommonPresenter;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlDialog;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class XszRoutePopupWindow extends XszBaseMvpUrlDialog<CommonPresenter> implements View.OnClickListener {

    RecyclerView mRecyclerView;
    ImageView mIvClose;
    private PopupRouteAdapter mPopupRouteAdapter;
    private OnItemClick mOnItemClick;

    public XszRoutePopupWindow(Context context) {
        super(context);
        // initView runs right after super(context) and relies on the views of the getLayoutId
        // layout being findable by then; it must run before setData, which uses the adapter it
        // creates.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_popup_route;
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mIvClose = findViewById(R.id.iv_close);
        // Five cells per row, so a list of 12 cities fills rows of 5, 5 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mPopupRouteAdapter = new PopupRouteAdapter();
        mRecyclerView.setAdapter(mPopupRouteAdapter);
        mIvClose.setOnClickListener(this);
    }

    public XszRoutePopupWindow setData(List<XszDataDestCityListBean> list) {
        // setNewInstance replaces the adapter's list instead of appending, so each call shows only
        // the latest cities.
        mPopupRouteAdapter.setNewInstance(list);
        return this;
    }

    public XszRoutePopupWindow setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so every call here comes from a
        // close tap.
        dismiss();
    }

    public interface OnItemClick {
        void onItemClick(XszDataDestCityListBean route);
    }

    public class PopupRouteAdapter extends BaseQuickAdapter<XszDataDestCityListBean, BaseViewHolder> {

        public PopupRouteAdapter() {
            super(R.layout.xsz_item_hot_city);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder holder, final XszDataDestCityListBean item) {
            // The display name goes through StringUtils.moreSizeChangePoint with 4, while the
            // callback still receives the full bean.
            holder.setText(R.id.tv_city_name, StringUtils.moreSizeChangePoint(item.getDestCityName(), 4));
            holder.getView(R.id.tv_city_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is read at tap time, so a listener set after binding still
                    // applies; with none set, a tap neither reports a city nor dismisses.
                    if (mOnItemClick != null) {
                        mOnItemClick.onItemClick(item);
                        dismiss();
                    }
                }
            });
        }

    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }
}
