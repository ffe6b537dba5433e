/*
 * Declares the typed handle for the xsz_main_fragment_tax_service layout, with ten final members.
 * Nine are views, among them a banner, a refresh header, a ViewPager, a RecyclerView and two
 * TextViews, and one is the binding of an included item layout. The Impl subclass locates them and
 * passes them once to the constructor. inflate builds a new tree from the layout id, and bind
 * wraps a tree already inflated from it.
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

/** Binding of xsz_main_fragment_tax_service: the views the code reads, no variables. */
public abstract class XszMainFragmentTaxServiceBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner bannerAdvertising;

  @NonNull
  public final com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader header;

  /**
   * This is not a view but the binding of the included item layout. Its own fields reach the views
   * inside the include, and the Impl forwards rebind and lifecycle calls to it.
   */
  @NonNull
  public final com.telneria.model.home.databinding.XszMainItemHomeTaxServiceHotBinding includeTaxHot;

  @NonNull
  public final android.widget.LinearLayout llIndex;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollViewTaxService;

  /**
   * Declared as a ViewPager, so it takes a PagerAdapter and not a RecyclerView adapter.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager recyclerViewHead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewTaxService;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayoutTaxService;

  @NonNull
  public final android.widget.TextView tvToLogin;

  @NonNull
  public final android.widget.TextView tvToLoginName;

  /**
   * The Impl passes a _localFieldCount of 1. The remaining arguments follow the alphabetical order
   * of the field names above.
   */
  protected XszMainFragmentTaxServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner bannerAdvertising, com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader header, com.telneria.model.home.databinding.XszMainItemHomeTaxServiceHotBinding includeTaxHot, android.widget.LinearLayout llIndex, androidx.core.widget.NestedScrollView nestedScrollViewTaxService, androidx.viewpager.widget.ViewPager recyclerViewHead, androidx.recyclerview.widget.RecyclerView recyclerViewTaxService, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayoutTaxService, android.widget.TextView tvToLogin, android.widget.TextView tvToLoginName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdvertising = bannerAdvertising;
    this.header = header;
    this.includeTaxHot = includeTaxHot;
    this.llIndex = llIndex;
    this.nestedScrollViewTaxService = nestedScrollViewTaxService;
    this.recyclerViewHead = recyclerViewHead;
    this.recyclerViewTaxService = recyclerViewTaxService;
    this.smartRefreshLayoutTaxService = smartRefreshLayoutTaxService;
    this.tvToLogin = tvToLogin;
    this.tvToLoginName = tvToLoginName;
  }

  @NonNull
  public static XszMainFragmentTaxServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentTaxServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainFragmentTaxServiceBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_tax_service, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainFragmentTaxServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentTaxServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<XszMainFragmentTaxServiceBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_tax_service, null, false, component);
  }

  public static XszMainFragmentTaxServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMainFragmentTaxServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from xsz_main_fragment_tax_service and casts the
    // library's result to this type.
    return (XszMainFragmentTaxServiceBinding)bind(component, view, R.layout.xsz_main_fragment_tax_service);
  }
}
