/*
 * Holds the two text views of the real-name success layout as final fields assigned in the
 * protected constructor. The static inflate and bind overloads go through ViewDataBinding with
 * this layout id and pass DataBindingUtil's default component unless one is given.
 */
package com.telneria.model.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.me.R;

/** Holds the views of the xsz_me_activity_real_name_succ layout; no variables. */
public abstract class XszMeActivityRealNameSuccBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvIdCard;

  @NonNull
  public final android.widget.TextView tvUseName;

  /**
   * tvIdCard is the first parameter and tvUseName the second; both are TextViews, so a call that
   * swaps them still compiles.
   */
  protected XszMeActivityRealNameSuccBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvIdCard, android.widget.TextView tvUseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIdCard = tvIdCard;
    this.tvUseName = tvUseName;
  }

  @NonNull
  public static XszMeActivityRealNameSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMeActivityRealNameSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root is used only to
    // create its layout parameters.
    return ViewDataBinding.<XszMeActivityRealNameSuccBinding>inflateInternal(inflater, R.layout.xsz_me_activity_real_name_succ, root, attachToRoot, component);
  }

  @NonNull
  public static XszMeActivityRealNameSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszMeActivityRealNameSuccBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMeActivityRealNameSuccBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from the real-name success layout.
    return (XszMeActivityRealNameSuccBinding)bind(component, view, R.layout.xsz_me_activity_real_name_succ);
  }
}
