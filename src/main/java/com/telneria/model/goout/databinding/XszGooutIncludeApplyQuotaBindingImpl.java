/*
 * Concrete binding for the quota layout that sorts ten views into the base class fields and a
 * private root field, and binds no data. mapBindings fills a ten-slot array: slot 0 is the root,
 * and slots 1 to 9 come from the ids in sViewsWithIds. The private constructor casts the slots
 * into the superclass parameters in that class's parameter order, not in slot order. mDirtyFlags,
 * under the instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings without any view update.
 */
package com.telneria.model.goout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telneria.model.goout.R;

public class XszGooutIncludeApplyQuotaBindingImpl extends XszGooutIncludeApplyQuotaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids to slots 1 to 9; e.g. R.id.tv_apply_new_content_left_content goes to 5, which the
     * constructor passes as tvApplyNewContentLeftContent.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_apply_new_content_title, 1);
        sViewsWithIds.put(R.id.constraint_apply_new_content_left, 2);
        sViewsWithIds.put(R.id.iv_apply_new_content_left, 3);
        sViewsWithIds.put(R.id.tv_apply_new_content_left_title, 4);
        sViewsWithIds.put(R.id.tv_apply_new_content_left_content, 5);
        sViewsWithIds.put(R.id.constraint_apply_new_content_right, 6);
        sViewsWithIds.put(R.id.iv_apply_new_content_right, 7);
        sViewsWithIds.put(R.id.tv_apply_new_content_right_title, 8);
        sViewsWithIds.put(R.id.tv_apply_new_content_right_content, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public XszGooutIncludeApplyQuotaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private XszGooutIncludeApplyQuotaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order, e.g. 5 before 4; mixing up 4 and 5 would still run, because
        // both are TextViews, yet would swap the left title and content views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root, before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the field initializer, so mDirtyFlags moves from all ones to 0x1 and a
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough when nothing is bound.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is drawn from data; resetting the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
