/*
 * Finds the views of xsz_goout_view_detail once, at construction, and forwards every rebind step
 * to the four include bindings it holds, since it has no variables of its own. In the bindings
 * array, slot 0 is the root, slots 1 to 4 are the includes and slots 5 to 7 are the views found by
 * id.
 */
package com.telneria.model.goout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/** Implementation with no variables; it maps the views of xsz_goout_view_detail. */
public class XszGooutViewDetailBindingImpl extends XszGooutViewDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 like the bindings array. The includes sit under the root in slot 0 and fill
        // slots 1 to 4 in the order of the name array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"xsz_goout_include_goout_msg", "xsz_goout_include_apply_cause", "xsz_goout_include_apply_image_upload", "xsz_goout_include_detail_subsidy"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.xsz_goout_include_goout_msg, R.layout.xsz_goout_include_apply_cause, R.layout.xsz_goout_include_apply_image_upload, R.layout.xsz_goout_include_detail_subsidy});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewGooutApprover, 5);
        sViewsWithIds.put(R.id.clGooutCopyPersonLayout, 6);
        sViewsWithIds.put(R.id.recyclerViewGooutCopyPerson, 7);
    }

    public XszGooutViewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-slot array from sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private XszGooutViewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the slots set in the static block, so an index changed there must change
        // here too. For example, slot 1 holds the msg include and goes to
        // includeGooutDetailApplyMsg.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.telneria.model.goout.databinding.XszGooutIncludeApplyCauseBinding) bindings[2]
            , (com.telneria.model.goout.databinding.XszGooutIncludeApplyImageUploadBinding) bindings[3]
            , (com.telneria.model.goout.databinding.XszGooutIncludeGooutMsgBinding) bindings[1]
            , (com.telneria.model.goout.databinding.XszGooutIncludeDetailSubsidyBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Marks each include as contained in this binding; it needs the fields that super() has
        // just stored.
        setContainedBinding(this.includeGooutDetailApplyMsg);
        setContainedBinding(this.includeGooutDetailApplyCause);
        setContainedBinding(this.includeGooutDetailApplyImageUpload);
        setContainedBinding(this.includeGooutDetailSubsidy);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag used, and invalidates each include. It schedules one rebind last,
     * so that pass finds the includes already dirty.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeGooutDetailApplyMsg.invalidateAll();
        includeGooutDetailApplyCause.invalidateAll();
        includeGooutDetailApplyImageUpload.invalidateAll();
        includeGooutDetailSubsidy.invalidateAll();
        requestRebind();
    }

    /**
     * Its own flags are read under the lock. The includes are asked after the lock is released,
     * stopping at the first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGooutDetailApplyMsg.hasPendingBindings()) {
            return true;
        }
        if (includeGooutDetailApplyCause.hasPendingBindings()) {
            return true;
        }
        if (includeGooutDetailApplyImageUpload.hasPendingBindings()) {
            return true;
        }
        if (includeGooutDetailSubsidy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist, so nothing is stored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGooutDetailApplyMsg.setLifecycleOwner(lifecycleOwner);
        includeGooutDetailApplyCause.setLifecycleOwner(lifecycleOwner);
        includeGooutDetailApplyImageUpload.setLifecycleOwner(lifecycleOwner);
        includeGooutDetailSubsidy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are cleared before the includes run, so an invalidation during the pass marks the
     * binding dirty again instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeGooutDetailApplyMsg);
        executeBindingsOn(includeGooutDetailApplyCause);
        executeBindingsOn(includeGooutDetailApplyImageUpload);
        executeBindingsOn(includeGooutDetailSubsidy);
    }
    /**
     * All 64 bits are set from field initialisation on; the constructor's invalidateAll then
     * narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
