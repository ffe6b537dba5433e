/*
 * Gives typed access to nineteen views of the xsz_me_fragment_me layout: a ConstraintLayout, eight
 * ImageViews, one CircleImageView, seven TextViews and two plain Views. The inflate overloads
 * inflate that layout and return its binding, and the bind overloads wrap a root view already
 * inflated from it. A subclass sets every field once, through the protected constructor, from
 * views it finds in the tree. The overloads that take no component argument forward to the
 * deprecated ones, passing DataBindingUtil's default component.
 */
package com.telneria.model.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

/** Holds the views of the xsz_me_fragment_me layout; no variables. */
public abstract class XszMeFragmentMeBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout that holds the user info block, kept as a typed field so callers can
   * reach it without a lookup.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintUserInfo;

  @NonNull
  public final android.widget.ImageView ivIncomeSign;

  @NonNull
  public final android.widget.ImageView ivInviteNewColleague;

  @NonNull
  public final android.widget.ImageView ivMyCollection;

  @NonNull
  public final android.widget.ImageView ivMyPackage;

  @NonNull
  public final android.widget.ImageView ivNewAssistant;

  @NonNull
  public final android.widget.ImageView ivRealName;

  /**
   * Typed as CircleImageView rather than ImageView, so the view the layout declares for this id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView ivUserLogo;

  @NonNull
  public final android.widget.ImageView ivWhiteScan;

  @NonNull
  public final android.widget.ImageView ivWhiteSetting;

  @NonNull
  public final android.widget.TextView tvCompanyName;

  @NonNull
  public final android.widget.TextView tvIncomeSign;

  @NonNull
  public final android.widget.TextView tvInviteNewColleague;

  @NonNull
  public final android.widget.TextView tvMyCollect;

  @NonNull
  public final android.widget.TextView tvMyPackage;

  @NonNull
  public final android.widget.TextView tvNewAssistant;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * view1 and view2 are plain Views with no widget type, so only View methods are available on
   * them.
   */
  @NonNull
  public final android.view.View view1;

  @NonNull
  public final android.view.View view2;

  /**
   * The nineteen arguments are assigned in the order they are declared. Eight of them are
   * ImageViews and seven are TextViews, so a swap among arguments of the same type would still
   * compile but would bind the wrong view.
   */
  protected XszMeFragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintUserInfo, android.widget.ImageView ivIncomeSign, android.widget.ImageView ivInviteNewColleague, android.widget.ImageView ivMyCollection, android.widget.ImageView ivMyPackage, android.widget.ImageView ivNewAssistant, android.widget.ImageView ivRealName, com.telneria.xinyou.uikit.ui.im.redpacket.views.CircleImageView ivUserLogo, android.widget.ImageView ivWhiteScan, android.widget.ImageView ivWhiteSetting, android.widget.TextView tvCompanyName, android.widget.TextView tvIncomeSign, android.widget.TextView tvInviteNewColleague, android.widget.TextView tvMyCollect, android.widget.TextView tvMyPackage, android.widget.TextView tvNewAssistant, android.widget.TextView tvUserName, android.view.View view1, android.view.View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintUserInfo = constraintUserInfo;
    this.ivIncomeSign = ivIncomeSign;
    this.ivInviteNewColleague = ivInviteNewColleague;
    this.ivMyCollection = ivMyCollection;
    this.ivMyPackage = ivMyPackage;
    this.ivNewAssistant = ivNewAssistant;
    this.ivRealName = ivRealName;
    this.ivUserLogo = ivUserLogo;
    this.ivWhiteScan = ivWhiteScan;
    this.ivWhiteSetting = ivWhiteSetting;
    this.tvCompanyName = tvCompanyName;
    this.tvIncomeSign = tvIncomeSign;
    this.tvInviteNewColleague = tvInviteNewColleague;
    this.tvMyCollect = tvMyCollect;
    this.tvMyPackage = tvMyPackage;
    this.tvNewAssistant = tvNewAssistant;
    this.tvUserName = tvUserName;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static XszMeFragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is the usual entry point when
    // inflating into a known parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMeFragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates xsz_me_fragment_me. attachToRoot true adds the root to root, and
    // false uses root only to build layout params.
    return ViewDataBinding.<XszMeFragmentMeBinding>inflateInternal(inflater, R.layout.xsz_me_fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static XszMeFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // root is null, so the inflated view gets no layout params from a parent until it is added to
    // one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszMeFragmentMeBinding bind(@NonNull View view) {
    // view must be the root of an xsz_me_fragment_me inflation, because the binding class is
    // resolved from that layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMeFragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszMeFragmentMeBinding)bind(component, view, R.layout.xsz_me_fragment_me);
  }
}
