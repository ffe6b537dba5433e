/*
 * Holds the five views of the set-new-password screen as final fields. Its static inflate and bind
 * methods go through ViewDataBinding, which builds the binding for this layout's id. The
 * deprecated overloads take an explicit component, and the others pass DataBindingUtil's default
 * one.
 */
package com.telneria.model.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.login.R;

/**
 * View holder for R.layout.xsz_login_activity_set_new_pwd.
 */
public abstract class XszLoginActivitySetNewPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button xszLoginBtnSubmit;

  @NonNull
  public final EditText xszLoginEdPwd;

  @NonNull
  public final EditText xszLoginEdPwdAgain;

  @NonNull
  public final ImageView xszLoginIvBlackEye;

  @NonNull
  public final ImageView xszLoginIvBlackEyeAgain;

  /**
   * The fields are set once here, from views a subclass has already found. _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  protected XszLoginActivitySetNewPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button xszLoginBtnSubmit, EditText xszLoginEdPwd, EditText xszLoginEdPwdAgain, ImageView xszLoginIvBlackEye, ImageView xszLoginIvBlackEyeAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xszLoginBtnSubmit = xszLoginBtnSubmit;
    this.xszLoginEdPwd = xszLoginEdPwd;
    this.xszLoginEdPwdAgain = xszLoginEdPwdAgain;
    this.xszLoginIvBlackEye = xszLoginIvBlackEye;
    this.xszLoginIvBlackEyeAgain = xszLoginIvBlackEyeAgain;
  }

  @NonNull
  public static XszLoginActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszLoginActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<XszLoginActivitySetNewPwdBinding>inflateInternal(inflater, R.layout.xsz_login_activity_set_new_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static XszLoginActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszLoginActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root's layout_ attributes have nothing to apply to until the
    // caller adds the view somewhere.
    return ViewDataBinding.<XszLoginActivitySetNewPwdBinding>inflateInternal(inflater, R.layout.xsz_login_activity_set_new_pwd, null, false, component);
  }

  /**
   * The view must be the root of this layout; bind does not inflate anything.
   */
  public static XszLoginActivitySetNewPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszLoginActivitySetNewPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszLoginActivitySetNewPwdBinding)bind(component, view, R.layout.xsz_login_activity_set_new_pwd);
  }
}
