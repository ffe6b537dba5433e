/*
 * Builds the set-new-password binding from the view tree. The static table gives each view id a
 * slot, mapBindings fills the slots, and the private constructor hands them to the parent in the
 * parent's field order. With no variables or observed fields, the binding cycle only sets and
 * clears one dirty bit.
 */
package com.telneria.model.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.login.R;

public class XszLoginActivitySetNewPwdBindingImpl extends XszLoginActivitySetNewPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads slots 1 to 5 back, so if a number changes here it must change
        // there too.
        sViewsWithIds.put(R.id.xsz_login_ed_pwd, 1);
        sViewsWithIds.put(R.id.xsz_login_iv_black_eye, 2);
        sViewsWithIds.put(R.id.xsz_login_ed_pwd_again, 3);
        sViewsWithIds.put(R.id.xsz_login_iv_black_eye_again, 4);
        sViewsWithIds.put(R.id.xsz_login_btn_submit, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public XszLoginActivitySetNewPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in slot 0 and the five ids above in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private XszLoginActivitySetNewPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the submit button, goes first because the parent takes its views in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until executeBindings clears the flag.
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
        // Every id is reported as set, though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch never matches, so no field change triggers a rebind.
        switch (localFieldId) {
        }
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
