/*
 * Binds the xsz_main_fragment_home_common layout, whose only exposed view is a BaseWebview; the
 * inflate and bind overloads resolve the layout id and hand the work to ViewDataBinding, and a
 * subclass passes the view to the constructor.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.lib.common.module_base.base.BaseWebview;
import com.telneria.model.home.R;

public abstract class XszMainFragmentHomeCommonBinding extends ViewDataBinding {
  /**
   * This is the only typed reference; any other view in the layout has to be found from getRoot().
   */
  @NonNull
  public final BaseWebview webViewCommon;

  protected XszMainFragmentHomeCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseWebview webViewCommon) {
    // There is no setContainedBinding call here because this binding exposes no nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewCommon = webViewCommon;
  }

  @NonNull
  public static XszMainFragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload supplies DataBindingUtil's default component, which is null unless one was set
    // for the whole app.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} and {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static XszMainFragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // This inflates the layout and returns its binding; when attachToParent is true, the root is
    // also added to parent.
    return ViewDataBinding.<XszMainFragmentHomeCommonBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_home_common, parent, attachToParent, component);
  }

  @NonNull
  public static XszMainFragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} and {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @NonNull
  public static XszMainFragmentHomeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's own layout attributes are not applied as layout params until the
    // caller attaches it.
    return ViewDataBinding.<XszMainFragmentHomeCommonBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_home_common, null, false, component);
  }

  public static XszMainFragmentHomeCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} and {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static XszMainFragmentHomeCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil returns the view's existing binding or creates one, and the cast assumes the
    // view is the root of xsz_main_fragment_home_common.
    return (XszMainFragmentHomeCommonBinding)bind(component, view, R.layout.xsz_main_fragment_home_common);
  }
}
