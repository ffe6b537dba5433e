/*
 * Exposes the LinearLayout and RecyclerView of the xsz_main_item_home_tax_service_hot layout and
 * offers static factories that inflate the layout or bind an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id; overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

/** Binding of xsz_main_item_home_tax_service_hot: the views the code reads, no variables. */
public abstract class XszMainItemHomeTaxServiceHotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llTaxServiceHot;

  /**
   * This type sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewHot;

  /**
   * Stores the two views in the order received; their parameter types differ, so a swapped call
   * would not compile.
   */
  protected XszMainItemHomeTaxServiceHotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTaxServiceHot, androidx.recyclerview.widget.RecyclerView recyclerViewHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTaxServiceHot = llTaxServiceHot;
    this.recyclerViewHot = recyclerViewHot;
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true and root is not null.
   */
  @NonNull
  public static XszMainItemHomeTaxServiceHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainItemHomeTaxServiceHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainItemHomeTaxServiceHotBinding>inflateInternal(inflater, R.layout.xsz_main_item_home_tax_service_hot, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainItemHomeTaxServiceHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainItemHomeTaxServiceHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XszMainItemHomeTaxServiceHotBinding>inflateInternal(inflater, R.layout.xsz_main_item_home_tax_service_hot, null, false, component);
  }

  /**
   * Attaches to an already inflated view of this layout with the default component.
   */
  public static XszMainItemHomeTaxServiceHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMainItemHomeTaxServiceHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszMainItemHomeTaxServiceHotBinding)bind(component, view, R.layout.xsz_main_item_home_tax_service_hot);
  }
}
