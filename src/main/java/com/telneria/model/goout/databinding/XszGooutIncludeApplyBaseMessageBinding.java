/*
 * Abstract holder for the four views of xsz_goout_include_apply_base_message: a ConstraintLayout
 * and three TextViews, kept as public final fields. The inflate overloads build the views from the
 * layout resource, and the bind overloads wrap a view that is already inflated. The shorter forms
 * all fall back to DataBindingUtil.getDefaultComponent().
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

/** Holds the views of the xsz_goout_include_apply_base_message layout; no variables. */
public abstract class XszGooutIncludeApplyBaseMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint;

  @NonNull
  public final android.widget.TextView tvApplyGoOutMessageDate;

  @NonNull
  public final android.widget.TextView tvApplyGoOutMessageTitle;

  @NonNull
  public final android.widget.TextView tvApplyGoOutMessageValue;

  /**
   * Parameters come in field-name order, starting with constraint. The concrete subclass supplies
   * each view from its slot.
   */
  protected XszGooutIncludeApplyBaseMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraint, android.widget.TextView tvApplyGoOutMessageDate, android.widget.TextView tvApplyGoOutMessageTitle, android.widget.TextView tvApplyGoOutMessageValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.tvApplyGoOutMessageDate = tvApplyGoOutMessageDate;
    this.tvApplyGoOutMessageTitle = tvApplyGoOutMessageTitle;
    this.tvApplyGoOutMessageValue = tvApplyGoOutMessageValue;
  }

  @NonNull
  public static XszGooutIncludeApplyBaseMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyBaseMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaches it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<XszGooutIncludeApplyBaseMessageBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_base_message, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutIncludeApplyBaseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutIncludeApplyBaseMessageBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutIncludeApplyBaseMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view of this layout and casts it to this type.
    return (XszGooutIncludeApplyBaseMessageBinding)bind(component, view, R.layout.xsz_goout_include_apply_base_message);
  }
}
