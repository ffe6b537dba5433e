/*
 * Backs a ListView-style BaseAdapter with a list and data-binding rows. getView inflates the
 * subclass layout once per new row and stores a holder for its binding as the row view's tag, and
 * a recycled row gets that holder back from the tag. Each call then passes the binding, position
 * and item to initData and then initListener.
 */
package com.lansavio.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用适配器
 */
public abstract class BaseCommonAdapter<T, B extends ViewDataBinding> extends BaseAdapter {

    /**
     * Holds the row most recently built or recycled by getView; every call overwrites it, so it
     * only means something within that call.
     */
    private BaseViewHolder<B> holder;

    protected Context mContext;

    protected List<T> listSource = new ArrayList<>();

    public BaseCommonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<T> getData() {
        return listSource;
    }

    public void setData(List<T> data) {
        // Keeps the caller's list itself, not a copy, and accepts null, which getCount treats as
        // zero rows.
        listSource = data;
        notifyDataSetChanged();
    }

    public void appendData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (null == listSource) {
            listSource = new ArrayList<>();
        }
        listSource.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listSource == null ? 0 : listSource.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null for a null list or a position past the end.
        return listSource != null && position < listSource.size() ? listSource.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            int id = getLayoutId();
            // A layout id of zero or below throws instead of inflating.
            if (id > 0) {
                B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), id, null, false);
                View view = binding.getRoot();
                holder = new BaseViewHolder<>(binding);
                view.setTag(holder);
                convertView = view;
            } else {
                throw new NullPointerException("view id is zero.");
            }
        } else {
            //取出ViewHolder对象
            holder = (BaseViewHolder<B>) convertView.getTag();
        }
        initData(holder.getBinder(), position, getItem(position));
        initListener(holder.getBinder(), position, getItem(position));
        return convertView;
    }

    protected abstract int getLayoutId();

    protected abstract void initData(B binder, int position, T item);

    protected abstract void initListener(B binder, int position, T item);

}
