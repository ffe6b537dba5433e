/*
 * Concrete binding for the total-pay layout: the constructor finds each view once with
 * mapBindings, passes the views to the parent by slot, and then tracks refreshes in a dirty-flag
 * word. invalidateAll marks the binding dirty and schedules a rebind. executeBindings later clears
 * the flags and runs the pending work of the included head binding, the only part here that binds
 * anything. The include also takes part in hasPendingBindings and in lifecycle-owner changes.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.BR;
import com.telneria.model.home.R;

public class XszMainFragmentTotalPayBindingImpl extends XszMainFragmentTotalPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, indices 0 to 10; the include sits inside the view at slot 1, and its
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"xsz_main_item_home_total_pay_head"},
            new int[] {2},
            new int[] {R.layout.xsz_main_item_home_total_pay_head});
        sViewsWithIds = new SparseIntArray();
        // Each id picks its view's slot; e.g. the view with id btnDate lands in slot 8 and is
        // passed as btnDate, while slot 7 becomes btnType.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(R.id.btnType, 7);
        sViewsWithIds.put(R.id.btnDate, 8);
        sViewsWithIds.put(R.id.recyclerView_total_pay, 9);
        sViewsWithIds.put(R.id.footer, 10);
    }

    public XszMainFragmentTotalPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private XszMainFragmentTotalPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included binding, which onFieldChange handles; slot
        // 0 is the root SmartRefreshLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter) bindings[10]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader) bindings[3]
            , (com.telneria.model.home.databinding.XszMainItemHomeTotalPayHeadBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the tags the layout used to locate these views; setRootTag then ties root to this
        // binding, and invalidateAll queues the first pass.
        this.appbarLayout.setTag(null);
        this.smartRefreshLayoutTotalPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces a pending 0x1 with the full-invalidation flag 0x2,
                // which covers it.
                mDirtyFlags = 0x2L;
        }
        includeTotalHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTotalHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTotalHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTotalHead((com.telneria.model.home.databinding.XszMainItemHomeTotalPayHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTotalHead(com.telneria.model.home.databinding.XszMainItemHomeTotalPayHeadBinding IncludeTotalHead, int fieldId) {
        // Only BR._all marks flag 0x1 and returns true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the nested pass means a change reported during executeBindingsOn
            // sets a flag again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTotalHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include_total_head
        flag 1 (0x2L): null
    flag mapping end*/
}
