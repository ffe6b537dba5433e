/*
 * Concrete binding for xsz_main_fragment_go_out. mapBindings fills a twenty-slot array from the
 * inflated tree. The private constructor forwards eighteen of those slots to the parent's public
 * fields and keeps the two remaining containers privately. One dirty word tracks whether the
 * single included subsidies binding asked for a rebind. The layout has no expressions of its own,
 * so a binding pass clears the word and runs the include's pending bindings, and invalidation,
 * pending-work checks and lifecycle-owner changes all pass through to that one child.
 */
package com.telneria.model.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.model.home.BR;

public class XszMainFragmentGoOutBindingImpl extends XszMainFragmentGoOutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty slots. Slot 0 is the root RelativeLayout, slot 1 is a LinearLayout that
        // hosts the subsidies include placed in slot 2, and slots 3 to 19 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"xsz_main_item_home_go_out_current_month_subsidies"},
            new int[] {2},
            new int[] {com.telneria.model.home.R.layout.xsz_main_item_home_go_out_current_month_subsidies});
        // This maps each resource id to its slot. For example, R.id.smartRefreshLayout_goout goes
        // to slot 3, the first slot after the include, and R.id.tv_apply goes to slot 19, the last
        // one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telneria.model.home.R.id.smartRefreshLayout_goout, 3);
        sViewsWithIds.put(com.telneria.model.home.R.id.header, 4);
        sViewsWithIds.put(com.telneria.model.home.R.id.appbarLayout, 5);
        sViewsWithIds.put(com.telneria.model.home.R.id.rl_current_month_goout, 6);
        sViewsWithIds.put(com.telneria.model.home.R.id.tv_month_goout, 7);
        sViewsWithIds.put(com.telneria.model.home.R.id.tv_go_out_more, 8);
        sViewsWithIds.put(com.telneria.model.home.R.id.recyclerView_current_go_out, 9);
        sViewsWithIds.put(com.telneria.model.home.R.id.recyclerView_go_out_date, 10);
        sViewsWithIds.put(com.telneria.model.home.R.id.tv_go_out_custom_time, 11);
        sViewsWithIds.put(com.telneria.model.home.R.id.iv_go_out_select_time, 12);
        sViewsWithIds.put(com.telneria.model.home.R.id.rl_apply_record, 13);
        sViewsWithIds.put(com.telneria.model.home.R.id.tv_apply_text, 14);
        sViewsWithIds.put(com.telneria.model.home.R.id.iv_calendar, 15);
        sViewsWithIds.put(com.telneria.model.home.R.id.recyclerView_go_out, 16);
        sViewsWithIds.put(com.telneria.model.home.R.id.footer, 17);
        sViewsWithIds.put(com.telneria.model.home.R.id.rl_apply, 18);
        sViewsWithIds.put(com.telneria.model.home.R.id.tv_apply, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0 and 1 have no public field. In this layout the root is a RelativeLayout, and the
     * refresh layout sits in slot 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public XszMainFragmentGoOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 has to cover the highest slot named in sViewsWithIds, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private XszMainFragmentGoOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local observable field count, and it matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter) bindings[17]
            , (com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthSubsidiesBinding) bindings[2]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.telneria.lib.common.module_base.view.RecyclerViewAtViewPager2) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This clears the marker tags that mapBindings read to place slots 0 and 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This call comes after every field assignment because it dereferences
        // goOutCurrentMonthSubsidies. It replaces the all-ones value from the field initializer
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, which the include does not own, so it stands for the whole
                // binding; 0x1 is kept for the subsidies change.
                mDirtyFlags = 0x2L;
        }
        goOutCurrentMonthSubsidies.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the word is 0x2, so this returns true until the first pass
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goOutCurrentMonthSubsidies.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This ignores both the id and the value and reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        goOutCurrentMonthSubsidies.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the subsidies include, is handled; any other id changes nothing and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGoOutCurrentMonthSubsidies((com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthSubsidiesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoOutCurrentMonthSubsidies(com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthSubsidiesBinding GoOutCurrentMonthSubsidies, int fieldId) {
        // Only BR._all sets bit 0; a change to a single property id of the include returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The word is reset before the include runs, so a change signalled in the meantime
            // leaves a bit set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(goOutCurrentMonthSubsidies);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goOutCurrentMonthSubsidies
    flag mapping end*/
}
