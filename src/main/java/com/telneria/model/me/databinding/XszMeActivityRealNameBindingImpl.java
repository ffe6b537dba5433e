/*
 * Builds the real-name binding. mapBindings places ten id-tagged views in slots 1 to 10 of an
 * 11-slot array, and the private constructor casts them into the parent's fields. There are no
 * variables, so mDirtyFlags is the only state, raised by invalidateAll and cleared by
 * executeBindings.
 */
package com.telneria.model.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

/** Implementation with no variables; it maps the views of xsz_me_activity_real_name. */
public class XszMeActivityRealNameBindingImpl extends XszMeActivityRealNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRealName, 1);
        sViewsWithIds.put(R.id.ivIdCardNationalEmblem, 2);
        // Two ids in this map are snake_case; their slots 3 and 7 feed ivNationalEmblem and ivFace
        // through the constructor's cast order.
        sViewsWithIds.put(R.id.iv_national_emblem, 3);
        sViewsWithIds.put(R.id.tvNationalEmblem, 4);
        sViewsWithIds.put(R.id.btnResetEmblemIv, 5);
        sViewsWithIds.put(R.id.ivIdCardFace, 6);
        sViewsWithIds.put(R.id.iv_face, 7);
        sViewsWithIds.put(R.id.tvFace, 8);
        sViewsWithIds.put(R.id.btnResetFaceIv, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
    }

    public XszMeActivityRealNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the ten mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private XszMeActivityRealNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the cast order: the parent's fourth argument, ivFace, takes slot 7, and its
        // seventh, ivNationalEmblem, takes slot 3. Reordering these casts would change which
        // ImageView each field holds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones by the initializer, then narrowed to 0x1 by the constructor's call to
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
