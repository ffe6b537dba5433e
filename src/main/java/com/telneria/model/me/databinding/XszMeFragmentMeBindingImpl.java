/*
 * Binds the "me" fragment layout to typed view references and holds no data variables. The public
 * constructor has mapBindings walk the inflated tree into a 20-slot array, with slot 0 for the
 * root and sViewsWithIds placing each view that has an id at its index. The private constructor
 * then casts those slots into the superclass fields. The dirty-flag methods keep the standard
 * rebind cycle running, but executeBindings has nothing to write to the views.
 */
package com.telneria.model.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

public class XszMeFragmentMeBindingImpl extends XszMeFragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slots run from 1 to 19 because
        // slot 0 is the root, which is why mapBindings is given a size of 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_white_scan, 1);
        sViewsWithIds.put(R.id.iv_white_setting, 2);
        sViewsWithIds.put(R.id.constraint_user_info, 3);
        sViewsWithIds.put(R.id.iv_user_logo, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.iv_real_name, 6);
        sViewsWithIds.put(R.id.tv_company_name, 7);
        sViewsWithIds.put(R.id.iv_income_sign, 8);
        sViewsWithIds.put(R.id.tv_income_sign, 9);
        sViewsWithIds.put(R.id.view_1, 10);
        sViewsWithIds.put(R.id.iv_my_package, 11);
        sViewsWithIds.put(R.id.tv_my_package, 12);
        sViewsWithIds.put(R.id.iv_my_collection, 13);
        sViewsWithIds.put(R.id.tvMyCollect, 14);
        sViewsWithIds.put(R.id.iv_invite_new_colleague, 15);
        sViewsWithIds.put(R.id.tv_invite_new_colleague, 16);
        sViewsWithIds.put(R.id.view_2, 17);
        sViewsWithIds.put(R.id.iv_new_assistant, 18);
        sViewsWithIds.put(R.id.tv_new_assistant, 19);
    }

    public XszMeFragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private XszMeFragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. The casts follow the
        // superclass argument order, not slot order: bindings[3] (constraint_user_info) comes
        // first as a ConstraintLayout, and bindings[5] (tv_user_name) is the last TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout comes from slot 0, and the layout tag that data binding used to
        // find it is cleared once it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the dirty flags from their all-ones start value to 1 and schedules the first
        // executeBindings pass.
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
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since there are no bound expressions to evaluate; after this
        // runs, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
