/*
 * Binds the invite-new-colleague layout's eighteen id-tagged views to the fields of its abstract
 * parent and tracks a single dirty flag. The public constructor has mapBindings walk the inflated
 * tree into a 19-slot array. The private one casts the slots into the parent constructor, then
 * tags the root and schedules a rebind. With no variables or observed fields, a rebind only clears
 * mDirtyFlags, and hasPendingBindings reports whether that clear has happened yet.
 */
package com.telneria.model.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

/** Implementation with no variables; it maps the views of xsz_me_activity_invite_new_colleague. */
public class XszMeActivityInviteNewColleagueBindingImpl extends XszMeActivityInviteNewColleagueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view,
        // so the ids take slots 1 through 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(R.id.civUserLogo, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvCompanyName, 4);
        sViewsWithIds.put(R.id.rlNum, 5);
        sViewsWithIds.put(R.id.tvApprovalNum, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.btnLink, 8);
        sViewsWithIds.put(R.id.btnQrCode, 9);
        sViewsWithIds.put(R.id.groupLink, 10);
        sViewsWithIds.put(R.id.tvLinkShapeHint, 11);
        sViewsWithIds.put(R.id.tvLinkShapeContent, 12);
        sViewsWithIds.put(R.id.btnCopy, 13);
        sViewsWithIds.put(R.id.groupCode, 14);
        sViewsWithIds.put(R.id.tvCodeShapeHint, 15);
        sViewsWithIds.put(R.id.ivShapeQrCode, 16);
        sViewsWithIds.put(R.id.btnShape, 17);
        sViewsWithIds.put(R.id.ivReject, 18);
    }

    public XszMeActivityInviteNewColleagueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is the 18 mapped ids plus the root in slot 0; a smaller count would put a
        // mapped index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private XszMeActivityInviteNewColleagueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 13
        // goes first and slot 3 last; the 0 is the count of observed local fields. Afterwards the
        // root's tag is cleared.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[17]
            , (com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones value is narrowed to bit 0 and a first
        // rebind is requested.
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
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts and ignores every id and value; nothing here stores a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Taken under the same lock that invalidateAll and hasPendingBindings use, so each
            // sees a whole value of the long.
            mDirtyFlags = 0;
        }
    }
    /**
     * Java runs this initializer after the parent constructor returns and before the rest of the
     * constructor body, so every bit is set while the slots are cast.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
