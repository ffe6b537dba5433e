/*
 * Maps the four views of the assistant test bar into a binding and runs the dirty-flag cycle with
 * no data to bind. mapBindings fills a five-slot array using the ids in the static block, and the
 * private constructor casts those slots into the superclass fields. invalidateAll marks the
 * binding dirty and asks for a rebind, and executeBindings only clears the flag.
 */
package com.telneria.model.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.assistant.R;

/** Implementation with no variables; it maps the views of xsz_assistant_view_main_test_bar. */
public class XszAssistantViewMainTestBarBindingImpl extends XszAssistantViewMainTestBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1. Each slot must match the index the private
        // constructor casts; for example, btnAssistantMainTestYes is stored at 2 and read back as
        // bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAssitantMainTestClose, 1);
        sViewsWithIds.put(R.id.btnAssistantMainTestYes, 2);
        sViewsWithIds.put(R.id.btnAssistantMainTestFalse, 3);
        sViewsWithIds.put(R.id.btnAssistantMainTestUnknow, 4);
    }

    public XszAssistantViewMainTestBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four mapped ids, one above the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private XszAssistantViewMainTestBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in its own parameter order, not slot order, so
        // bindings[3], the btnAssistantMainTestFalse button, is passed first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Accepts any id and stores nothing, as there are no variables.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
