/*
 * Concrete binding for the login layout that binds no variables and observes no fields. The static
 * table maps each of 22 view ids to an array slot, mapBindings fills a 23-slot array from the
 * root, and the private constructor casts those slots into the parent's fields, keeping slot 0 as
 * the root ConstraintLayout. mDirtyFlags is guarded by synchronizing on this and starts with every
 * bit set. invalidateAll resets it to bit 0 and requests a rebind, hasPendingBindings reports any
 * nonzero value, and executeBindings clears it without touching a view.
 */
package com.telneria.model.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.login.R;

public class XszLoginActivityLoginBindingImpl extends XszLoginActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 22 with no gaps, because slot 0 is held for the root; adding
        // a view means adding an entry and raising the count passed to mapBindings.
        sViewsWithIds.put(R.id.xsz_login_lottie_login_right_top, 1);
        sViewsWithIds.put(R.id.xsz_login_tv_login_name, 2);
        sViewsWithIds.put(R.id.xsz_login_tv_login_sname, 3);
        sViewsWithIds.put(R.id.xsz_login_btn_join_company, 4);
        sViewsWithIds.put(R.id.llLoginHint, 5);
        sViewsWithIds.put(R.id.ivLoginSelector, 6);
        sViewsWithIds.put(R.id.xsz_login_tv_login_hint, 7);
        sViewsWithIds.put(R.id.xsz_login_tv_user_agreement, 8);
        sViewsWithIds.put(R.id.xsz_login_tv_and, 9);
        sViewsWithIds.put(R.id.xsz_login_tv_privacy_policy, 10);
        sViewsWithIds.put(R.id.xsz_login_ed_mobile_number, 11);
        sViewsWithIds.put(R.id.xsz_login_iv_black_close, 12);
        sViewsWithIds.put(R.id.xsz_login_btn_get_code, 13);
        sViewsWithIds.put(R.id.xsz_login_btn_pwd_login, 14);
        sViewsWithIds.put(R.id.xsz_login_ed_pwd, 15);
        sViewsWithIds.put(R.id.xsz_login_iv_black_eye, 16);
        sViewsWithIds.put(R.id.xsz_login_view_pwd_line, 17);
        sViewsWithIds.put(R.id.xsz_login_btn_login, 18);
        sViewsWithIds.put(R.id.xsz_login_btn_code_login, 19);
        sViewsWithIds.put(R.id.xsz_login_btn_forget_pwd, 20);
        sViewsWithIds.put(R.id.xsz_login_group_code, 21);
        sViewsWithIds.put(R.id.xsz_login_group_pwd, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public XszLoginActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 equals the root plus the 22 ids in the table; a smaller count would leave no slot for
        // the higher indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private XszLoginActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: ivLoginSelector, the
        // first parameter, comes from slot 6 because its id was put with index 6 above, and
        // xszLoginBtnCodeLogin, the third, from slot 19.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[17]
            );
        // The root is cast to ConstraintLayout, so the layout's top element must be one or this
        // cast fails at construction.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in the map, so this single bit is all that marks the
                // binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing anything, so setting a variable changes
        // nothing on screen.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases because no observable fields exist; returning false tells the base class not to
        // schedule a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags under the lock, since no view value is computed from bound
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
