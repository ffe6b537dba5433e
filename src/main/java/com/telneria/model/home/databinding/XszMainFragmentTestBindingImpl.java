/*
 * Fills the Test binding from an inflated xsz_main_fragment_test tree. mapBindings uses the eight
 * ids in the static block to fill slots 1 to 8 of a nine-slot array, and the root LinearLayout
 * fills slot 0. The private constructor casts each slot to the parent's field types. There are no
 * variables, so the dirty flag only tracks whether a pass is pending, and executeBindings just
 * clears it.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Implementation with no variables; it maps the views of xsz_main_fragment_test. */
public class XszMainFragmentTestBindingImpl extends XszMainFragmentTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_arrow, 1);
        sViewsWithIds.put(R.id.loopView, 2);
        sViewsWithIds.put(R.id.tv_analysis, 3);
        sViewsWithIds.put(R.id.btn_yes, 4);
        sViewsWithIds.put(R.id.btn_no, 5);
        sViewsWithIds.put(R.id.btn_unknown, 6);
        sViewsWithIds.put(R.id.btn_analysis, 7);
        // The slot numbers decide which constructor argument each view becomes. For example,
        // btn_reset at slot 8 is cast to Button and passed as btnReset.
        sViewsWithIds.put(R.id.btn_reset, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XszMainFragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the root plus the eight mapped ids, so the highest index, 8, still has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private XszMainFragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order, so btnAnalysis
        // comes from slot 7 and btnNo from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (fule.com.mydatapicker.LoopView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and schedules the first pass.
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
