/*
 * Holds one nested binding for the included xsz_goout_view_detail layout in place of plain views.
 * It also provides the inflate and bind entry points for xsz_goout_activity_detail. Overloads
 * without a component pass DataBindingUtil's default one on, and the subclass hands the nested
 * binding to the protected constructor.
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

/** Holds the views of the xsz_goout_activity_detail layout; no variables. */
public abstract class XszGooutActivityDetailBinding extends ViewDataBinding {
  /**
   * A binding object, not a view; the included layout's views are reached through it.
   */
  @NonNull
  public final com.telneria.model.goout.databinding.XszGooutViewDetailBinding includeGooutDetail;

  protected XszGooutActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.model.goout.databinding.XszGooutViewDetailBinding includeGooutDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeGooutDetail = includeGooutDetail;
  }

  @NonNull
  public static XszGooutActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns its
    // binding with the nested binding already set.
    return ViewDataBinding.<XszGooutActivityDetailBinding>inflateInternal(inflater, R.layout.xsz_goout_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from xsz_goout_activity_detail.
    return (XszGooutActivityDetailBinding)bind(component, view, R.layout.xsz_goout_activity_detail);
  }
}
