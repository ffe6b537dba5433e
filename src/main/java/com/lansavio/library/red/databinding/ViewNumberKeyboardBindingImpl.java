/*
 * Maps the keyboard layout's twelve slots into the parent's fields in one mapBindings pass: the
 * root LinearLayout at 0 and the eleven key ids at 1 to 11. The root stays private in mboundView0.
 * The layout has no variables or observables, so the dirty-flag cycle only sets and clears one
 * bit.
 */
package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.red.R;

public class ViewNumberKeyboardBindingImpl extends ViewNumberKeyboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Digits 1 to 9 take slots 1 to 9, so the slot equals the digit, but key0 takes slot 10
        // and key_delete slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.key1, 1);
        sViewsWithIds.put(R.id.key2, 2);
        sViewsWithIds.put(R.id.key3, 3);
        sViewsWithIds.put(R.id.key4, 4);
        sViewsWithIds.put(R.id.key5, 5);
        sViewsWithIds.put(R.id.key6, 6);
        sViewsWithIds.put(R.id.key7, 7);
        sViewsWithIds.put(R.id.key8, 8);
        sViewsWithIds.put(R.id.key9, 9);
        sViewsWithIds.put(R.id.key0, 10);
        sViewsWithIds.put(R.id.key_delete, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewNumberKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven keys.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewNumberKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // key0 comes first in the parameter list, so it reads bindings[10], not bindings[0], which
        // holds the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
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
            // Pending from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables: every id reports true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only resets the flag; the keys get no bound values.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
