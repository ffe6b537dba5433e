/*
 * Concrete binding for the people layout that wires four views into the base class and binds no
 * data. mapBindings fills a four-slot array: slot 0 is the root, and slots 1 to 3 come from
 * sViewsWithIds. The private constructor casts those slots into the superclass fields.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll, reported by
 * hasPendingBindings and reset by executeBindings, which changes no view.
 */
package com.telneria.model.goout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.goout.R;

public class XszGooutIncludeApplyPeopleBindingImpl extends XszGooutIncludeApplyPeopleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table, e.g. R.id.rclv_goout_apply_approval to 3, which the constructor casts to
     * RecyclerView; numbers and casts must agree.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_xin_8, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.rclv_goout_apply_approval, 3);
    }

    public XszGooutIncludeApplyPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers the root in slot 0 and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private XszGooutIncludeApplyPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Drops the tag mapBindings used on the root before setRootTag stores this binding there.
        this.constraint5.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start with 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since no variable or observed field exists to need its own bit.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the entire bind step; hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
