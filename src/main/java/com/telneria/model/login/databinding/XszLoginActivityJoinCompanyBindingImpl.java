/*
 * Concrete binding for the join-company layout, with no bound variables or observable fields. The
 * public constructor maps the view tree into a six-slot array using the id-to-index table built in
 * the static block. The private constructor then casts slots 1 to 5 into the parent's typed fields
 * and keeps slot 0 as the root RelativeLayout. Dirty flags start with every bit set; invalidateAll
 * narrows them to bit 0 and schedules a rebind, and executeBindings only clears them, since
 * nothing is bound.
 */
package com.telneria.model.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.login.R;

public class XszLoginActivityJoinCompanyBindingImpl extends XszLoginActivityJoinCompanyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id gets the array slot its reference will occupy; slot 0 is held for the root,
        // so indices start at 1.
        sViewsWithIds.put(R.id.tvTop, 1);
        sViewsWithIds.put(R.id.tvGetMethodTitle, 2);
        sViewsWithIds.put(R.id.tvGetMethod, 3);
        sViewsWithIds.put(R.id.ivPhone, 4);
        sViewsWithIds.put(R.id.btnJoin, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public XszLoginActivityJoinCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, the root plus the five views with ids; it has to grow whenever an
        // entry is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private XszLoginActivityJoinCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so btnJoin, the first one, comes from
        // slot 5 and tvTop, the last, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root's tag is cleared and setRootTag then attaches this binding to the root, so a
        // later bind on the root can find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 appears in the flag map, so this sets the single meaningful flag;
                // hasPendingBindings stays true until executeBindings runs.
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
        // Returns true for any id without storing anything, so calls have no effect on the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no observable fields are tracked; returning false means a change
        // report never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock; nothing else follows because no view value depends
            // on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
