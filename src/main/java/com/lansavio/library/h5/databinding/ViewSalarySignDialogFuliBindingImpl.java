/*
 * Fills in the dialog binding by collecting seven views, the root plus six with ids, into numbered
 * slots once at construction. It keeps the root LinearLayout in its own private field, because the
 * superclass exposes only the six child views. One dirty bit records a pending rebind; with no
 * variables in the layout, executing the bindings only clears it.
 */
package com.lansavio.library.h5.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.h5.R;

public class ViewSalarySignDialogFuliBindingImpl extends ViewSalarySignDialogFuliBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 6 in the order dialog_cancel, dialog_singed_layout, draw_view, tv_empty,
     * pen_clear, dialog_confirm, and the root is slot 0, so mapBindings gets a size of 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_cancel, 1);
        sViewsWithIds.put(R.id.dialog_singed_layout, 2);
        sViewsWithIds.put(R.id.draw_view, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.pen_clear, 5);
        sViewsWithIds.put(R.id.dialog_confirm, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSalarySignDialogFuliBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass order differs from the slot order: dialog_confirm sits in slot 6 but is the
     * second argument, and tv_empty in slot 4 is the last.
     */
    private ViewSalarySignDialogFuliBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.byox.drawview.views.DrawView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no public field, so it is only kept here so that its layout tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so the view can be linked back to it.
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag the layout needs, and requestRebind schedules the pass
                // that clears it.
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
            // Any variable id is accepted and ignored, because the layout declares none.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
