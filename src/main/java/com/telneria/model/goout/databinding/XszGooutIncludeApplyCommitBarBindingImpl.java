/*
 * Implements the apply commit bar binding. It finds the three views once, during construction, and
 * keeps one dirty-flag word for the ViewDataBinding rebind cycle. The layout has no variables and
 * no observed fields, so invalidateAll sets a single bit and executeBindings only clears that
 * word. No view is ever written to.
 */
package com.telneria.model.goout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/** Implementation with no variables; it maps the views of xsz_goout_include_apply_commit_bar. */
public class XszGooutIncludeApplyCommitBarBindingImpl extends XszGooutIncludeApplyCommitBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubsidiesValue, 1);
        sViewsWithIds.put(R.id.tvSubsidiesRuleValue, 2);
        sViewsWithIds.put(R.id.btnApplyGoOutCommit, 3);
    }

    public XszGooutIncludeApplyCommitBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 is the root plus three mapped ids. mapBindings walks the root's view tree
        // and puts each found view into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private XszGooutIncludeApplyCommitBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass parameters, not the order of the table.
        // Slot 3 becomes btnApplyGoOutCommit, slot 2 becomes tvSubsidiesRuleValue and slot 1
        // becomes tvSubsidiesValue.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view, so later lookups from that root find it.
        setRootTag(root);
        // Construction ends with bit 0 set, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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
        // Accepts any variable id and value, reports true and stores nothing.
        return true;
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
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
