/*
 * Concrete binding for xsz_main_fragment_go_out1. It walks the inflated tree once into an
 * eleven-slot array, passes the typed slots to the parent constructor, and then keeps one
 * dirty-bit word that records which of its three included bindings asked for a rebind. The layout
 * binds no expressions of its own, so executeBindings only clears the bits and forwards execution
 * to each include. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the same
 * three children in a fixed order. Every read and write of the word happens inside
 * synchronized(this).
 */
package com.telneria.model.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.model.home.BR;

public class XszMainFragmentGoOut1BindingImpl extends XszMainFragmentGoOut1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots. Slot 0 is the root, slots 1 and 2 are untyped containers, slots
        // 3 to 5 are the includes, and slots 6 to 10 are the views with ids. The container in slot
        // 1 hosts a single include, which goes to slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"xsz_main_item_home_go_out_current_month_goout"},
            new int[] {3},
            new int[] {com.telneria.model.home.R.layout.xsz_main_item_home_go_out_current_month_goout});
        // Names, slots and layout ids pair up by position: the container in slot 2 hosts the
        // time-select include at slot 4 and the subsidies include at slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"xsz_main_item_home_class_quota_time_select", "xsz_main_item_home_go_out_current_month_subsidies"},
            new int[] {4, 5},
            new int[] {com.telneria.model.home.R.layout.xsz_main_item_home_class_quota_time_select,
                com.telneria.model.home.R.layout.xsz_main_item_home_go_out_current_month_subsidies});
        // This maps each resource id to the array slot that mapBindings must fill. For example,
        // R.id.footer lands in slot 10, which the constructor casts to XszClassicsFooter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telneria.model.home.R.id.header, 6);
        sViewsWithIds.put(com.telneria.model.home.R.id.rl_apply_record, 7);
        sViewsWithIds.put(com.telneria.model.home.R.id.iv_calendar, 8);
        sViewsWithIds.put(com.telneria.model.home.R.id.recyclerView_go_out, 9);
        sViewsWithIds.put(com.telneria.model.home.R.id.footer, 10);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    /**
     * Slots 1 and 2 have no public field. They are held privately only so that their marker tags
     * can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public XszMainFragmentGoOut1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before any field is set. It gets the same count, 11, that sizes
        // sIncludes, and that count covers the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private XszMainFragmentGoOut1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the local observable field count, and it matches the three cases handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter) bindings[10]
            , (com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthGooutBinding) bindings[3]
            , (com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthSubsidiesBinding) bindings[5]
            , (com.telneria.model.home.databinding.XszMainItemHomeClassQuotaTimeSelectBinding) bindings[4]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        // This clears the marker tag that mapBindings read to place this view. The root is cleared
        // through smartRefreshLayout, because that field is slot 0.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // This stores the binding on the root view, so DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        // This call must come last because it dereferences the three include fields. By this point
        // the field initializer has already set every bit, and this call narrows the word to 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, which no include owns. It marks the whole binding as needing one
                // pass.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty when executeBindingsOn reaches them.
        goOutCurrentMonthGoout.invalidateAll();
        goOutTimeSelect.invalidateAll();
        goOutCurrentMonthSubsidies.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own bits are checked under the lock, and the children are checked
            // outside it. One dirty child is enough to report pending work even when the binding's
            // own word is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goOutCurrentMonthGoout.hasPendingBindings()) {
            return true;
        }
        if (goOutTimeSelect.hasPendingBindings()) {
            return true;
        }
        if (goOutCurrentMonthSubsidies.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This stores nothing and answers true for any variable id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner as this binding, so anything the includes observe
        // follows that one lifecycle.
        goOutCurrentMonthGoout.setLifecycleOwner(lifecycleOwner);
        goOutTimeSelect.setLifecycleOwner(lifecycleOwner);
        goOutCurrentMonthSubsidies.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include: 0 is the time select, 1 is the subsidies, and 2 is the
        // current-month go-out. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGoOutTimeSelect((com.telneria.model.home.databinding.XszMainItemHomeClassQuotaTimeSelectBinding) object, fieldId);
            case 1 :
                return onChangeGoOutCurrentMonthSubsidies((com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthSubsidiesBinding) object, fieldId);
            case 2 :
                return onChangeGoOutCurrentMonthGoout((com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthGooutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoOutTimeSelect(com.telneria.model.home.databinding.XszMainItemHomeClassQuotaTimeSelectBinding GoOutTimeSelect, int fieldId) {
        // Only a whole-object change, BR._all, sets this include's bit; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoOutCurrentMonthSubsidies(com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthSubsidiesBinding GoOutCurrentMonthSubsidies, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoOutCurrentMonthGoout(com.telneria.model.home.databinding.XszMainItemHomeGoOutCurrentMonthGooutBinding GoOutCurrentMonthGoout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the children run, so a change signalled during the pass
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs this child's pending bindings immediately, inside the current
        // pass.
        executeBindingsOn(goOutCurrentMonthGoout);
        executeBindingsOn(goOutTimeSelect);
        executeBindingsOn(goOutCurrentMonthSubsidies);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goOutTimeSelect
        flag 1 (0x2L): goOutCurrentMonthSubsidies
        flag 2 (0x4L): goOutCurrentMonthGoout
        flag 3 (0x8L): null
    flag mapping end*/
}
