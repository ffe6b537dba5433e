/*
 * Builds the cancel-account binding: the public constructor collects the layout's views in one
 * mapBindings walk, and the private one casts them into the base class fields in constructor
 * order. A dirty flag records whether a binding pass is pending; since no data is bound,
 * executeBindings only clears it.
 */
package com.telneria.model.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

public class XszMeActivityCancelAccountBindingImpl extends XszMeActivityCancelAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout11, 1);
        sViewsWithIds.put(R.id.imageView13, 2);
        sViewsWithIds.put(R.id.textView42, 3);
        sViewsWithIds.put(R.id.constraintLayout14, 4);
        sViewsWithIds.put(R.id.textView51, 5);
        sViewsWithIds.put(R.id.textView52, 6);
        sViewsWithIds.put(R.id.textView53, 7);
        sViewsWithIds.put(R.id.textView54, 8);
        sViewsWithIds.put(R.id.textView55, 9);
        sViewsWithIds.put(R.id.textView56, 10);
        sViewsWithIds.put(R.id.textView57, 11);
        sViewsWithIds.put(R.id.tv_logout_protocol, 12);
        sViewsWithIds.put(R.id.constraintLayout15, 13);
        sViewsWithIds.put(R.id.btn_logout_apply, 14);
    }

    private final ConstraintLayout mboundView0;

    /**
     * All bits set at first, so a pass counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public XszMeActivityCancelAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private XszMeActivityCancelAccountBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // Each index is read from sViewsWithIds, so bindings[13] is constraintLayout15 and
        // bindings[12] is tvLogoutProtocol; a wrong view type throws ClassCastException here.
        super(bindingComponent, root, 0, (Button) bindings[14]
                , (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[13],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
