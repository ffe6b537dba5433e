/*
 * Fills the Recommend binding from an inflated xsz_main_fragment_recommend tree. mapBindings
 * places views into a three-slot array using the ids mapped in the static block, and the private
 * constructor casts each slot and passes it up. Here the root itself is the SmartRefreshLayout, so
 * it fills slot 0 and no separate root field is kept. The dirty flag has no variables behind it
 * and only records whether a pass is due.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Implementation with no variables; it maps the views of xsz_main_fragment_recommend. */
public class XszMainFragmentRecommendBindingImpl extends XszMainFragmentRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        // The header goes to slot 1 and the list to slot 2. Slot 0 is the root, which is why 3 is
        // passed to mapBindings.
        sViewsWithIds.put(R.id.recyclerView_recommoned, 2);
    }
    // views

    public XszMainFragmentRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XszMainFragmentRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // smartRefreshLayoutHome is the root view, so this clears the marker tag on the root.
        this.smartRefreshLayoutHome.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass. executeBindings only zeroes the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
