/*
 * Holds typed references to the views of the xsz_main_fragment_go_out layout: a SmartRefreshLayout
 * with a header and footer, an AppBarLayout, three RecyclerViews (one of them a
 * RecyclerViewAtViewPager2), several RelativeLayout rows, TextViews and ImageViews, and one
 * included subsidies binding. The inflate and bind overloads resolve
 * R.layout.xsz_main_fragment_go_out and delegate to ViewDataBinding. A concrete subclass then
 * passes the mapped views to the protected constructor. Only one field is a nested binding, so
 * only that field is registered as contained.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.view.RecyclerViewAtViewPager2;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.telneria.model.home.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once, in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public abstract class XszMainFragmentGoOutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final XszClassicsFooter footer;

  /**
   * This field is a nested binding, not a view, so it is the one field that the constructor
   * registers as contained.
   */
  @NonNull
  public final XszMainItemHomeGoOutCurrentMonthSubsidiesBinding goOutCurrentMonthSubsidies;

  @NonNull
  public final XszClassicsHeader header;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivGoOutSelectTime;

  @NonNull
  public final RecyclerView recyclerViewCurrentGoOut;

  @NonNull
  public final RecyclerView recyclerViewGoOut;

  /**
   * The field is declared with the RecyclerViewAtViewPager2 type, so callers reach that class's
   * own members without a cast.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 recyclerViewGoOutDate;

  @NonNull
  public final RelativeLayout rlApply;

  @NonNull
  public final RelativeLayout rlApplyRecord;

  @NonNull
  public final RelativeLayout rlCurrentMonthGoout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutGoout;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyText;

  @NonNull
  public final TextView tvGoOutCustomTime;

  @NonNull
  public final TextView tvGoOutMore;

  @NonNull
  public final TextView tvMonthGoout;

  /**
   * The parameters follow the alphabetical order of the fields, and the subclass supplies each one
   * by position. Several parameters share a type (two ImageViews, two RecyclerViews, three
   * RelativeLayouts and five TextViews), so swapping two of them still compiles but wires the
   * wrong view.
   */
  protected XszMainFragmentGoOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, XszClassicsFooter footer,
      XszMainItemHomeGoOutCurrentMonthSubsidiesBinding goOutCurrentMonthSubsidies,
      XszClassicsHeader header, ImageView ivCalendar, ImageView ivGoOutSelectTime,
      RecyclerView recyclerViewCurrentGoOut, RecyclerView recyclerViewGoOut,
      RecyclerViewAtViewPager2 recyclerViewGoOutDate, RelativeLayout rlApply,
      RelativeLayout rlApplyRecord, RelativeLayout rlCurrentMonthGoout,
      SmartRefreshLayout smartRefreshLayoutGoout, TextView tvApply, TextView tvApplyText,
      TextView tvGoOutCustomTime, TextView tvGoOutMore, TextView tvMonthGoout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.footer = footer;
    this.goOutCurrentMonthSubsidies = goOutCurrentMonthSubsidies;
    // This makes the current binding the container of the subsidies binding, so the subsidies
    // rebinds are driven from here.
    setContainedBinding(this.goOutCurrentMonthSubsidies);
    this.header = header;
    this.ivCalendar = ivCalendar;
    this.ivGoOutSelectTime = ivGoOutSelectTime;
    this.recyclerViewCurrentGoOut = recyclerViewCurrentGoOut;
    this.recyclerViewGoOut = recyclerViewGoOut;
    this.recyclerViewGoOutDate = recyclerViewGoOutDate;
    this.rlApply = rlApply;
    this.rlApplyRecord = rlApplyRecord;
    this.rlCurrentMonthGoout = rlCurrentMonthGoout;
    this.smartRefreshLayoutGoout = smartRefreshLayoutGoout;
    this.tvApply = tvApply;
    this.tvApplyText = tvApplyText;
    this.tvGoOutCustomTime = tvGoOutCustomTime;
    this.tvGoOutMore = tvGoOutMore;
    this.tvMonthGoout = tvMonthGoout;
  }

  @NonNull
  public static XszMainFragmentGoOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload fills in the app-wide default component; it is null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static XszMainFragmentGoOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // This inflates the layout through DataBindingUtil and returns the root's binding. With
    // attachToParent true, the root is also added to parent.
    return ViewDataBinding.<XszMainFragmentGoOutBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_go_out, parent, attachToParent, component);
  }

  @NonNull
  public static XszMainFragmentGoOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} and {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static XszMainFragmentGoOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the root's layout attributes are not turned into layout params
    // until the caller attaches it.
    return ViewDataBinding.<XszMainFragmentGoOutBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_go_out, null, false, component);
  }

  public static XszMainFragmentGoOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} and {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static XszMainFragmentGoOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This returns the binding for an already inflated root, and the cast assumes the root belongs
    // to xsz_main_fragment_go_out.
    return (XszMainFragmentGoOutBinding)bind(component, view, R.layout.xsz_main_fragment_go_out);
  }
}
