/*
 * Gives typed access to eighteen views of the xsz_me_activity_invite_new_colleague layout: four
 * buttons, a round user image, a constraint layout, two groups, two images, a title row, a count
 * container and six text views. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete binding and supplies the views to the protected
 * constructor. Constructor parameters and fields share the same alphabetical order, so the
 * constructor is a straight copy. Fields are final and non-null, so every id must exist in the
 * layout with a compatible type.
 */
package com.telneria.model.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView;
import com.telneria.model.me.R;

public abstract class XszMeActivityInviteNewColleagueBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCopy;

    @NonNull
    public final Button btnLink;

    @NonNull
    public final Button btnQrCode;

    @NonNull
    public final Button btnShape;

    /**
     * civUserLogo is the messaging views' CircleImageView, so the layout must use that class
     * for this id.
     */
    @NonNull
    public final CircleImageView civUserLogo;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to all the views it
     * references, so toggling groupCode shows or hides them together.
     */
    @NonNull
    public final Group groupCode;

    /**
     * Same rule as groupCode: setting this group's visibility changes every view it references at
     * once.
     */
    @NonNull
    public final Group groupLink;

    @NonNull
    public final ImageView ivReject;

    @NonNull
    public final ImageView ivShapeQrCode;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Holds tvApprovalNum, so hiding this container hides the count text with it.
     */
    @NonNull
    public final RelativeLayout rlNum;

    @NonNull
    public final TextView tvApprovalNum;

    @NonNull
    public final TextView tvCodeShapeHint;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvLinkShapeContent;

    @NonNull
    public final TextView tvLinkShapeHint;

    @NonNull
    public final TextView tvUserName;

    /**
     * Arguments must follow this order; passing two TextViews swapped would compile and silently
     * put each text in the other view.
     */
    protected XszMeActivityInviteNewColleagueBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount,
                                                     Button btnCopy, Button btnLink, Button btnQrCode,
                                                     Button btnShape, CircleImageView civUserLogo,
                                                     ConstraintLayout constraintLayout,
                                                     Group groupCode, Group groupLink,
                                                     ImageView ivReject, ImageView ivShapeQrCode,
                                                     LinearLayout llTitle, RelativeLayout rlNum,
                                                     TextView tvApprovalNum,
                                                     TextView tvCodeShapeHint,
                                                     TextView tvCompanyName,
                                                     TextView tvLinkShapeContent,
                                                     TextView tvLinkShapeHint, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnLink = btnLink;
        this.btnQrCode = btnQrCode;
        this.btnShape = btnShape;
        this.civUserLogo = civUserLogo;
        this.constraintLayout = constraintLayout;
        this.groupCode = groupCode;
        this.groupLink = groupLink;
        this.ivReject = ivReject;
        this.ivShapeQrCode = ivShapeQrCode;
        this.llTitle = llTitle;
        this.rlNum = rlNum;
        this.tvApprovalNum = tvApprovalNum;
        this.tvCodeShapeHint = tvCodeShapeHint;
        this.tvCompanyName = tvCompanyName;
        this.tvLinkShapeContent = tvLinkShapeContent;
        this.tvLinkShapeHint = tvLinkShapeHint;
        this.tvUserName = tvUserName;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated view is also added
     * to root.
     */
    @NonNull
    public static XszMeActivityInviteNewColleagueBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root,
                                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal is generic, so it returns this type without an explicit cast.
     */
    @Deprecated
    @NonNull
    public static XszMeActivityInviteNewColleagueBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root,
                                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xsz_me_activity_invite_new_colleague, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, leaving the caller to place the root view.
     */
    @NonNull
    public static XszMeActivityInviteNewColleagueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static XszMeActivityInviteNewColleagueBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xsz_me_activity_invite_new_colleague, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static XszMeActivityInviteNewColleagueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through ViewDataBinding's static bind with this layout id and casts the result to this
     * type.
     */
    @Deprecated
    public static XszMeActivityInviteNewColleagueBinding bind(@NonNull View view,
                                                              @Nullable Object component) {
        return (XszMeActivityInviteNewColleagueBinding)bind(component, view, R.layout.xsz_me_activity_invite_new_colleague);
    }
}
