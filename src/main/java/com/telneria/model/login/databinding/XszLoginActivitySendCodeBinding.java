/*
 * Typed view holder for the xsz_login_activity_send_code layout, exposing 13 views as final
 * fields: an EditText, a Lottie animation view, one ImageView and ten TextViews, six of them
 * numbered 1 to 6. It is abstract: a subclass locates the views and hands them to the protected
 * constructor, which stores them after passing the root and component up to ViewDataBinding. The
 * inflate and bind overloads that take no component fill in DataBindingUtil's default one and
 * forward, so all creation paths use this layout's resource id.
 */
package com.telneria.model.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telneria.model.login.R;

public abstract class XszLoginActivitySendCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvGetVerificationCode;

  /**
   * The only editable view here; the numbered TextViews below are separate read-only displays.
   */
  @NonNull
  public final EditText xszLoginEdCode;

  @NonNull
  public final LottieAnimationView xszLoginLottieLoginRightTop;

  /**
   * The six numbered TextViews are separate fields with no array grouping them, so code that fills
   * them one character at a time must address each by name, from xszLoginTvCode1 to
   * xszLoginTvCode6.
   */
  @NonNull
  public final TextView xszLoginTvCode1;

  @NonNull
  public final TextView xszLoginTvCode2;

  @NonNull
  public final TextView xszLoginTvCode3;

  @NonNull
  public final TextView xszLoginTvCode4;

  @NonNull
  public final TextView xszLoginTvCode5;

  @NonNull
  public final TextView xszLoginTvCode6;

  @NonNull
  public final TextView xszLoginTvHasSendCode;

  @NonNull
  public final TextView xszLoginTvInputMessageCode;

  @NonNull
  public final TextView xszLoginTvMobileCode;

  /**
   * The parameter order must match the order in which a subclass passes its casts; several
   * parameters share the TextView type, so a swap compiles but binds the wrong view.
   */
  protected XszLoginActivitySendCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivReturn, TextView tvGetVerificationCode,
      EditText xszLoginEdCode, LottieAnimationView xszLoginLottieLoginRightTop,
      TextView xszLoginTvCode1, TextView xszLoginTvCode2, TextView xszLoginTvCode3,
      TextView xszLoginTvCode4, TextView xszLoginTvCode5, TextView xszLoginTvCode6,
      TextView xszLoginTvHasSendCode, TextView xszLoginTvInputMessageCode,
      TextView xszLoginTvMobileCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReturn = ivReturn;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.xszLoginEdCode = xszLoginEdCode;
    this.xszLoginLottieLoginRightTop = xszLoginLottieLoginRightTop;
    this.xszLoginTvCode1 = xszLoginTvCode1;
    this.xszLoginTvCode2 = xszLoginTvCode2;
    this.xszLoginTvCode3 = xszLoginTvCode3;
    this.xszLoginTvCode4 = xszLoginTvCode4;
    this.xszLoginTvCode5 = xszLoginTvCode5;
    this.xszLoginTvCode6 = xszLoginTvCode6;
    this.xszLoginTvHasSendCode = xszLoginTvHasSendCode;
    this.xszLoginTvInputMessageCode = xszLoginTvInputMessageCode;
    this.xszLoginTvMobileCode = xszLoginTvMobileCode;
  }

  /**
   * Supplies DataBindingUtil's default component and forwards to the four-argument overload.
   */
  @NonNull
  public static XszLoginActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static XszLoginActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the typed binding.
    return ViewDataBinding.<XszLoginActivitySendCodeBinding>inflateInternal(inflater, R.layout.xsz_login_activity_send_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent using the default component, for example when the whole layout becomes
   * a screen's content.
   */
  @NonNull
  public static XszLoginActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static XszLoginActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing root null and attachToRoot false means the view comes back detached and without
    // parent-derived layout params.
    return ViewDataBinding.<XszLoginActivitySendCodeBinding>inflateInternal(inflater, R.layout.xsz_login_activity_send_code, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static XszLoginActivitySendCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static XszLoginActivitySendCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the base call looks up or builds
    // the binding for that view.
    return (XszLoginActivitySendCodeBinding)bind(component, view, R.layout.xsz_login_activity_send_code);
  }
}
