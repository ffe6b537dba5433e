/*
 * Typed view holder for the xsz_login_activity_login layout, exposing 22 views as final fields:
 * six Buttons, six TextViews, two EditTexts, two ConstraintLayout Groups, three ImageViews, a
 * LinearLayout, a Lottie animation view and a plain View. The static inflate and bind overloads
 * either inflate a fresh layout or attach to an existing view. The shorter overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones that take a component
 * explicitly. Concrete instances come from a subclass that passes already located views to the
 * protected constructor in its fixed parameter order.
 */
package com.telneria.model.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telneria.model.login.R;

public abstract class XszLoginActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoginSelector;

  @NonNull
  public final LinearLayout llLoginHint;

  @NonNull
  public final Button xszLoginBtnCodeLogin;

  @NonNull
  public final Button xszLoginBtnForgetPwd;

  @NonNull
  public final Button xszLoginBtnGetCode;

  @NonNull
  public final Button xszLoginBtnJoinCompany;

  @NonNull
  public final Button xszLoginBtnLogin;

  @NonNull
  public final Button xszLoginBtnPwdLogin;

  @NonNull
  public final EditText xszLoginEdMobileNumber;

  @NonNull
  public final EditText xszLoginEdPwd;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, so changing this
   * field's visibility shows or hides a whole set of views at once; the same holds for
   * xszLoginGroupPwd.
   */
  @NonNull
  public final Group xszLoginGroupCode;

  @NonNull
  public final Group xszLoginGroupPwd;

  @NonNull
  public final ImageView xszLoginIvBlackClose;

  @NonNull
  public final ImageView xszLoginIvBlackEye;

  /**
   * Lottie animation view from the airbnb library; this class only holds the reference and neither
   * loads nor plays any animation.
   */
  @NonNull
  public final LottieAnimationView xszLoginLottieLoginRightTop;

  @NonNull
  public final TextView xszLoginTvAnd;

  @NonNull
  public final TextView xszLoginTvLoginHint;

  @NonNull
  public final TextView xszLoginTvLoginName;

  @NonNull
  public final TextView xszLoginTvLoginSname;

  @NonNull
  public final TextView xszLoginTvPrivacyPolicy;

  @NonNull
  public final TextView xszLoginTvUserAgreement;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View xszLoginViewPwdLine;

  /**
   * The parameter order must match the casts in the subclass's super call; swapping two arguments
   * of the same type, such as two Buttons, still compiles but wires the wrong view to the field.
   */
  protected XszLoginActivityLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLoginSelector, LinearLayout llLoginHint,
      Button xszLoginBtnCodeLogin, Button xszLoginBtnForgetPwd, Button xszLoginBtnGetCode,
      Button xszLoginBtnJoinCompany, Button xszLoginBtnLogin, Button xszLoginBtnPwdLogin,
      EditText xszLoginEdMobileNumber, EditText xszLoginEdPwd, Group xszLoginGroupCode,
      Group xszLoginGroupPwd, ImageView xszLoginIvBlackClose, ImageView xszLoginIvBlackEye,
      LottieAnimationView xszLoginLottieLoginRightTop, TextView xszLoginTvAnd,
      TextView xszLoginTvLoginHint, TextView xszLoginTvLoginName, TextView xszLoginTvLoginSname,
      TextView xszLoginTvPrivacyPolicy, TextView xszLoginTvUserAgreement, View xszLoginViewPwdLine) {
    // The base class keeps the root view and component, so the stores below only need to fill the
    // typed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoginSelector = ivLoginSelector;
    this.llLoginHint = llLoginHint;
    this.xszLoginBtnCodeLogin = xszLoginBtnCodeLogin;
    this.xszLoginBtnForgetPwd = xszLoginBtnForgetPwd;
    this.xszLoginBtnGetCode = xszLoginBtnGetCode;
    this.xszLoginBtnJoinCompany = xszLoginBtnJoinCompany;
    this.xszLoginBtnLogin = xszLoginBtnLogin;
    this.xszLoginBtnPwdLogin = xszLoginBtnPwdLogin;
    this.xszLoginEdMobileNumber = xszLoginEdMobileNumber;
    this.xszLoginEdPwd = xszLoginEdPwd;
    this.xszLoginGroupCode = xszLoginGroupCode;
    this.xszLoginGroupPwd = xszLoginGroupPwd;
    this.xszLoginIvBlackClose = xszLoginIvBlackClose;
    this.xszLoginIvBlackEye = xszLoginIvBlackEye;
    this.xszLoginLottieLoginRightTop = xszLoginLottieLoginRightTop;
    this.xszLoginTvAnd = xszLoginTvAnd;
    this.xszLoginTvLoginHint = xszLoginTvLoginHint;
    this.xszLoginTvLoginName = xszLoginTvLoginName;
    this.xszLoginTvLoginSname = xszLoginTvLoginSname;
    this.xszLoginTvPrivacyPolicy = xszLoginTvPrivacyPolicy;
    this.xszLoginTvUserAgreement = xszLoginTvUserAgreement;
    this.xszLoginViewPwdLine = xszLoginViewPwdLine;
  }

  /**
   * Convenience entry point that fills in DataBindingUtil's default component and forwards to the
   * four-argument overload.
   */
  @NonNull
  public static XszLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static XszLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the matching binding.
    return ViewDataBinding.<XszLoginActivityLoginBinding>inflateInternal(inflater, R.layout.xsz_login_activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static XszLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static XszLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned view is unattached, and layout params
    // that depend on a parent are not applied.
    return ViewDataBinding.<XszLoginActivityLoginBinding>inflateInternal(inflater, R.layout.xsz_login_activity_login, null, false, component);
  }

  /**
   * For a view that already exists, such as one set as an activity's content, rather than
   * inflating a new one.
   */
  public static XszLoginActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static XszLoginActivityLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for the given view; the cast assumes the view was inflated from this
    // layout.
    return (XszLoginActivityLoginBinding)bind(component, view, R.layout.xsz_login_activity_login);
  }
}
