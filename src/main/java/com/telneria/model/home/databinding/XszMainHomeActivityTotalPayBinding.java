/*
 * Declares the typed handle for the xsz_main_home_activity_total_pay layout. It exposes no view
 * fields, so the binding serves to inflate the layout and reach its root through getRoot. The
 * inflate overloads build a tree from the layout id, and bind wraps a tree already inflated from
 * it.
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

/** Binding of xsz_main_home_activity_total_pay: the views the code reads, no variables. */
public abstract class XszMainHomeActivityTotalPayBinding extends ViewDataBinding {
  /**
   * Takes no views. The Impl locates the two FrameLayouts itself and keeps them private.
   */
  protected XszMainHomeActivityTotalPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XszMainHomeActivityTotalPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainHomeActivityTotalPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainHomeActivityTotalPayBinding>inflateInternal(inflater, R.layout.xsz_main_home_activity_total_pay, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainHomeActivityTotalPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainHomeActivityTotalPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so parent layout params are not applied to the root.
    return ViewDataBinding.<XszMainHomeActivityTotalPayBinding>inflateInternal(inflater, R.layout.xsz_main_home_activity_total_pay, null, false, component);
  }

  public static XszMainHomeActivityTotalPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMainHomeActivityTotalPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from xsz_main_home_activity_total_pay, and the
    // result is cast to this type.
    return (XszMainHomeActivityTotalPayBinding)bind(component, view, R.layout.xsz_main_home_activity_total_pay);
  }
}
