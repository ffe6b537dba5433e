/*
 * Binds the real-name success tree. mapBindings fills a 3-slot array with the root in slot 0 and
 * the two mapped text views in slots 1 and 2, and the private constructor passes them to the
 * parent. A single dirty flag, cleared by executeBindings, is all the state.
 */
package com.telneria.model.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

/** Implementation with no variables; it maps the views of xsz_me_activity_real_name_succ. */
public class XszMeActivityRealNameSuccBindingImpl extends XszMeActivityRealNameSuccBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvUseName gets slot 1 and tvIdCard slot 2, matching their order in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvUseName, 1);
        sViewsWithIds.put(R.id.tvIdCard, 2);
    }

    public XszMeActivityRealNameSuccBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private XszMeActivityRealNameSuccBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the parent takes tvIdCard before tvUseName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty again and requests a rebind; once that rebind runs,
        // hasPendingBindings returns false.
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
        // Every id is accepted and dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Nonzero from this initializer on, so the binding stays pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
