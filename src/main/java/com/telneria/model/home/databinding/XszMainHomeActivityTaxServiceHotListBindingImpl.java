/*
 * Concrete binding for the hot tax service list. mapBindings fills four slots: the root
 * SmartRefreshLayout at 0, the header at 1, the RecyclerView at 2 and the footer at 3. The
 * constructor passes them to the parent in its own argument order. No view is bound to data, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

public class XszMainHomeActivityTaxServiceHotListBindingImpl extends XszMainHomeActivityTaxServiceHotListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids not listed here are not stored; adding a view to the parent's fields needs both a
        // new entry and a larger slot count in mapBindings.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.recyclerView_tax_service_hot, 2);
        sViewsWithIds.put(R.id.footer, 3);
    }

    public XszMainHomeActivityTaxServiceHotListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private XszMainHomeActivityTaxServiceHotListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter) bindings[3]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Here the root is the public field, so its tag is cleared through it before setRootTag
        // links root to this binding and invalidateAll queues the first pass.
        this.smartRefreshLayoutTaxServiceHot.setTag(null);
        setRootTag(root);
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
        // The constructor declares zero local fields, so there is never a field change to handle.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
