// Stand-in for TabFlowLayout's LabelFlowAdapter (com.zhengsr.tablib, not served): binds a list of
// labels into a LabelFlowLayout, one inflated item layout each, with item, child and long clicks.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.zhengsr.tablib.view.flow.LabelFlowLayout;

import java.util.List;

public abstract class LabelFlowAdapter<T> {
    private final int layoutId;
    private final List<T> data;
    private LabelFlowLayout parent;

    public LabelFlowAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getData(int position) {
        return data.get(position);
    }

    public void attach(LabelFlowLayout parent) {
        this.parent = parent;
    }

    public abstract void bindView(View view, T data, int position);

    public void onItemSelectState(View view, boolean isSelected) {
    }

    public void onItemClick(View view, T data, int position) {
    }

    public void onItemChildClick(View childView, int position) {
    }

    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    public LabelFlowAdapter<T> setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
        return this;
    }

    public LabelFlowAdapter<T> setVisible(View view, int id, boolean visible) {
        view.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public LabelFlowAdapter<T> addChildrenClick(View view, int id, int position) {
        view.findViewById(id).setOnClickListener(v -> onItemChildClick(v, position));
        return this;
    }

    /** Puts every label back in its unselected state. */
    public void resetStatus() {
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                onItemSelectState(parent.getChildAt(i), false);
            }
        }
    }

    public void notifyDataChanged() {
        if (parent != null) {
            parent.setAdapter(this);
        }
    }
}
