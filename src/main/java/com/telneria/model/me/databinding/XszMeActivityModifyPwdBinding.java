/*
 * Exposes seven views of the password-change layout as final public fields, set once by the
 * protected constructor from a subclass. All the static inflate overloads funnel into the
 * four-argument one, which inflates the layout through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

/** Holds the views of the xsz_me_activity_modify_pwd layout; no variables. */
public abstract class XszMeActivityModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSureModify;

  @NonNull
  public final android.widget.EditText edNewAgainPwd;

  @NonNull
  public final android.widget.EditText edNewPwd;

  @NonNull
  public final android.widget.EditText edOriginalPwd;

  @NonNull
  public final android.widget.ImageView ivNewPwdAgainEye;

  @NonNull
  public final android.widget.ImageView ivNewPwdEye;

  @NonNull
  public final android.widget.ImageView ivOriginalEye;

  /**
   * Parameters come in alphabetical order of field name, and the fields are assigned by position,
   * so a subclass must pass views in exactly this order.
   */
  protected XszMeActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSureModify, android.widget.EditText edNewAgainPwd, android.widget.EditText edNewPwd, android.widget.EditText edOriginalPwd, android.widget.ImageView ivNewPwdAgainEye, android.widget.ImageView ivNewPwdEye, android.widget.ImageView ivOriginalEye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSureModify = btnSureModify;
    this.edNewAgainPwd = edNewAgainPwd;
    this.edNewPwd = edNewPwd;
    this.edOriginalPwd = edOriginalPwd;
    this.ivNewPwdAgainEye = ivNewPwdAgainEye;
    this.ivNewPwdEye = ivNewPwdEye;
    this.ivOriginalEye = ivOriginalEye;
  }

  @NonNull
  public static XszMeActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMeActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMeActivityModifyPwdBinding>inflateInternal(inflater, R.layout.xsz_me_activity_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static XszMeActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the layout's root is returned detached and its
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszMeActivityModifyPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszMeActivityModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from xsz_me_activity_modify_pwd, the layout id passed
    // alongside it.
    return (XszMeActivityModifyPwdBinding)bind(component, view, R.layout.xsz_me_activity_modify_pwd);
  }
}
