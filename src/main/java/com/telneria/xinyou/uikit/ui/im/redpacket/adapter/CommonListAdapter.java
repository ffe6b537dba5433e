/*
 * A BaseAdapter for AdapterView lists. It inflates one layout per new row, attaches a ViewHolders
 * to the row through the view's tag, and reuses both when the row view is recycled. Subclasses
 * implement only convert, which receives the holder, the item and its position. ViewHolders caches
 * each view id it has looked up, so repeated binds skip findViewById.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A list/grid adapter of one item layout; subclasses bind each item through ViewHolders.
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final List<T> mDatas;
    private final int mLayoutId;

    public CommonListAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolders holder;
        // convertView is null only for a fresh row; a recycled row already carries its holder in
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolders(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolders) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(ViewHolders helper, T item, int position);

    public static class ViewHolders {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        ViewHolders(View convertView) {
            mConvertView = convertView;
        }

        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            // Null marks an uncached entry, so an id the row does not contain is searched again on
            // every call.
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (V) view;
        }

        public ViewHolders setText(int viewId, String text) {
            ((TextView) getView(viewId)).setText(text);
            return this;
        }
    }
}
