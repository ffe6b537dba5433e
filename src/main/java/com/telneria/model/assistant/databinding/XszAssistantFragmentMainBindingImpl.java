/*
 * Connects the views of the assistant main screen to its binding: two included bars, the bottom
 * bar and the test bar, plus three views found by id. The static tables tell mapBindings where
 * each view goes in a six-slot array, which the constructor hands to the base class in its field
 * order. Invalidation, pending checks, binding execution and the lifecycle owner are passed on to
 * the two included bindings, since this binding has no variables of its own.
 */
package com.telneria.model.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.assistant.R;

/** Implementation with no variables; it maps the views of xsz_assistant_fragment_main. */
public class XszAssistantFragmentMainBindingImpl extends XszAssistantFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 are the bottom bar and test bar included under slot 0,
        // and 3 to 5 are the id views put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"xsz_assistant_view_main_bottom_bar", "xsz_assistant_view_main_test_bar"},
            new int[] {1, 2},
            new int[] {R.layout.xsz_assistant_view_main_bottom_bar, R.layout.xsz_assistant_view_main_test_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rclvAssistantMainContent, 3);
        sViewsWithIds.put(R.id.rvlvAssistantMainHelpCenter, 4);
        sViewsWithIds.put(R.id.clAssistantMainBottomBar, 5);
    }

    public XszAssistantFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private XszAssistantFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (clAssistantMainBottomBar) goes first, then the included bindings in slots 1 and
        // 2, then slot 3 (rclvAssistantMainContent) and slot 4 (rvlvAssistantMainHelpCenter).
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.telneria.model.assistant.databinding.XszAssistantViewMainBottomBarBinding) bindings[1]
            , (com.telneria.model.assistant.databinding.XszAssistantViewMainTestBarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Registers each included binding as a child, so it is bound along with this one.
        setContainedBinding(this.includeViewBottomBar);
        setContainedBinding(this.includeViewTestBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this narrows it to one dirty bit, which
                // keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        includeViewBottomBar.invalidateAll();
        includeViewTestBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeViewBottomBar.hasPendingBindings()) {
            return true;
        }
        if (includeViewTestBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeViewBottomBar.setLifecycleOwner(lifecycleOwner);
        includeViewTestBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's dirty bit first, then brings both included bindings up to
            // date.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeViewBottomBar);
        executeBindingsOn(includeViewTestBar);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
