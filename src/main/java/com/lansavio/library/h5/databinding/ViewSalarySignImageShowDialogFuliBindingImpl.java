/*
 * Fills in the image dialog binding by collecting the root and three views with ids into slots
 * once at construction. It stores the root LinearLayout privately, since the superclass only
 * exposes the three child views. A single dirty bit tracks a pending rebind; with no layout
 * variables, executing bindings only clears it.
 */
package com.lansavio.library.h5.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.h5.R;

public class ViewSalarySignImageShowDialogFuliBindingImpl extends ViewSalarySignImageShowDialogFuliBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * dialog_cancel, dialog_image and salary_signed_time take slots 1 to 3 and the root takes slot
     * 0, so mapBindings is told the array has 4 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_cancel, 1);
        sViewsWithIds.put(R.id.dialog_image, 2);
        sViewsWithIds.put(R.id.salary_signed_time, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSalarySignImageShowDialogFuliBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Here the slot order matches the superclass parameter order, 1, 2, 3; adding a view to the
     * layout means adding a slot and a constructor argument in matching order.
     */
    private ViewSalarySignImageShowDialogFuliBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Kept privately only so its layout tag can be cleared; the root is still available
        // through getRoot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Sets the dirty bit so a first executeBindings pass is scheduled and hasPendingBindings
        // is true until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and requestRebind schedules the pass that clears it.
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
            // Returns true for any id without storing a value, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After the reset under the lock, hasPendingBindings reports false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
