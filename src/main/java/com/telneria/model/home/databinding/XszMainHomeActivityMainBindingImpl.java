/*
 * Concrete binding for the main home layout: one mapBindings pass fills eleven slots. Ten of them
 * go to the parent's fields, and slot 0, the root RelativeLayout, is kept privately. Nothing is
 * bound to data, so a rebind scheduled by invalidateAll only clears the dirty flag in
 * executeBindings.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

public class XszMainHomeActivityMainBindingImpl extends XszMainHomeActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id picks the slot its view lands in; e.g. the view with id lottie_home goes to slot
        // 5 and is cast to CustomLottieAnimationView as the lottieHome argument, so that id must
        // carry that type in the layout or the cast fails.
        sViewsWithIds.put(R.id.frameLayout_main, 1);
        sViewsWithIds.put(R.id.place, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.tab_home, 4);
        sViewsWithIds.put(R.id.lottie_home, 5);
        sViewsWithIds.put(R.id.tab_IM, 6);
        sViewsWithIds.put(R.id.lottie_IM, 7);
        sViewsWithIds.put(R.id.tab_my, 8);
        sViewsWithIds.put(R.id.lottie_my, 9);
        sViewsWithIds.put(R.id.tvRedNum, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public XszMainHomeActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private XszMainHomeActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.telneria.model.home.view.CustomLottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to find the root; setRootTag then ties root to this
        // binding, and invalidateAll queues the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to exactly 0x1, the single flag in the mapping below, so hasPendingBindings
                // reports true until executeBindings runs.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
