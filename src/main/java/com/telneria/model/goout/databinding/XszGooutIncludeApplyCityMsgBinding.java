/*
 * Abstract holder for the twelve views of xsz_goout_include_apply_city_msg: an EditText, a
 * ConstraintLayout Group, three RelativeLayouts and seven TextViews. Each is a public final field
 * that the constructor sets once. The inflate overloads create the layout from its resource, and
 * the bind overloads wrap a view that is already inflated. The shorter form of each passes
 * DataBindingUtil.getDefaultComponent() to the form that takes a component.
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

/** Holds the views of the xsz_goout_include_apply_city_msg layout; no variables. */
public abstract class XszGooutIncludeApplyCityMsgBinding extends ViewDataBinding {
  /**
   * This is the only editable view; the other text fields are plain TextViews.
   */
  @NonNull
  public final android.widget.EditText edCauseStatement;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupGooutApplyCauseStatement;

  @NonNull
  public final android.widget.RelativeLayout rlGooutApplyBeginAddress;

  @NonNull
  public final android.widget.RelativeLayout rlGooutApplyCity;

  @NonNull
  public final android.widget.RelativeLayout rlGooutApplyEndAddress;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView tvCauseStatementValue;

  @NonNull
  public final android.widget.TextView tvGooutApplyEndCityValue;

  @NonNull
  public final android.widget.TextView tvGooutApplyLocalBeginAddress;

  @NonNull
  public final android.widget.TextView tvGooutApplyLocalEndAddress;

  @NonNull
  public final android.widget.TextView tvGooutApplyStartCityValue;

  @NonNull
  public final android.widget.TextView tvPlanGoOutTimeValue;

  /**
   * Parameters are sorted by field name, from edCauseStatement first to tvPlanGoOutTimeValue last.
   * The concrete subclass passes each view from its slot.
   */
  protected XszGooutIncludeApplyCityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edCauseStatement, androidx.constraintlayout.widget.Group groupGooutApplyCauseStatement, android.widget.RelativeLayout rlGooutApplyBeginAddress, android.widget.RelativeLayout rlGooutApplyCity, android.widget.RelativeLayout rlGooutApplyEndAddress, android.widget.TextView textView2, android.widget.TextView tvCauseStatementValue, android.widget.TextView tvGooutApplyEndCityValue, android.widget.TextView tvGooutApplyLocalBeginAddress, android.widget.TextView tvGooutApplyLocalEndAddress, android.widget.TextView tvGooutApplyStartCityValue, android.widget.TextView tvPlanGoOutTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCauseStatement = edCauseStatement;
    this.groupGooutApplyCauseStatement = groupGooutApplyCauseStatement;
    this.rlGooutApplyBeginAddress = rlGooutApplyBeginAddress;
    this.rlGooutApplyCity = rlGooutApplyCity;
    this.rlGooutApplyEndAddress = rlGooutApplyEndAddress;
    this.textView2 = textView2;
    this.tvCauseStatementValue = tvCauseStatementValue;
    this.tvGooutApplyEndCityValue = tvGooutApplyEndCityValue;
    this.tvGooutApplyLocalBeginAddress = tvGooutApplyLocalBeginAddress;
    this.tvGooutApplyLocalEndAddress = tvGooutApplyLocalEndAddress;
    this.tvGooutApplyStartCityValue = tvGooutApplyStartCityValue;
    this.tvPlanGoOutTimeValue = tvPlanGoOutTimeValue;
  }

  @NonNull
  public static XszGooutIncludeApplyCityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyCityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaches it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<XszGooutIncludeApplyCityMsgBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_city_msg, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutIncludeApplyCityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutIncludeApplyCityMsgBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutIncludeApplyCityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view of this layout and casts it to this type.
    return (XszGooutIncludeApplyCityMsgBinding)bind(component, view, R.layout.xsz_goout_include_apply_city_msg);
  }
}
