/*
 * Fills in the file preview binding by collecting the layout's views once at construction and
 * keeping a dirty-flag word that records whether a rebind is pending. The layout declares no
 * variables or observed fields, so a rebind only clears that flag and changes no view.
 */
package com.lansavio.library.h5.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.h5.R;

public class ActivityFilePreviewBindingImpl extends ActivityFilePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array: mSuperFileView takes slot 1 and the root
     * takes slot 0, which is why the array size passed to mapBindings is 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mSuperFileView, 1);
    }

    public ActivityFilePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array, so the private constructor can
        // cast each view by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityFilePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tag the layout set on the root, then setRootTag records this binding on the
        // root view.
        this.activityFileDisplay.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first pass through executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables, and requestRebind
                // schedules executeBindings; the flag is only read and written under the binding's
                // own lock.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything, since there is nothing to bind.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once the flag is cleared, hasPendingBindings reports false until invalidateAll sets
            // it again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
