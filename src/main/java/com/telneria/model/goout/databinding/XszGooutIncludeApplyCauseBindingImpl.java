/*
 * Concrete binding for xsz_goout_include_apply_cause. The id table assigns eleven views to slots 1
 * to 11 of a 12-slot array, the root takes slot 0, and the constructor casts each slot into the
 * superclass fields. With no variables or includes, its state is a single dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.telneria.model.goout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/** Implementation with no variables; it maps the views of xsz_goout_include_apply_cause. */
public class XszGooutIncludeApplyCauseBindingImpl extends XszGooutIncludeApplyCauseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gathers only the root and the views with
        // ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these puts, from tvGoOutReason at 1 to
        // tvGooutSubsidiesRules at 11.
        sViewsWithIds.put(R.id.tvGoOutReason, 1);
        sViewsWithIds.put(R.id.rlGooutApplyCity, 2);
        sViewsWithIds.put(R.id.tvStartCityValue, 3);
        sViewsWithIds.put(R.id.tvEndCityValue, 4);
        sViewsWithIds.put(R.id.rlGooutApplyBeginAddress, 5);
        sViewsWithIds.put(R.id.tvGooutApplyLocalBeginAddress, 6);
        sViewsWithIds.put(R.id.rlGooutApplyEndAddress, 7);
        sViewsWithIds.put(R.id.tvGooutApplyLocalEndAddress, 8);
        sViewsWithIds.put(R.id.tvGoOutDurationHint, 9);
        sViewsWithIds.put(R.id.tvGooutDuration, 10);
        sViewsWithIds.put(R.id.tvGooutSubsidiesRules, 11);
    }

    public XszGooutIncludeApplyCauseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private XszGooutIncludeApplyCauseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. So rlGooutApplyBeginAddress comes first but
        // reads slot 5, and tvStartCityValue comes last but reads slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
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
        // No variables exist, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, since no view values are bound.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll lowers it to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
