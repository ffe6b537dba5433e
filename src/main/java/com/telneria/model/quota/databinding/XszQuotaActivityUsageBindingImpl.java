/*
 * Concrete quota usage binding that assigns twenty view ids to slots 1 to 20, takes the root
 * LinearLayout from slot 0, and passes the rest to the parent constructor in field order. One
 * dirty flag tracks a pending binding pass. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. As no variables or observable fields
 * are bound, a pass changes no view.
 */
package com.telneria.model.quota.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

public class XszQuotaActivityUsageBindingImpl extends XszQuotaActivityUsageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run in the order the ids are listed, 1 for nestedScrollView through 20 for
        // btnNext; mapBindings stores each found view at its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.tvRemainQuota, 2);
        sViewsWithIds.put(R.id.tvQuotaAmount, 3);
        sViewsWithIds.put(R.id.ivIconShapeHalfBlue, 4);
        sViewsWithIds.put(R.id.tvResetChose, 5);
        sViewsWithIds.put(R.id.recyclerViewOrderList, 6);
        sViewsWithIds.put(R.id.tvAllAmount, 7);
        sViewsWithIds.put(R.id.edReason, 8);
        sViewsWithIds.put(R.id.recyclerViewTemplate, 9);
        sViewsWithIds.put(R.id.rlApprovalPeople, 10);
        sViewsWithIds.put(R.id.tvApprovedPeopleRedXin, 11);
        sViewsWithIds.put(R.id.tvApprovalPeopleTitle, 12);
        sViewsWithIds.put(R.id.recyclerViewApprovalPeople, 13);
        sViewsWithIds.put(R.id.rlApprovalCopy, 14);
        sViewsWithIds.put(R.id.tvApprovedCopyRedXin, 15);
        sViewsWithIds.put(R.id.tvCopyPeopleTitle, 16);
        sViewsWithIds.put(R.id.recyclerViewCopyPeople, 17);
        sViewsWithIds.put(R.id.switchButton, 18);
        sViewsWithIds.put(R.id.frameLayout, 19);
        sViewsWithIds.put(R.id.btnNext, 20);
    }
    /**
     * The LinearLayout read from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public XszQuotaActivityUsageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus twenty mapped ids at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private XszQuotaActivityUsageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked per argument, not in sequence. btnNext is slot 20 but the first
        // argument, and the first RecyclerView argument is slot 13, the approval people list,
        // ahead of slots 17, 6 and 9. A view whose layout type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.telneria.lib.common.module_base.view.SwitchButton) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag stores this binding on the root, so a
        // later bind on the same view can retrieve it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts dirty with a rebind requested, so hasPendingBindings is true until
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit in use.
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
        // With no observable fields registered, this never reports a change, so nothing outside
        // invalidateAll marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock keeps this write in step with the locked reads and writes
            // in invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
