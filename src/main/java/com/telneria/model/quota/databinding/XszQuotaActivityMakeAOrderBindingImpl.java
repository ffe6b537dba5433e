/*
 * Builds the make-a-order binding. A static table gives thirteen views slots 1 to 13, mapBindings
 * fills a 14-entry array with the root in slot 0, and the constructor casts each slot and passes
 * it to the parent's fields. With no variables, the dirty flag is the binding's only state.
 * invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package com.telneria.model.quota.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

/** Implementation with no variables; it maps the views of xsz_quota_activity_make_a_order. */
public class XszQuotaActivityMakeAOrderBindingImpl extends XszQuotaActivityMakeAOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers come from the order of this table and are independent of the order the
        // constructor passes the views in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wheelView, 1);
        sViewsWithIds.put(R.id.edAmount, 2);
        sViewsWithIds.put(R.id.tvInviteAmountTitle, 3);
        sViewsWithIds.put(R.id.tvInviteAmount, 4);
        sViewsWithIds.put(R.id.viewInviteAmount, 5);
        sViewsWithIds.put(R.id.btnSelectDate, 6);
        sViewsWithIds.put(R.id.edInputBusinessName, 7);
        sViewsWithIds.put(R.id.edInputGoodName, 8);
        sViewsWithIds.put(R.id.tvFastInput, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.tvGetInvoiceInfo, 11);
        sViewsWithIds.put(R.id.edRemake, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }

    public XszQuotaActivityMakeAOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are needed: thirteen ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private XszQuotaActivityMakeAOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's argument order. For example, R.id.btnSelectDate has slot 6
        // and is passed first as a Button, and R.id.wheelView has slot 1 and is passed last as a
        // WheelView. Changing either list without the other would hand a view to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.obrenex.wheelview.WheelView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding after the preceding statement has cleared its layout
        // tag.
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
        // Reports any variable id as handled and stores nothing, because the binding has no
        // variables.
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
     * Starts with all bits set, so the binding reads as dirty until the constructor's
     * invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
