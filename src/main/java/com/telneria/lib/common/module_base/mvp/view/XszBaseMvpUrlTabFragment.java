/*
 * Tab page fragment on the providers base that keeps its presenter dispatch bound when its view is
 * destroyed and carries its label item in the arguments bundle. getInstance stores the item under
 * TagKey on this same instance and returns it, and getBaseTag reads the item back.
 */
package com.telneria.lib.common.module_base.mvp.view;

import android.os.Bundle;
import android.view.View;

import com.telneria.lib.common.module_base.entity.XszLabelSelectionItem;

/**
 * Description: View基类
 */
public class XszBaseMvpUrlTabFragment extends XszBaseMvpUrlFragment {

    public static String TagKey = "tag";

    public int scrollY = 0; //记录顶部滑动距离

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void init() {
    }

    @Override
    protected boolean isUnbind() {
        // False makes the parent's onDestroyView skip the unbind for every tab page.
        return false;
    }

    /**
     * Returns the channel name of the label item that getInstance set, or null when none was set.
     */
    public String getBaseTag(){
        Bundle bundle = getArguments();
        // Reading TagKey twice lets the first read guard against a missing item; anything other
        // than an XszLabelSelectionItem stored under the key makes the cast throw
        // ClassCastException.
        if (bundle != null && bundle.getSerializable(TagKey) != null) {
            return ((XszLabelSelectionItem) bundle.getSerializable(TagKey)).getChannelName();
        } else {
            return null;
        }
    }

    public void refreshData() {

    }

    /**
     * Not a factory: it replaces this fragment's arguments, so call it before the fragment is
     * added, since setArguments is rejected once the fragment's state is saved.
     */
    public XszBaseMvpUrlTabFragment getInstance(XszLabelSelectionItem labelSelectionItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TagKey, labelSelectionItem);
        setArguments(bundle);
        return this;
    }

    public View getScrollView() {
        return null;
    }
}
