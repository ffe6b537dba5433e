/*
 * Implements the apply screen binding by mapping the inflated view tree into a twelve-slot array.
 * Slot 0 is the root ConstraintLayout and slot 1 a LinearLayout, slots 2 to 9 hold the eight
 * included section bindings, and slots 10 and 11 hold the scroll view and RecyclerView found by
 * id. The class has no binding expressions of its own, so its work is forwarding invalidation, the
 * lifecycle owner and pending-binding execution to each included binding. A dirty mask records
 * which included binding reported a change, and executeBindings clears it before running every
 * child.
 */
package com.telneria.model.goout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.BR;
import com.telneria.model.goout.R;

public class XszGooutActivityApplyBindingImpl extends XszGooutActivityApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve matches the slot count passed to mapBindings; each setIncludes call names the
        // parent slot, the include tags, the target slots and the layouts to inflate.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The commit bar is included directly under the root at slot 0 and is placed in slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"xsz_goout_include_apply_commit_bar"},
            new int[] {9},
            new int[] { R.layout.xsz_goout_include_apply_commit_bar});
        // Seven sections are included inside the LinearLayout at slot 1 and fill slots 2 through 8
        // in the listed order, so the quota section goes to slot 2 and the IM sync item to slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"xsz_goout_include_apply_quota", "xsz_goout_include_apply_base_message", "xsz_goout_include_apply_city_msg", "xsz_goout_include_apply_image_upload", "xsz_goout_include_apply_people", "xsz_goout_include_copy_people", "xsz_goout_apply_item_sync_im"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] { R.layout.xsz_goout_include_apply_quota, R.layout.xsz_goout_include_apply_base_message, R.layout.xsz_goout_include_apply_city_msg, R.layout.xsz_goout_include_apply_image_upload, R.layout.xsz_goout_include_apply_people, R.layout.xsz_goout_include_copy_people, R.layout.xsz_goout_apply_item_sync_im});
        // Views located by id rather than by include: the scroll view goes to slot 10 and the
        // template RecyclerView to slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.recycler_goout_apply_template, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root ConstraintLayout and this LinearLayout come from slots 0 and 1; in the code here
     * they are only used to clear their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public XszGooutActivityApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root with the two tables above and returns the filled slot array
        // used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private XszGooutActivityApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, one for each included binding watched through
        // onFieldChange; the casts pick slots to fit the superclass parameter order, which differs
        // from slot order.
        super(bindingComponent, root, 8
            , (com.telneria.model.goout.databinding.XszGooutIncludeApplyCommitBarBinding) bindings[9]
            , (com.telneria.model.goout.databinding.XszGooutIncludeApplyPeopleBinding) bindings[6]
            , (com.telneria.model.goout.databinding.XszGooutIncludeApplyBaseMessageBinding) bindings[3]
            , (com.telneria.model.goout.databinding.XszGooutIncludeCopyPeopleBinding) bindings[7]
            , (com.telneria.model.goout.databinding.XszGooutIncludeApplyQuotaBinding) bindings[2]
            , (com.telneria.model.goout.databinding.XszGooutIncludeApplyCityMsgBinding) bindings[4]
            , (com.telneria.model.goout.databinding.XszGooutIncludeApplyImageUploadBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.telneria.model.goout.databinding.XszGooutApplyItemSyncImBinding) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used during mapping are cleared on both containers, and setRootTag then ties the
        // root view to this binding before the first invalidation.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 8, which the flag mapping ties to no child, so a rebind is pending
                // without marking any child as changed; this also replaces the all-ones starting
                // mask during construction. Each child is then invalidated before requestRebind
                // schedules the pass.
                mDirtyFlags = 0x100L;
        }
        includeGooutApplyQuota.invalidateAll();
        includeGooutApplyBaseMessage.invalidateAll();
        includeGooutIncludeApplyCityMsg.invalidateAll();
        includeGooutIncludeApplyImageUpload.invalidateAll();
        includeGooutApplyApproval.invalidateAll();
        includeGooutApplyCopyUser.invalidateAll();
        xszGooutApplyItemSyncIm.invalidateAll();
        includeApplyGoOutCommit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own bits are checked under the lock first; after that the answer is
            // true as soon as any included binding still has pending work, checked in a fixed
            // order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGooutApplyQuota.hasPendingBindings()) {
            return true;
        }
        if (includeGooutApplyBaseMessage.hasPendingBindings()) {
            return true;
        }
        if (includeGooutIncludeApplyCityMsg.hasPendingBindings()) {
            return true;
        }
        if (includeGooutIncludeApplyImageUpload.hasPendingBindings()) {
            return true;
        }
        if (includeGooutApplyApproval.hasPendingBindings()) {
            return true;
        }
        if (includeGooutApplyCopyUser.hasPendingBindings()) {
            return true;
        }
        if (xszGooutApplyItemSyncIm.hasPendingBindings()) {
            return true;
        }
        if (includeApplyGoOutCommit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here, and the method returns true for any id it receives.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every included binding so that each section observes with the same
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeGooutApplyQuota.setLifecycleOwner(lifecycleOwner);
        includeGooutApplyBaseMessage.setLifecycleOwner(lifecycleOwner);
        includeGooutIncludeApplyCityMsg.setLifecycleOwner(lifecycleOwner);
        includeGooutIncludeApplyImageUpload.setLifecycleOwner(lifecycleOwner);
        includeGooutApplyApproval.setLifecycleOwner(lifecycleOwner);
        includeGooutApplyCopyUser.setLifecycleOwner(lifecycleOwner);
        xszGooutApplyItemSyncIm.setLifecycleOwner(lifecycleOwner);
        includeApplyGoOutCommit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId numbering differs from slot order: id 0 is the commit bar and id 1 the
        // image upload section, and each id sets its bit in the flag mapping. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeApplyGoOutCommit((com.telneria.model.goout.databinding.XszGooutIncludeApplyCommitBarBinding) object, fieldId);
            case 1 :
                return onChangeIncludeGooutIncludeApplyImageUpload((com.telneria.model.goout.databinding.XszGooutIncludeApplyImageUploadBinding) object, fieldId);
            case 2 :
                return onChangeIncludeGooutApplyBaseMessage((com.telneria.model.goout.databinding.XszGooutIncludeApplyBaseMessageBinding) object, fieldId);
            case 3 :
                return onChangeIncludeGooutApplyCopyUser((com.telneria.model.goout.databinding.XszGooutIncludeCopyPeopleBinding) object, fieldId);
            case 4 :
                return onChangeIncludeGooutApplyQuota((com.telneria.model.goout.databinding.XszGooutIncludeApplyQuotaBinding) object, fieldId);
            case 5 :
                return onChangeIncludeGooutIncludeApplyCityMsg((com.telneria.model.goout.databinding.XszGooutIncludeApplyCityMsgBinding) object, fieldId);
            case 6 :
                return onChangeXszGooutApplyItemSyncIm((com.telneria.model.goout.databinding.XszGooutApplyItemSyncImBinding) object, fieldId);
            case 7 :
                return onChangeIncludeGooutApplyApproval((com.telneria.model.goout.databinding.XszGooutIncludeApplyPeopleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeApplyGoOutCommit(com.telneria.model.goout.databinding.XszGooutIncludeApplyCommitBarBinding IncludeApplyGoOutCommit, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true, and any other field id
        // gives false; the remaining handlers follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGooutIncludeApplyImageUpload(com.telneria.model.goout.databinding.XszGooutIncludeApplyImageUploadBinding IncludeGooutIncludeApplyImageUpload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGooutApplyBaseMessage(com.telneria.model.goout.databinding.XszGooutIncludeApplyBaseMessageBinding IncludeGooutApplyBaseMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGooutApplyCopyUser(com.telneria.model.goout.databinding.XszGooutIncludeCopyPeopleBinding IncludeGooutApplyCopyUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGooutApplyQuota(com.telneria.model.goout.databinding.XszGooutIncludeApplyQuotaBinding IncludeGooutApplyQuota, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGooutIncludeApplyCityMsg(com.telneria.model.goout.databinding.XszGooutIncludeApplyCityMsgBinding IncludeGooutIncludeApplyCityMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXszGooutApplyItemSyncIm(com.telneria.model.goout.databinding.XszGooutApplyItemSyncImBinding XszGooutApplyItemSyncIm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeGooutApplyApproval(com.telneria.model.goout.databinding.XszGooutIncludeApplyPeopleBinding IncludeGooutApplyApproval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, so a change reported during the pass sets
            // new bits for a later rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending bindings in the same order that invalidateAll uses,
        // with the commit bar last.
        executeBindingsOn(includeGooutApplyQuota);
        executeBindingsOn(includeGooutApplyBaseMessage);
        executeBindingsOn(includeGooutIncludeApplyCityMsg);
        executeBindingsOn(includeGooutIncludeApplyImageUpload);
        executeBindingsOn(includeGooutApplyApproval);
        executeBindingsOn(includeGooutApplyCopyUser);
        executeBindingsOn(xszGooutApplyItemSyncIm);
        executeBindingsOn(includeApplyGoOutCommit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeApplyGoOutCommit
        flag 1 (0x2L): includeGooutIncludeApplyImageUpload
        flag 2 (0x4L): includeGooutApplyBaseMessage
        flag 3 (0x8L): includeGooutApplyCopyUser
        flag 4 (0x10L): includeGooutApplyQuota
        flag 5 (0x20L): includeGooutIncludeApplyCityMsg
        flag 6 (0x40L): xszGooutApplyItemSyncIm
        flag 7 (0x80L): includeGooutApplyApproval
        flag 8 (0x100L): null
    flag mapping end*/
}
