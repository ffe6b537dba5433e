/*
 * Concrete order list binding that maps nine view ids to slots 1 to 9 of a lookup array, copies
 * the inflated views from that array into the parent's fields, and tracks one dirty flag for
 * whether a binding pass is pending. The class binds no variables and watches no fields, so a
 * binding pass only clears the flag. Construction ends by invalidating, so hasPendingBindings
 * reports true until the first pass runs.
 */
package com.telneria.model.quota.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

public class XszQuotaActivityOrderListBindingImpl extends XszQuotaActivityOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot that mapBindings fills for that id; slot 0 belongs to the root
        // view, which has no entry. For example, R.id.header maps to 5, so bindings[5] is cast to
        // XszClassicsHeader below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.et_quota_search, 2);
        sViewsWithIds.put(R.id.iv_quota_filter, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ll_quota_bottom_content, 7);
        sViewsWithIds.put(R.id.iv_quota_make_order, 8);
        sViewsWithIds.put(R.id.iv_quota_go_to_quota, 9);
    }
    /**
     * The RelativeLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public XszQuotaActivityOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10: the root in slot 0 plus the nine mapped ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private XszQuotaActivityOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order, so each
        // cast names its slot: iv_quota_go_to_quota is slot 9 but the fifth view argument. If a
        // view's type in the layout differs from its cast, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on the root view,
        // which lets a later bind on the same view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty and asks for a rebind, so the first pass is scheduled from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since this binding has a single unit of state to refresh.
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
            // The reset happens under the same lock as invalidateAll and hasPendingBindings, so a
            // reader never sees the flag half-updated across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
