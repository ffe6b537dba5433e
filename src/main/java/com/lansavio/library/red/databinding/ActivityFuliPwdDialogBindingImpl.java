/*
 * Fills ActivityFuliPwdDialogBinding's view fields from one pass over the inflated tree.
 * mapBindings puts the root FrameLayout in slot 0 and each id listed in sViewsWithIds in its own
 * slot. The private constructor then casts those slots into the parent's parameters. With no
 * variables or observed fields, the rebind cycle only sets a single dirty bit and clears it.
 */
package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.red.R;

public class ActivityFuliPwdDialogBindingImpl extends ActivityFuliPwdDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must agree with the casts in the constructor, e.g. R.id.close_btn goes
        // to slot 2, which becomes closeBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallet_layout, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.view_title, 3);
        sViewsWithIds.put(R.id.view_title_desc, 4);
        sViewsWithIds.put(R.id.view_dialog_money, 5);
        sViewsWithIds.put(R.id.view_dialog_wallet_layout, 6);
        sViewsWithIds.put(R.id.view_dialog_logo, 7);
        sViewsWithIds.put(R.id.view_dialog_wallet, 8);
        sViewsWithIds.put(R.id.view_dialog_wallet_tips, 9);
        sViewsWithIds.put(R.id.pwd_view, 10);
        sViewsWithIds.put(R.id.view_btn_layout, 11);
        sViewsWithIds.put(R.id.view_dialog_confirm, 12);
        sViewsWithIds.put(R.id.view_dialog_recharge, 13);
        sViewsWithIds.put(R.id.web_view, 14);
        sViewsWithIds.put(R.id.view_number_keyboard, 15);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityFuliPwdDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityFuliPwdDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: pwdView, the second view
        // parameter, takes bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.lansavio.library.view.FuliPwdEditTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.lansavio.library.view.FuliNumKeyBoardView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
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
            // True from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields, so no change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id without storing the value, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
