/*
 * Abstract holder for the five views of xsz_goout_fragment_meal_location, exposed as public final
 * fields that the constructor fills once. The static inflate overloads create the views from the
 * layout resource, and the bind overloads attach to a view that is already inflated. The shorter
 * forms all pass DataBindingUtil.getDefaultComponent() to the forms that take a component.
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

/** Holds the views of the xsz_goout_fragment_meal_location layout; no variables. */
public abstract class XszGooutFragmentMealLocationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout mealLocationFragmentFrameLayout;

  @NonNull
  public final android.widget.TextView tvCurrentLocationCity;

  @NonNull
  public final android.widget.TextView tvEndPlace;

  @NonNull
  public final android.widget.TextView tvMealLocationTime;

  @NonNull
  public final android.widget.TextView tvStartPlace;

  /**
   * Each field is assigned once from a view that the concrete subclass pulls out of the layout,
   * and being final it is never replaced.
   */
  protected XszGooutFragmentMealLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout mealLocationFragmentFrameLayout, android.widget.TextView tvCurrentLocationCity, android.widget.TextView tvEndPlace, android.widget.TextView tvMealLocationTime, android.widget.TextView tvStartPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mealLocationFragmentFrameLayout = mealLocationFragmentFrameLayout;
    this.tvCurrentLocationCity = tvCurrentLocationCity;
    this.tvEndPlace = tvEndPlace;
    this.tvMealLocationTime = tvMealLocationTime;
    this.tvStartPlace = tvStartPlace;
  }

  @NonNull
  public static XszGooutFragmentMealLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutFragmentMealLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaches it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<XszGooutFragmentMealLocationBinding>inflateInternal(inflater, R.layout.xsz_goout_fragment_meal_location, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutFragmentMealLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutFragmentMealLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutFragmentMealLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view of this layout and casts it to this type.
    return (XszGooutFragmentMealLocationBinding)bind(component, view, R.layout.xsz_goout_fragment_meal_location);
  }
}
