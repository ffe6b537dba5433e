/*
 * Concrete binding for xsz_goout_fragment_meal_location. The id table places five views in slots 1
 * to 5 of a 6-slot array, the root takes slot 0, and the constructor casts each slot into the
 * superclass fields. It has no variables or includes, so its only state is one dirty flag, which
 * executeBindings clears.
 */
package com.telneria.model.goout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/** Implementation with no variables; it maps the views of xsz_goout_fragment_meal_location. */
public class XszGooutFragmentMealLocationBindingImpl extends XszGooutFragmentMealLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings finds only the root and the views with
        // ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCurrentLocationCity, 1);
        sViewsWithIds.put(R.id.tvMealLocationTime, 2);
        sViewsWithIds.put(R.id.tvStartPlace, 3);
        sViewsWithIds.put(R.id.tvEndPlace, 4);
        sViewsWithIds.put(R.id.meal_location_fragment_frame_layout, 5);
    }

    public XszGooutFragmentMealLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private XszGooutFragmentMealLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so
        // mealLocationFragmentFrameLayout comes first but reads slot 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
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
        // No variables exist, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
