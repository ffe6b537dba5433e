/*
 * Holds final, typed references to the views of the total-pay fragment layout and to the binding
 * of the head layout it includes. The static inflate and bind factories hand the layout resource
 * to the data binding library, which builds the concrete binding and fills the fields through the
 * protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.telneria.model.home.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 总的应缴
 */
public abstract class XszMainFragmentTotalPayBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnType;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final XszClassicsFooter footer;

  @NonNull
  public final XszClassicsHeader header;

  /**
   * A nested binding, not a view: its own fields reach the views of the included head layout.
   */
  @NonNull
  public final XszMainItemHomeTotalPayHeadBinding includeTotalHead;

  @NonNull
  public final RecyclerView recyclerViewTotalPay;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutTotalPay;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View view;

  protected XszMainFragmentTotalPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, Button btnDate, Button btnType,
      CollapsingToolbarLayout collapsingToolbarLayout, XszClassicsFooter footer,
      XszClassicsHeader header, XszMainItemHomeTotalPayHeadBinding includeTotalHead,
      RecyclerView recyclerViewTotalPay, SmartRefreshLayout smartRefreshLayoutTotalPay,
      Toolbar toolBar, View view) {
    // The local field count sets how many observable slots the subclass tracks; the concrete class
    // passes 1 so the included binding can report changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnDate = btnDate;
    this.btnType = btnType;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.footer = footer;
    this.header = header;
    this.includeTotalHead = includeTotalHead;
    // Makes this binding the container of the included one, so rebind requests raised by the head
    // layout are routed through this binding.
    setContainedBinding(this.includeTotalHead);
    this.recyclerViewTotalPay = recyclerViewTotalPay;
    this.smartRefreshLayoutTotalPay = smartRefreshLayoutTotalPay;
    this.toolBar = toolBar;
    this.view = view;
  }

  @NonNull
  public static XszMainFragmentTotalPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszMainFragmentTotalPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding made for
    // it; root receives the view only when attachToRoot is true.
    return ViewDataBinding.<XszMainFragmentTotalPayBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_total_pay, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainFragmentTotalPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszMainFragmentTotalPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add binding.getRoot() to a
    // hierarchy, e.g. by returning it from a fragment's onCreateView.
    return ViewDataBinding.<XszMainFragmentTotalPayBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_total_pay, null, false, component);
  }

  public static XszMainFragmentTotalPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XszMainFragmentTotalPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed on decides which binding DataBindingUtil builds, so view must be the
    // root inflated from this layout.
    return (XszMainFragmentTotalPayBinding)bind(component, view, R.layout.xsz_main_fragment_total_pay);
  }
}
