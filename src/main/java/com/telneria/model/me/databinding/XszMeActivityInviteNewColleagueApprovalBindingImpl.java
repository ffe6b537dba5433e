/*
 * Builds the approval-list binding: one mapBindings walk fills an eight-slot array, and the
 * private constructor casts those views into the base class fields and schedules a first pass. The
 * root here is a LinearLayout. No data is bound, so a pass only resets the dirty flag.
 */
package com.telneria.model.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.me.R;

public class XszMeActivityInviteNewColleagueApprovalBindingImpl extends XszMeActivityInviteNewColleagueApprovalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.btnAll, 2);
        sViewsWithIds.put(R.id.btnNoApproval, 3);
        sViewsWithIds.put(R.id.btnSuccess, 4);
        sViewsWithIds.put(R.id.btnRefuse, 5);
        sViewsWithIds.put(R.id.btnNormalPast, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    private final LinearLayout mboundView0;

    /**
     * All bits set at first, so a pass counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public XszMeActivityInviteNewColleagueApprovalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private XszMeActivityInviteNewColleagueApprovalBindingImpl(DataBindingComponent bindingComponent,
                                                               View root, Object[] bindings) {
        // btnNormalPast sits in slot 6 but is the third constructor argument, so indexes and
        // argument positions differ.
        super(bindingComponent, root, 0, (Button) bindings[2],
                (Button) bindings[3],
                (Button) bindings[6],
                (Button) bindings[5],
                (Button) bindings[4],
                (EditText) bindings[1],
                (RecyclerView) bindings[7]);
        // Casting slot 0 to LinearLayout fails if the layout's root becomes another type.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
