/*
 * Holds final references to the views of the hot tax service list layout: a SmartRefreshLayout, a
 * RecyclerView, and custom classic header and footer views. The static inflate and bind factories
 * give the layout resource to the data binding library, which builds the concrete binding and
 * fills the fields through the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.telneria.model.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class XszMainHomeActivityTaxServiceHotListBinding extends ViewDataBinding {
  @NonNull
  public final XszClassicsFooter footer;

  @NonNull
  public final XszClassicsHeader header;

  @NonNull
  public final RecyclerView recyclerViewTaxServiceHot;

  /**
   * The root view of the layout, so after inflate it is the same view as getRoot().
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutTaxServiceHot;

  protected XszMainHomeActivityTaxServiceHotListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XszClassicsFooter footer, XszClassicsHeader header,
      RecyclerView recyclerViewTaxServiceHot, SmartRefreshLayout smartRefreshLayoutTaxServiceHot) {
    // Fields are assigned once and are final, so the same views are returned for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.header = header;
    this.recyclerViewTaxServiceHot = recyclerViewTaxServiceHot;
    this.smartRefreshLayoutTaxServiceHot = smartRefreshLayoutTaxServiceHot;
  }

  @NonNull
  public static XszMainHomeActivityTaxServiceHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszMainHomeActivityTaxServiceHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; root, if given, supplies
    // layout parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<XszMainHomeActivityTaxServiceHotListBinding>inflateInternal(inflater, R.layout.xsz_main_home_activity_tax_service_hot_list, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainHomeActivityTaxServiceHotListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszMainHomeActivityTaxServiceHotListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<XszMainHomeActivityTaxServiceHotListBinding>inflateInternal(inflater, R.layout.xsz_main_home_activity_tax_service_hot_list, null, false, component);
  }

  public static XszMainHomeActivityTaxServiceHotListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XszMainHomeActivityTaxServiceHotListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given layout id selects the binding DataBindingUtil constructs, so view needs to be the
    // root inflated from this layout.
    return (XszMainHomeActivityTaxServiceHotListBinding)bind(component, view, R.layout.xsz_main_home_activity_tax_service_hot_list);
  }
}
