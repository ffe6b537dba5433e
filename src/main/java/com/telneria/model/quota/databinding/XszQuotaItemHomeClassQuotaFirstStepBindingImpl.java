/*
 * Concrete binding for the first-step item. mapBindings finds the three step images by id in a
 * single pass, the private constructor casts them into the parent's fields, and the root is then
 * tagged with this binding. Because the layout declares no variables, the binding's only state is
 * mDirtyFlags: invalidateAll sets it and executeBindings clears it without writing to any view.
 */
package com.telneria.model.quota.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

/** Implementation with no variables; it maps the views of xsz_quota_item_home_class_quota_first_step. */
public class XszQuotaItemHomeClassQuotaFirstStepBindingImpl extends XszQuotaItemHomeClassQuotaFirstStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the step numbers; slot 0 is left for the root.
        sViewsWithIds.put(R.id.ivStep1, 1);
        sViewsWithIds.put(R.id.ivStep2, 2);
        sViewsWithIds.put(R.id.ivStep3, 3);
    }

    public XszQuotaItemHomeClassQuotaFirstStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three step images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private XszQuotaItemHomeClassQuotaFirstStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each image is read from the slot that has its own number, in the parent constructor's
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root in place of the cleared layout tag.
        setRootTag(root);
        // Replaces the all-ones initial value with bit 1 and requests a rebind.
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
        // Accepts any id and stores nothing; there are no variables to hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed; 0 was passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pending work is only this flag, so clearing it completes the bind.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
