/*
 * Gives typed access to the ConstraintLayout and the TextView of the
 * xsz_goout_include_main_group_nodata layout. The inflate overloads create the view tree and bind
 * wraps an existing one. Every inflate path ends in inflateInternal with this layout id. The
 * implementing subclass passes the two views to the protected constructor.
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

/** Holds the views of the xsz_goout_include_main_group_nodata layout; no variables. */
public abstract class XszGooutIncludeMainGroupNodataBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint;

  @NonNull
  public final android.widget.TextView tvGooutMainNoData;

  /**
   * The first argument is the layout's root, because the implementation passes slot 0 here. The
   * second is the text view found by id.
   */
  protected XszGooutIncludeMainGroupNodataBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraint, android.widget.TextView tvGooutMainNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.tvGooutMainNoData = tvGooutMainNoData;
  }

  @NonNull
  public static XszGooutIncludeMainGroupNodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the overload that does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutIncludeMainGroupNodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.xsz_goout_include_main_group_nodata and casts the binding it gets back to
    // this class.
    return ViewDataBinding.<XszGooutIncludeMainGroupNodataBinding>inflateInternal(inflater, R.layout.xsz_goout_include_main_group_nodata, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutIncludeMainGroupNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without a parent, so the caller has to place getRoot()
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutIncludeMainGroupNodataBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutIncludeMainGroupNodataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is returned for the view, and it is then cast to this
    // class.
    return (XszGooutIncludeMainGroupNodataBinding)bind(component, view, R.layout.xsz_goout_include_main_group_nodata);
  }
}
