/*
 * Keeps three views of the push-notification layout as final fields assigned once in the protected
 * constructor. The inflate overloads delegate to the four-argument one, which calls
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view inflated elsewhere.
 * Overloads without a component use DataBindingUtil's default component.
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

/** Holds the views of the xsz_me_activity_push_notify layout; no variables. */
public abstract class XszMeActivityPushNotifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.RelativeLayout rlPushSetting;

  @NonNull
  public final android.widget.TextView tvState;

  /**
   * Views are assigned by position, so a subclass must pass the ImageView, the RelativeLayout and
   * the TextView in that order.
   */
  protected XszMeActivityPushNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivMore, android.widget.RelativeLayout rlPushSetting, android.widget.TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rlPushSetting = rlPushSetting;
    this.tvState = tvState;
  }

  @NonNull
  public static XszMeActivityPushNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the root's layout_ attributes be applied
    // without adding it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMeActivityPushNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMeActivityPushNotifyBinding>inflateInternal(inflater, R.layout.xsz_me_activity_push_notify, root, attachToRoot, component);
  }

  @NonNull
  public static XszMeActivityPushNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszMeActivityPushNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMeActivityPushNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so view is expected to come from the push-notification
    // layout.
    return (XszMeActivityPushNotifyBinding)bind(component, view, R.layout.xsz_me_activity_push_notify);
  }
}
