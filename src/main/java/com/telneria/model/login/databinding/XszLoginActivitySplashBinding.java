/*
 * A binding type for a splash layout that exposes no child views, only its root. The static
 * inflate and bind methods hand the work to ViewDataBinding with this layout's id.
 */
package com.telneria.model.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.login.R;

/**
 * View holder for R.layout.xsz_login_activity_splash.
 */
public abstract class XszLoginActivitySplashBinding extends ViewDataBinding {
  /**
   * There are no view fields, so a caller reaches the children only through getRoot().
   */
  protected XszLoginActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XszLoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the overload below with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszLoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is made from the tree inflated for R.layout.xsz_login_activity_splash. Unless
    // attachToRoot is true, root only supplies layout parameters.
    return ViewDataBinding.<XszLoginActivitySplashBinding>inflateInternal(inflater, R.layout.xsz_login_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static XszLoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszLoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent at all, so the tree is returned detached.
    return ViewDataBinding.<XszLoginActivitySplashBinding>inflateInternal(inflater, R.layout.xsz_login_activity_splash, null, false, component);
  }

  public static XszLoginActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszLoginActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (XszLoginActivitySplashBinding)bind(component, view, R.layout.xsz_login_activity_splash);
  }
}
