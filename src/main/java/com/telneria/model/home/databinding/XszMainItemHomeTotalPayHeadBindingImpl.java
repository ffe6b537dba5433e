/*
 * Concrete binding for xsz_main_item_home_total_pay_head. One mapBindings walk fills six slots,
 * the root plus the five ids in sViewsWithIds, which the private constructor casts into the
 * parent's fields; the root is then tagged with this binding and a first pass is scheduled. No
 * variables are bound, so the class keeps only a lock-guarded dirty flag.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Implementation with no variables; it maps the views of xsz_main_item_home_total_pay_head. */
public class XszMainItemHomeTotalPayHeadBindingImpl extends XszMainItemHomeTotalPayHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot, from tv_total_pay_income at 1 to iv_eye at 5; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.tv_total_pay_income, 1);
        sViewsWithIds.put(R.id.tv_income, 2);
        sViewsWithIds.put(R.id.tv_spend, 3);
        sViewsWithIds.put(R.id.ll_eye, 4);
        sViewsWithIds.put(R.id.iv_eye, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XszMainItemHomeTotalPayHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private XszMainItemHomeTotalPayHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so ivEye takes bindings[5] and
        // tvTotalPayIncome takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Reads the flag under the same lock as the writers, returning true from construction until
     * the first executeBindings.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observables are registered, so no change is handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
