/*
 * Builds the concrete binding for xsz_main_home_fragment_home: the public constructor walks the
 * view tree once with mapBindings, and the private constructor casts the resulting array slots
 * into the parent's fields. The layout binds no variables or observables, so the only state is a
 * dirty-flag word guarded by the object's monitor; invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Implementation with no variables; it maps the views of xsz_main_home_fragment_home. */
public class XszMainHomeFragmentHomeBindingImpl extends XszMainHomeFragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
        // is why the indices start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 1);
        sViewsWithIds.put(R.id.view_top_bg1, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.edt_merge_search, 4);
        sViewsWithIds.put(R.id.fl_robot, 5);
        sViewsWithIds.put(R.id.iv_robot, 6);
        sViewsWithIds.put(R.id.tabLayout_home, 7);
        sViewsWithIds.put(R.id.iv_channel, 8);
        sViewsWithIds.put(R.id.viewPager_home, 9);
        sViewsWithIds.put(R.id.tv_todo, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public XszMainHomeFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root slot plus the ten ids mapped above, so bindings[0] through
        // bindings[10] are all filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private XszMainHomeFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here follows the parent's parameter list, not the id table: for example
        // edtMergeSearch takes bindings[4] and viewTopBg takes bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root element used during mapping, then setRootTag stores this
        // binding on the root so later lookups on that view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the rebind request sees every field already assigned.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
