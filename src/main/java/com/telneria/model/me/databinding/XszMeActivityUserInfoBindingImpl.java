/*
 * Builds the user-info binding by locating nine views through a static id-to-slot table and
 * passing them to the parent's final fields. mapBindings walks the tree once and returns the views
 * indexed by slot. The layout has no variables, so the binding cycle only marks the binding dirty
 * and clean again.
 */
package com.telneria.model.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

/** Implementation with no variables; it maps the views of xsz_me_activity_user_info. */
public class XszMeActivityUserInfoBindingImpl extends XszMeActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table order sets the slot numbers but not the argument order below. Slot 0 stays
        // free for the root, which makes the array size 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlUserLogo, 1);
        sViewsWithIds.put(R.id.ivUserLogo, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvMobileNumber, 4);
        sViewsWithIds.put(R.id.tvRealName, 5);
        sViewsWithIds.put(R.id.ivRealName, 6);
        sViewsWithIds.put(R.id.tvCompany, 7);
        sViewsWithIds.put(R.id.tvDepartment, 8);
        sViewsWithIds.put(R.id.tvPost, 9);
    }

    public XszMeActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private XszMeActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its own order. For example, R.id.ivRealName has slot 6 in the
        // table, so bindings[6] is cast to ImageView and passed first, ahead of slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Runs after the root's layout tag has been cleared, and tags the root with this binding
        // instead.
        setRootTag(root);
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
        // Returns true from construction until the scheduled pass calls executeBindings, because
        // the constructor's invalidateAll leaves the flags at 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set, keeping nothing, since the binding
        // declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no expression writes any value into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
