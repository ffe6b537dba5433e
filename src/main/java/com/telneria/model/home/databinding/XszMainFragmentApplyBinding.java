/*
 * Typed access to xsz_main_fragment_apply, whose layout exposes no views by id and declares no
 * variables, so there are no fields. Every inflate and bind here passes the layout id to
 * ViewDataBinding. The overloads without a component take DataBindingUtil's default one.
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

/** Binding of xsz_main_fragment_apply: the views the code reads, no variables. */
public abstract class XszMainFragmentApplyBinding extends ViewDataBinding {
  protected XszMainFragmentApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XszMainFragmentApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the layout joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainFragmentApplyBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_apply, root, attachToRoot, component);
  }

  @NonNull
  public static XszMainFragmentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below with the default component: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainFragmentApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is detached, so the caller must place it.
    return ViewDataBinding.<XszMainFragmentApplyBinding>inflateInternal(inflater, R.layout.xsz_main_fragment_apply, null, false, component);
  }

  public static XszMainFragmentApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMainFragmentApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by layout id, so view must be the root of xsz_main_fragment_apply or the cast
    // cannot hold.
    return (XszMainFragmentApplyBinding)bind(component, view, R.layout.xsz_main_fragment_apply);
  }
}
