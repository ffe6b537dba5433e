/*
 * Concrete binding for xsz_main_item_home_go_out_current_month_subsidies. The public constructor
 * resolves the root plus the ten views listed in sViewsWithIds into an eleven-slot array, and the
 * private constructor passes the slots to the parent in its parameter order before tagging the
 * root and scheduling a first pass. No variables are bound, so later passes only clear the dirty
 * flag.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Implementation with no variables; it maps the views of xsz_main_item_home_go_out_current_month_subsidies. */
public class XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl extends XszMainItemHomeGoOutCurrentMonthSubsidiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 10 name the slots mapBindings fills for each id; 0 is the root.
        sViewsWithIds.put(R.id.tv_month_subsidies, 1);
        sViewsWithIds.put(R.id.iv_eys, 2);
        sViewsWithIds.put(R.id.tv_subsidies_money, 3);
        sViewsWithIds.put(R.id.tv_subsidies_money_hint, 4);
        sViewsWithIds.put(R.id.tv_subsidies_detail, 5);
        sViewsWithIds.put(R.id.rl_free, 6);
        sViewsWithIds.put(R.id.tv_travel_ceil, 7);
        sViewsWithIds.put(R.id.tv_travel_remain, 8);
        sViewsWithIds.put(R.id.tv_meal_ceil, 9);
        sViewsWithIds.put(R.id.tv_meal_remain, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private XszMainItemHomeGoOutCurrentMonthSubsidiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are not in field order: ivEys comes from bindings[2], tvMealCeil from
        // bindings[9] and tvMonthSubsidies from bindings[1], each matching the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root LinearLayout sits in slot 0 and is kept only here, not exposed by the parent.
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

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only resets the flag to zero under the lock, which
     * makes hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
