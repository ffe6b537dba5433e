/*
 * Declares the typed handle for the xsz_main_home_fragment_home1 layout. It has no view fields, so
 * its use lies in inflating that layout and reaching the root. Every inflate path ends in
 * inflateInternal with this layout id, and bind wraps a tree already inflated from it.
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

/** Binding of xsz_main_home_fragment_home1: the views the code reads, no variables. */
public abstract class XszMainHomeFragmentHome1Binding extends ViewDataBinding {
  /**
   * There are no views to pass, because the Impl finds only the root.
   */
  protected XszMainHomeFragmentHome1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XszMainHomeFragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainHomeFragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainHomeFragmentHome1Binding>inflateInternal(inflater, R.layout.xsz_main_home_fragment_home1, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainHomeFragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainHomeFragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent and does not attach it, so parent layout params are not
    // applied to the root.
    return ViewDataBinding.<XszMainHomeFragmentHome1Binding>inflateInternal(inflater, R.layout.xsz_main_home_fragment_home1, null, false, component);
  }

  public static XszMainHomeFragmentHome1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMainHomeFragmentHome1Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from xsz_main_home_fragment_home1 and casts the result
    // to this type.
    return (XszMainHomeFragmentHome1Binding)bind(component, view, R.layout.xsz_main_home_fragment_home1);
  }
}
