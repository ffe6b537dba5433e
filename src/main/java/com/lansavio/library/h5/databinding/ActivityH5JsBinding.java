/*
 * Gives typed access to the views of the activity_h5_js layout: a FrameLayout container as the
 * root, a BridgeWebView, and a ProgressBar. The inflate overloads create a new view tree, and bind
 * wraps a tree that already exists. Each overload without a component uses DataBindingUtil's
 * default component, and all of them resolve the binding through ViewDataBinding using this
 * layout's id.
 */
package com.lansavio.library.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.h5.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class ActivityH5JsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final BridgeWebView webView;

  /**
   * The views arrive in the order progress bar, container, web view; subclasses must pass them in
   * that same order, because the parameters are not named by slot.
   */
  protected ActivityH5JsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, FrameLayout webContainer, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webContainer = webContainer;
    this.webView = webView;
  }

  @NonNull
  public static ActivityH5JsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false lets the caller add the view later while still taking layout
    // parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5JsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5JsBinding>inflateInternal(inflater, R.layout.activity_h5_js, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5JsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated container's XML layout parameters are ignored until it is
    // placed in a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5JsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityH5JsBinding>inflateInternal(inflater, R.layout.activity_h5_js, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_h5_js, for example an activity's content
   * view.
   */
  public static ActivityH5JsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5JsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityH5JsBinding)bind(component, view, R.layout.activity_h5_js);
  }
}
