/*
 * Fills the TaxService binding and keeps its included item binding in step with it. The static
 * tables tell mapBindings which ids and which included layout to collect into an eleven-slot
 * array. The private constructor casts the slots to the parent's fields, registers the include as
 * a child and schedules the first pass. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and on includeTaxHot, so the two stay in the same
 * state.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Implementation with no variables; it maps the views of xsz_main_fragment_tax_service. */
public class XszMainFragmentTaxServiceBindingImpl extends XszMainFragmentTaxServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view at slot 3, which is kept as mboundView3. Its binding is
        // stored at slot 9 and read as includeTaxHot.
        sIncludes.setIncludes(3,
            new String[] {"xsz_main_item_home_tax_service_hot"},
            new int[] {9},
            new int[] {R.layout.xsz_main_item_home_tax_service_hot});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.nestedScrollView_tax_service, 2);
        sViewsWithIds.put(R.id.tv_to_login, 4);
        sViewsWithIds.put(R.id.tv_to_login_name, 5);
        sViewsWithIds.put(R.id.recyclerView_head, 6);
        sViewsWithIds.put(R.id.ll_index, 7);
        sViewsWithIds.put(R.id.banner_advertising, 8);
        // Slot 3 is the include's parent and slot 9 is its binding, both known from the include
        // table. Slot 0 is the root.
        sViewsWithIds.put(R.id.recyclerView_tax_service, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public XszMainFragmentTaxServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private XszMainFragmentTaxServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. With it, invalidateAll sets 0x2 rather than the 0x1 used
        // by the layouts that pass 0.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[8]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader) bindings[1]
            , (com.telneria.model.home.databinding.XszMainItemHomeTaxServiceHotBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.smartRefreshLayoutTaxService.setTag(null);
        // Registers the include as a child, so a rebind the include requests is forwarded to this
        // binding.
        setContainedBinding(this.includeTaxHot);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the coming pass rebinds both.
        includeTaxHot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the include still has dirty flags.
        if (includeTaxHot.hasPendingBindings()) {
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
        // Forwards the owner so the include observes with the same lifecycle as this binding.
        includeTaxHot.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's pending pass after this binding's flag is cleared. Nothing in this
        // layout itself is bound.
        executeBindingsOn(includeTaxHot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
