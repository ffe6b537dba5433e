/*
 * Holds six views of the settings layout, two buttons, a switch and three texts, as final public
 * fields set once by the protected constructor. The inflate overloads converge on the
 * four-argument one, which uses ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads wrap a view inflated elsewhere. Overloads without a component use DataBindingUtil's
 * default component.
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

/** Holds the views of the xsz_me_activity_setting layout; no variables. */
public abstract class XszMeActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancellation;

  @NonNull
  public final android.widget.Button btnExit;

  @NonNull
  public final android.widget.Switch switchView;

  @NonNull
  public final android.widget.TextView tvMeChangePwd;

  @NonNull
  public final android.widget.TextView tvPushSetting;

  @NonNull
  public final android.widget.TextView tvSetting;

  /**
   * Assignment is by position in alphabetical field order, so a caller can swap btnCancellation
   * and btnExit, or the three TextViews, without a compile error.
   */
  protected XszMeActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancellation, android.widget.Button btnExit, android.widget.Switch switchView, android.widget.TextView tvMeChangePwd, android.widget.TextView tvPushSetting, android.widget.TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancellation = btnCancellation;
    this.btnExit = btnExit;
    this.switchView = switchView;
    this.tvMeChangePwd = tvMeChangePwd;
    this.tvPushSetting = tvPushSetting;
    this.tvSetting = tvSetting;
  }

  @NonNull
  public static XszMeActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMeActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMeActivitySettingBinding>inflateInternal(inflater, R.layout.xsz_me_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static XszMeActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached; with no parent given, its layout_ attributes are ignored.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszMeActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMeActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the settings layout.
    return (XszMeActivitySettingBinding)bind(component, view, R.layout.xsz_me_activity_setting);
  }
}
