/*
 * Concrete binding for xsz_goout_fragment_main. Static tables tell mapBindings where the root, two
 * included layouts and ten views with ids land in a 13-slot array, and the constructor casts those
 * slots into the superclass fields. The included bindings groupHasData and groupHasNoData are
 * registered as contained bindings. Invalidation, pending checks, the lifecycle owner and each
 * binding pass are forwarded to both of them. With no variables, a binding pass only clears
 * mDirtyFlags and runs the two includes.
 */
package com.telneria.model.goout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/** Implementation with no variables; it maps the views of xsz_goout_fragment_main. */
public class XszGooutFragmentMainBindingImpl extends XszGooutFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 13 slots. Both includes sit under the root at slot 0, and their bindings
        // fill slots 1 and 2 in the order of the names and layout ids given.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"xsz_goout_include_mian_message", "xsz_goout_include_main_group_nodata"},
            new int[] {1, 2},
            new int[] {R.layout.xsz_goout_include_mian_message, R.layout.xsz_goout_include_main_group_nodata});
        // View ids take slots 3 to 12. For example, btnFragmentGooutApply lands in slot 12 and is
        // cast to a Button below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clFragmentGooutMainDateCustom, 3);
        sViewsWithIds.put(R.id.tvFragmentGooutMainDateCustom, 4);
        sViewsWithIds.put(R.id.ivFragmentGooutMainFilter, 5);
        sViewsWithIds.put(R.id.ivApplyDownWhite, 6);
        sViewsWithIds.put(R.id.rclvFragmentGooutMainDateFilter, 7);
        sViewsWithIds.put(R.id.calendarLayout, 8);
        sViewsWithIds.put(R.id.calendarView, 9);
        sViewsWithIds.put(R.id.viewCalendarDown, 10);
        sViewsWithIds.put(R.id.conGooutApply, 11);
        sViewsWithIds.put(R.id.btnFragmentGooutApply, 12);
    }

    public XszGooutFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private XszGooutFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so a layout change must
        // keep these indexes and the id table in step.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (com.haibin.calendarview.CalendarLayout) bindings[8]
            , (com.haibin.calendarview.CalendarView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.telneria.model.goout.databinding.XszGooutIncludeMianMessageBinding) bindings[1]
            , (com.telneria.model.goout.databinding.XszGooutIncludeMainGroupNodataBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        // Once the includes are contained bindings, their rebind requests go through this binding.
        setContainedBinding(this.groupHasData);
        setContainedBinding(this.groupHasNoData);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        groupHasData.invalidateAll();
        groupHasNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts as pending here.
        if (groupHasData.hasPendingBindings()) {
            return true;
        }
        if (groupHasNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every id reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        groupHasData.setLifecycleOwner(lifecycleOwner);
        groupHasNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the includes' pending bindings after this binding's flag has been cleared.
        executeBindingsOn(groupHasData);
        executeBindingsOn(groupHasNoData);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
