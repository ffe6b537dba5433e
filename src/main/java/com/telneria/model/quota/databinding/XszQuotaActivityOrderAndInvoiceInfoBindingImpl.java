/*
 * Concrete binding for the order-and-invoice layout. It finds its views by id once, at
 * construction, and after that keeps only a dirty flag, because the layout has no variables and no
 * observed fields. The public constructor maps the view tree into an array, and the private one
 * casts each slot into the matching parent field. It then tags the root and marks the binding
 * dirty so that a rebind is scheduled. executeBindings changes no view; it only clears the flag
 * that hasPendingBindings reports.
 */
package com.telneria.model.quota.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

/** Implementation with no variables; it maps the views of xsz_quota_activity_order_and_invoice_info. */
public class XszQuotaActivityOrderAndInvoiceInfoBindingImpl extends XszQuotaActivityOrderAndInvoiceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slot numbers for mapBindings, which puts the root in slot 0 and each listed
        // view in its slot here; so btnOrder lands in bindings[1] and btnInvoice in bindings[2].
        sViewsWithIds.put(R.id.btnOrder, 1);
        sViewsWithIds.put(R.id.btnInvoice, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public XszQuotaActivityOrderAndInvoiceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private XszQuotaActivityOrderAndInvoiceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnInvoice is read from
        // slot 2 before btnOrder is read from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, after the layout tag was cleared on the line
        // above.
        setRootTag(root);
        // mDirtyFlags was set to all ones by its initializer, which Java runs right after super
        // returns; this call narrows it to bit 1 and asks the base class to schedule a rebind.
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
        // Accepts every variable id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to super, nothing is observed, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
