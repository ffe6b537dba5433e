/*
 * Exposes ten views of the xsz_main_item_home_go_out_current_month_subsidies layout, an ImageView,
 * a RelativeLayout and eight TextViews, as final fields, and gives static inflate and bind
 * factories for that layout. The fields are set once in the constructor from arguments supplied by
 * a subclass, and all factories pass the layout id to the ViewDataBinding helpers, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_item_home_go_out_current_month_subsidies: the views the code reads, no variables. */
public abstract class XszMainItemHomeGoOutCurrentMonthSubsidiesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEys;

  @NonNull
  public final android.widget.RelativeLayout rlFree;

  @NonNull
  public final android.widget.TextView tvMealCeil;

  @NonNull
  public final android.widget.TextView tvMealRemain;

  @NonNull
  public final android.widget.TextView tvMonthSubsidies;

  @NonNull
  public final android.widget.TextView tvSubsidiesDetail;

  @NonNull
  public final android.widget.TextView tvSubsidiesMoney;

  @NonNull
  public final android.widget.TextView tvSubsidiesMoneyHint;

  @NonNull
  public final android.widget.TextView tvTravelCeil;

  @NonNull
  public final android.widget.TextView tvTravelRemain;

  /**
   * Eight parameters share the TextView type, so a subclass that swaps two of them still compiles
   * but fills the wrong fields; the order here must match the order of the arguments passed in.
   */
  protected XszMainItemHomeGoOutCurrentMonthSubsidiesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivEys, android.widget.RelativeLayout rlFree, android.widget.TextView tvMealCeil, android.widget.TextView tvMealRemain, android.widget.TextView tvMonthSubsidies, android.widget.TextView tvSubsidiesDetail, android.widget.TextView tvSubsidiesMoney, android.widget.TextView tvSubsidiesMoneyHint, android.widget.TextView tvTravelCeil, android.widget.TextView tvTravelRemain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEys = ivEys;
    this.rlFree = rlFree;
    this.tvMealCeil = tvMealCeil;
    this.tvMealRemain = tvMealRemain;
    this.tvMonthSubsidies = tvMonthSubsidies;
    this.tvSubsidiesDetail = tvSubsidiesDetail;
    this.tvSubsidiesMoney = tvSubsidiesMoney;
    this.tvSubsidiesMoneyHint = tvSubsidiesMoneyHint;
    this.tvTravelCeil = tvTravelCeil;
    this.tvTravelRemain = tvTravelRemain;
  }

  /**
   * The overload to use when a parent is known, so the root's layout parameters are resolved
   * against it.
   */
  @NonNull
  public static XszMainItemHomeGoOutCurrentMonthSubsidiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainItemHomeGoOutCurrentMonthSubsidiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainItemHomeGoOutCurrentMonthSubsidiesBinding>inflateInternal(inflater, R.layout.xsz_main_item_home_go_out_current_month_subsidies, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static XszMainItemHomeGoOutCurrentMonthSubsidiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainItemHomeGoOutCurrentMonthSubsidiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XszMainItemHomeGoOutCurrentMonthSubsidiesBinding>inflateInternal(inflater, R.layout.xsz_main_item_home_go_out_current_month_subsidies, null, false, component);
  }

  /**
   * Needs a view inflated from this layout; the default component is supplied.
   */
  public static XszMainItemHomeGoOutCurrentMonthSubsidiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which is looked up by this layout id, to this type.
   */
  @Deprecated
  public static XszMainItemHomeGoOutCurrentMonthSubsidiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszMainItemHomeGoOutCurrentMonthSubsidiesBinding)bind(component, view, R.layout.xsz_main_item_home_go_out_current_month_subsidies);
  }
}
