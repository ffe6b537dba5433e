/*
 * Abstract holder for the eleven views of xsz_goout_include_apply_cause: three RelativeLayouts and
 * eight TextViews, such as tvStartCityValue, tvEndCityValue, tvGooutDuration and
 * tvGooutSubsidiesRules. Each view is a public final field that the constructor sets once. The
 * inflate overloads create the layout from its resource, and the bind overloads wrap a view that
 * is already inflated. The shorter forms pass DataBindingUtil.getDefaultComponent() on to the
 * forms that take a component.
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

/** Holds the views of the xsz_goout_include_apply_cause layout; no variables. */
public abstract class XszGooutIncludeApplyCauseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlGooutApplyBeginAddress;

  @NonNull
  public final android.widget.RelativeLayout rlGooutApplyCity;

  @NonNull
  public final android.widget.RelativeLayout rlGooutApplyEndAddress;

  @NonNull
  public final android.widget.TextView tvEndCityValue;

  @NonNull
  public final android.widget.TextView tvGoOutDurationHint;

  @NonNull
  public final android.widget.TextView tvGoOutReason;

  @NonNull
  public final android.widget.TextView tvGooutApplyLocalBeginAddress;

  @NonNull
  public final android.widget.TextView tvGooutApplyLocalEndAddress;

  @NonNull
  public final android.widget.TextView tvGooutDuration;

  @NonNull
  public final android.widget.TextView tvGooutSubsidiesRules;

  @NonNull
  public final android.widget.TextView tvStartCityValue;

  /**
   * Parameters are sorted by field name, so the three RelativeLayouts come first and the TextViews
   * follow, ending with tvStartCityValue. The concrete subclass passes each view from its slot.
   */
  protected XszGooutIncludeApplyCauseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlGooutApplyBeginAddress, android.widget.RelativeLayout rlGooutApplyCity, android.widget.RelativeLayout rlGooutApplyEndAddress, android.widget.TextView tvEndCityValue, android.widget.TextView tvGoOutDurationHint, android.widget.TextView tvGoOutReason, android.widget.TextView tvGooutApplyLocalBeginAddress, android.widget.TextView tvGooutApplyLocalEndAddress, android.widget.TextView tvGooutDuration, android.widget.TextView tvGooutSubsidiesRules, android.widget.TextView tvStartCityValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlGooutApplyBeginAddress = rlGooutApplyBeginAddress;
    this.rlGooutApplyCity = rlGooutApplyCity;
    this.rlGooutApplyEndAddress = rlGooutApplyEndAddress;
    this.tvEndCityValue = tvEndCityValue;
    this.tvGoOutDurationHint = tvGoOutDurationHint;
    this.tvGoOutReason = tvGoOutReason;
    this.tvGooutApplyLocalBeginAddress = tvGooutApplyLocalBeginAddress;
    this.tvGooutApplyLocalEndAddress = tvGooutApplyLocalEndAddress;
    this.tvGooutDuration = tvGooutDuration;
    this.tvGooutSubsidiesRules = tvGooutSubsidiesRules;
    this.tvStartCityValue = tvStartCityValue;
  }

  @NonNull
  public static XszGooutIncludeApplyCauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyCauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaches it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<XszGooutIncludeApplyCauseBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_cause, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutIncludeApplyCauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutIncludeApplyCauseBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutIncludeApplyCauseBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view of this layout and casts it to this type.
    return (XszGooutIncludeApplyCauseBinding)bind(component, view, R.layout.xsz_goout_include_apply_cause);
  }
}
