/*
 * Builds the invoice list binding by locating nine views through a static id-to-slot table and
 * passing them to the parent in its declared order. mapBindings walks the tree and returns the
 * views indexed by slot, with the root in slot 0. There are no variables, so each binding pass
 * only clears the dirty flag.
 */
package com.telneria.model.quota.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

/** Implementation with no variables; it maps the views of xsz_quota_activity_invoice_list. */
public class XszQuotaActivityInvoiceListBindingImpl extends XszQuotaActivityInvoiceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 9, so the array passed to mapBindings below needs 10 entries,
        // counting the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.ivQuotaFilter, 2);
        sViewsWithIds.put(R.id.tvDateSort, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.llQuotaBottomContent, 7);
        sViewsWithIds.put(R.id.ivQuotaMakeInvoice, 8);
        sViewsWithIds.put(R.id.ivQuotaGoToQuota, 9);
    }

    public XszQuotaActivityInvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private XszQuotaActivityInvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, R.id.header has slot 5 and goes
        // second, after the ConstraintLayout in slot 1, and R.id.ivQuotaGoToQuota in slot 9 is
        // passed before R.id.ivQuotaMakeInvoice in slot 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // After the layout tag on the root has been cleared, this tags the root with the binding
        // itself.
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
                // The flag is 1 after construction, so this returns true until the scheduled pass
                // has run executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because no expression writes values to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
