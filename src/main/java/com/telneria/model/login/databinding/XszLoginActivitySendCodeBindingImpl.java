/*
 * Fills the send-code binding from the inflated layout. mapBindings walks the view tree once and
 * puts each view whose id is in sViewsWithIds into that id's slot, and the private constructor
 * casts the slots into the parent's fields. The layout has no variables or observed fields, so the
 * dirty flag only marks a due rebind, and executeBindings writes nothing.
 */
package com.telneria.model.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.login.R;

public class XszLoginActivitySendCodeBindingImpl extends XszLoginActivitySendCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the view's slot in the bindings array. The constructor reads the same
        // slots, so both places must change together.
        sViewsWithIds.put(R.id.ivReturn, 1);
        sViewsWithIds.put(R.id.xsz_login_lottie_login_right_top, 2);
        sViewsWithIds.put(R.id.xsz_login_tv_input_message_code, 3);
        sViewsWithIds.put(R.id.xsz_login_tv_has_send_code, 4);
        sViewsWithIds.put(R.id.xsz_login_tv_mobile_code, 5);
        sViewsWithIds.put(R.id.xsz_login_tv_code1, 6);
        sViewsWithIds.put(R.id.xsz_login_tv_code2, 7);
        sViewsWithIds.put(R.id.xsz_login_tv_code3, 8);
        sViewsWithIds.put(R.id.xsz_login_tv_code4, 9);
        sViewsWithIds.put(R.id.xsz_login_tv_code5, 10);
        sViewsWithIds.put(R.id.xsz_login_tv_code6, 11);
        sViewsWithIds.put(R.id.xsz_login_ed_code, 12);
        sViewsWithIds.put(R.id.tvGetVerificationCode, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XszLoginActivitySendCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 holds the root, and slots 1 to 13 hold the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private XszLoginActivitySendCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example,
        // slot 13 is passed second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root has no id entry and always sits in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can return it.
        setRootTag(root);
        // Sets the one dirty bit and schedules the first rebind.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
