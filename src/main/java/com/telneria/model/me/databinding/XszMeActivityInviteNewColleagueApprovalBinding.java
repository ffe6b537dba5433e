/*
 * Gives typed access to the views of the xsz_me_activity_invite_new_colleague_approval layout: a
 * search field, five buttons and a RecyclerView. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which creates XszMeActivityInviteNewColleagueApprovalBindingImpl;
 * that class locates the views and hands them to the protected constructor. Fields are final, so a
 * binding always refers to the views found when it was built. Any listener or adapter wiring for
 * these views must be done by callers, since nothing here touches them.
 */
package com.telneria.model.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.me.R;

public abstract class XszMeActivityInviteNewColleagueApprovalBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAll;

    @NonNull
    public final Button btnNoApproval;

    @NonNull
    public final Button btnNormalPast;

    @NonNull
    public final Button btnRefuse;

    @NonNull
    public final Button btnSuccess;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Buttons come first in alphabetical order, then etSearch and recyclerView; the subclass
     * passes bindings[2] as btnAll to match this order.
     */
    protected XszMeActivityInviteNewColleagueApprovalBinding(Object _bindingComponent, View _root,
                                                             int _localFieldCount,
                                                             Button btnAll, Button btnNoApproval,
                                                             Button btnNormalPast, Button btnRefuse,
                                                             Button btnSuccess,
                                                             EditText etSearch,
                                                             RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnNoApproval = btnNoApproval;
        this.btnNormalPast = btnNormalPast;
        this.btnRefuse = btnRefuse;
        this.btnSuccess = btnSuccess;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default binding component; with attachToRoot false the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static XszMeActivityInviteNewColleagueApprovalBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root,
                                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal is generic, so it returns this type without an explicit cast.
     */
    @Deprecated
    @NonNull
    public static XszMeActivityInviteNewColleagueApprovalBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root,
                                                                         boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xsz_me_activity_invite_new_colleague_approval, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, leaving the caller to place the root view.
     */
    @NonNull
    public static XszMeActivityInviteNewColleagueApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XszMeActivityInviteNewColleagueApprovalBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xsz_me_activity_invite_new_colleague_approval, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static XszMeActivityInviteNewColleagueApprovalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through ViewDataBinding's static bind with this layout id and casts the result to this
     * type.
     */
    @Deprecated
    public static XszMeActivityInviteNewColleagueApprovalBinding bind(@NonNull View view,
                                                                      @Nullable Object component) {
        return (XszMeActivityInviteNewColleagueApprovalBinding)bind(component, view, R.layout.xsz_me_activity_invite_new_colleague_approval);
    }
}
