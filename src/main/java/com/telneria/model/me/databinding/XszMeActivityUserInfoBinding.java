/*
 * Gives typed access to nine views of the xsz_me_activity_user_info layout: a RelativeLayout, two
 * ImageViews and six TextViews. The inflate overloads inflate the layout and return its binding,
 * and the bind overloads wrap a root view already inflated from it. The overloads without a
 * component argument forward to the deprecated ones, supplying DataBindingUtil's default
 * component.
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

/** Holds the views of the xsz_me_activity_user_info layout; no variables. */
public abstract class XszMeActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRealName;

  @NonNull
  public final android.widget.ImageView ivUserLogo;

  @NonNull
  public final android.widget.RelativeLayout rlUserLogo;

  @NonNull
  public final android.widget.TextView tvCompany;

  @NonNull
  public final android.widget.TextView tvDepartment;

  @NonNull
  public final android.widget.TextView tvMobileNumber;

  @NonNull
  public final android.widget.TextView tvPost;

  @NonNull
  public final android.widget.TextView tvRealName;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * The fields are final, so each one keeps the view passed here for the binding's whole life. The
   * arguments arrive in a fixed order, and swapping two of the same type, such as two TextViews,
   * would still compile but would bind the wrong view.
   */
  protected XszMeActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivRealName, android.widget.ImageView ivUserLogo, android.widget.RelativeLayout rlUserLogo, android.widget.TextView tvCompany, android.widget.TextView tvDepartment, android.widget.TextView tvMobileNumber, android.widget.TextView tvPost, android.widget.TextView tvRealName, android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRealName = ivRealName;
    this.ivUserLogo = ivUserLogo;
    this.rlUserLogo = rlUserLogo;
    this.tvCompany = tvCompany;
    this.tvDepartment = tvDepartment;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPost = tvPost;
    this.tvRealName = tvRealName;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static XszMeActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. false only uses root to build layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMeActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.xsz_me_activity_user_info through DataBindingUtil, which
    // creates the implementation class that matches that layout.
    return ViewDataBinding.<XszMeActivityUserInfoBinding>inflateInternal(inflater, R.layout.xsz_me_activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static XszMeActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszMeActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMeActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout, because DataBindingUtil picks
    // the binding class by the layout id given here.
    return (XszMeActivityUserInfoBinding)bind(component, view, R.layout.xsz_me_activity_user_info);
  }
}
