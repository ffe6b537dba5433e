/*
 * Concrete binding for the classification-quota fragment. The public constructor lets mapBindings
 * find all twelve id-tagged views in one pass over the tree, and the private constructor casts
 * each one into the parent's fields. With no variables, the binding's only state is mDirtyFlags:
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.telneria.model.quota.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

/** Implementation with no variables; it maps the views of xsz_quota_fragment_classification_quota. */
public class XszQuotaFragmentClassificationQuotaBindingImpl extends XszQuotaFragmentClassificationQuotaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slot numbers for mapBindings. Slot 0 is the root, so appbarLayout lands in
        // bindings[1] and recyclerViewQuota in bindings[12].
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.rlSelect, 2);
        sViewsWithIds.put(R.id.recyclerViewDate, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivWhiteClose, 6);
        sViewsWithIds.put(R.id.ivSelectTime, 7);
        sViewsWithIds.put(R.id.ivStep1, 8);
        sViewsWithIds.put(R.id.ivStep2, 9);
        sViewsWithIds.put(R.id.ivStep3, 10);
        sViewsWithIds.put(R.id.smartRefreshLayout, 11);
        sViewsWithIds.put(R.id.recyclerViewQuota, 12);
    }

    public XszQuotaFragmentClassificationQuotaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve ids. The count must cover the highest slot given
        // above, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private XszQuotaFragmentClassificationQuotaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent constructor's parameter order. For example, ivSelectTime is
        // bindings[7] because R.id.ivSelectTime was given slot 7 above.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, in place of the layout tag just cleared.
        setRootTag(root);
        // Overrides the all-ones initial value with bit 1 and requests a rebind, so
        // hasPendingBindings is true until executeBindings runs.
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
        // Reports every id as set while storing nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since 0 was passed to super, so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; no view values come from data.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
