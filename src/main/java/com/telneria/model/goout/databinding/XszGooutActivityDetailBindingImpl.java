/*
 * Binds a root that includes the xsz_goout_view_detail layout and passes each step of its own
 * cycle on to the included binding. The include table tells mapBindings to put the child binding
 * in slot 1, and the constructor registers it as contained before invalidating. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each do their own work and then apply
 * the same step to the child.
 */
package com.telneria.model.goout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/** Implementation with no variables; it maps the views of xsz_goout_activity_detail. */
public class XszGooutActivityDetailBindingImpl extends XszGooutActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0, the root, holds one include tagged xsz_goout_view_detail, and that include's
        // binding goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"xsz_goout_view_detail"},
            new int[] {1},
            new int[] {R.layout.xsz_goout_view_detail});
        sViewsWithIds = new SparseIntArray();
    }

    public XszGooutActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private XszGooutActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.telneria.model.goout.databinding.XszGooutViewDetailBinding) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Must come before invalidateAll, so the child's rebind request is passed up to this
        // binding instead of being scheduled on its own.
        setContainedBinding(this.includeGooutDetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeGooutDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the child still has some.
        if (includeGooutDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGooutDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after this binding's own flag is
        // cleared.
        executeBindingsOn(includeGooutDetail);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
