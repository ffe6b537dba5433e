/*
 * Gives typed access to the root ConstraintLayout and seven TextViews of the
 * xsz_goout_include_mian_message layout. A caller obtains an instance either by inflating the
 * layout through an inflate overload or by wrapping an existing view with bind. Every inflate
 * overload funnels into the four-argument form, which passes this layout id to ViewDataBinding.
 * The implementing subclass finds the views and hands them to the protected constructor in a fixed
 * order.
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

/** Holds the views of the xsz_goout_include_mian_message layout; no variables. */
public abstract class XszGooutIncludeMianMessageBinding extends ViewDataBinding {
  /**
   * Receives slot 0 of the implementation's bindings array, which is the layout's root view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraint;

  @NonNull
  public final android.widget.TextView tvDest;

  @NonNull
  public final android.widget.TextView tvGooutMainApplyReasonValue;

  @NonNull
  public final android.widget.TextView tvGooutMainApplyRuleValue;

  @NonNull
  public final android.widget.TextView tvGooutMainApplySubsidyTitle;

  @NonNull
  public final android.widget.TextView tvGooutMainApplySubsidyValue;

  @NonNull
  public final android.widget.TextView tvGooutMainTravelRange;

  @NonNull
  public final android.widget.TextView tvSource;

  /**
   * Takes the root first and then the seven text views in this parameter order. The subclass must
   * cast its array slots to line up with this order and not with the order of its id table.
   */
  protected XszGooutIncludeMianMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraint, android.widget.TextView tvDest, android.widget.TextView tvGooutMainApplyReasonValue, android.widget.TextView tvGooutMainApplyRuleValue, android.widget.TextView tvGooutMainApplySubsidyTitle, android.widget.TextView tvGooutMainApplySubsidyValue, android.widget.TextView tvGooutMainTravelRange, android.widget.TextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.tvDest = tvDest;
    this.tvGooutMainApplyReasonValue = tvGooutMainApplyReasonValue;
    this.tvGooutMainApplyRuleValue = tvGooutMainApplyRuleValue;
    this.tvGooutMainApplySubsidyTitle = tvGooutMainApplySubsidyTitle;
    this.tvGooutMainApplySubsidyValue = tvGooutMainApplySubsidyValue;
    this.tvGooutMainTravelRange = tvGooutMainTravelRange;
    this.tvSource = tvSource;
  }

  @NonNull
  public static XszGooutIncludeMianMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload, so inflating happens
    // in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutIncludeMianMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.xsz_goout_include_mian_message into root, or without a parent when root is
    // null, and returns the binding typed as this class.
    return ViewDataBinding.<XszGooutIncludeMianMessageBinding>inflateInternal(inflater, R.layout.xsz_goout_include_mian_message, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutIncludeMianMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutIncludeMianMessageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutIncludeMianMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout id is passed together with the view to resolve the binding, which is then cast
    // to this class.
    return (XszGooutIncludeMianMessageBinding)bind(component, view, R.layout.xsz_goout_include_mian_message);
  }
}
