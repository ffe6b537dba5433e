/*
 * Exposes eight views of the location layout as final fields: a CoordinatorLayout, a FrameLayout
 * and six TextViews. The inflate overloads build the tree from xsz_goout_activity_location, and
 * the bind overloads wrap one already inflated from it. Calls without a component pass
 * DataBindingUtil's default one on.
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

/** Holds the views of the xsz_goout_activity_location layout; no variables. */
public abstract class XszGooutActivityLocationBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; non-null by contract.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLocation;

  @NonNull
  public final android.widget.FrameLayout mealLocationFrameLayout;

  @NonNull
  public final android.widget.TextView textview3;

  @NonNull
  public final android.widget.TextView textview4;

  @NonNull
  public final android.widget.TextView tvBeginPlace;

  @NonNull
  public final android.widget.TextView tvEndPlace;

  @NonNull
  public final android.widget.TextView tvGooutLocationCity;

  @NonNull
  public final android.widget.TextView tvGooutLocationTime;

  /**
   * Six parameters share the TextView type, so the subclass must pass them in this exact order,
   * from textview3 to tvGooutLocationTime. A swapped pair would still compile and bind the wrong
   * views.
   */
  protected XszGooutActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLocation, android.widget.FrameLayout mealLocationFrameLayout, android.widget.TextView textview3, android.widget.TextView textview4, android.widget.TextView tvBeginPlace, android.widget.TextView tvEndPlace, android.widget.TextView tvGooutLocationCity, android.widget.TextView tvGooutLocationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLocation = coordinatorLocation;
    this.mealLocationFrameLayout = mealLocationFrameLayout;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.tvBeginPlace = tvBeginPlace;
    this.tvEndPlace = tvEndPlace;
    this.tvGooutLocationCity = tvGooutLocationCity;
    this.tvGooutLocationTime = tvGooutLocationTime;
  }

  @NonNull
  public static XszGooutActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding for the new view.
    return ViewDataBinding.<XszGooutActivityLocationBinding>inflateInternal(inflater, R.layout.xsz_goout_activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller puts getRoot() on screen itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from xsz_goout_activity_location.
    return (XszGooutActivityLocationBinding)bind(component, view, R.layout.xsz_goout_activity_location);
  }
}
