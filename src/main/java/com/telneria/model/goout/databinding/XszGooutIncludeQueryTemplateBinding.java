/*
 * Binds the xsz_goout_include_query_template layout without exposing any child view, so callers
 * reach the tree only through getRoot(). Every inflate overload funnels into the four-argument
 * form, which passes this layout id to ViewDataBinding, and bind does the same lookup for a view
 * that is already inflated.
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/** Holds the views of the xsz_goout_include_query_template layout; no variables. */
public abstract class XszGooutIncludeQueryTemplateBinding extends ViewDataBinding {
  /**
   * Has no view fields to fill, so only the base arguments are passed up.
   */
  protected XszGooutIncludeQueryTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XszGooutIncludeQueryTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the overload that does the actual inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutIncludeQueryTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.xsz_goout_include_query_template and returns the result cast to this
    // class.
    return ViewDataBinding.<XszGooutIncludeQueryTemplateBinding>inflateInternal(inflater, R.layout.xsz_goout_include_query_template, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutIncludeQueryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutIncludeQueryTemplateBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutIncludeQueryTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, which is then cast to this class.
    return (XszGooutIncludeQueryTemplateBinding)bind(component, view, R.layout.xsz_goout_include_query_template);
  }
}
