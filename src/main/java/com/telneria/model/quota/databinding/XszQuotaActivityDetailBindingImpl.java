/*
 * Builds the quota detail binding. A static table gives each of thirteen views a slot, mapBindings
 * fills a 14-slot array with the root in slot 0, and the constructor casts each slot and passes it
 * to the parent. The views include three RecyclerViews, at slots 5, 7 and 10. With no variables,
 * the dirty flag is the only state, set by invalidateAll and cleared by executeBindings.
 */
package com.telneria.model.quota.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

/** Implementation with no variables; it maps the views of xsz_quota_activity_detail. */
public class XszQuotaActivityDetailBindingImpl extends XszQuotaActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of this table, not the order of the constructor arguments,
        // and 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatus, 1);
        sViewsWithIds.put(R.id.tvQuotaTypeTitle, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.tvReason, 4);
        sViewsWithIds.put(R.id.recyclerViewOrderList, 5);
        sViewsWithIds.put(R.id.tvApprovalPeopleTitle, 6);
        sViewsWithIds.put(R.id.recyclerViewApproval, 7);
        sViewsWithIds.put(R.id.rlApprovalCopy, 8);
        sViewsWithIds.put(R.id.tvOperateFeedback, 9);
        sViewsWithIds.put(R.id.recyclerViewCopy, 10);
        sViewsWithIds.put(R.id.rlOperateFeedback, 11);
        sViewsWithIds.put(R.id.ivOperateFeedback, 12);
        sViewsWithIds.put(R.id.tvApprovalCopyTitle, 13);
    }

    public XszQuotaActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen table entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private XszQuotaActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order. For example, R.id.tvApprovalCopyTitle
        // has slot 13 and is passed ninth as a TextView, and slot 1, R.id.ivStatus, is passed
        // second as an ImageView. A wrong index here would cast the wrong view and either fail at
        // runtime or bind a mismatched one.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding once the layout tag has been cleared.
        setRootTag(root);
        // Sets the flags to 1 and schedules a pass, so the binding stays pending until that pass
        // runs.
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
        // Reports every variable id as handled without storing it, since no variables exist.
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
     * All bits are set, so a query made before the constructor's invalidateAll still sees the
     * binding as dirty.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
