/*
 * Exposes the mobile-number field and the next button of the verification-code screen. The static
 * inflate and bind methods pass this layout's id to ViewDataBinding: inflate creates a new tree,
 * and bind wraps a tree that already exists.
 */
package com.telneria.model.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.login.R;

/**
 * View holder for R.layout.xsz_login_activity_verification_code.
 */
public abstract class XszLoginActivityVerificationCodeBinding extends ViewDataBinding {
  /**
   * Final and non-null, set once by the subclass constructor from the inflated layout.
   */
  @NonNull
  public final EditText xszLoginEdMobileNumber;

  @NonNull
  public final Button xszLoginNext;

  /**
   * A subclass must pass the views in the order they appear here.
   */
  protected XszLoginActivityVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText xszLoginEdMobileNumber, Button xszLoginNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xszLoginEdMobileNumber = xszLoginEdMobileNumber;
    this.xszLoginNext = xszLoginNext;
  }

  @NonNull
  public static XszLoginActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszLoginActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszLoginActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.xsz_login_activity_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static XszLoginActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszLoginActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XszLoginActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.xsz_login_activity_verification_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static XszLoginActivityVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszLoginActivityVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this layout's id.
    return (XszLoginActivityVerificationCodeBinding)bind(component, view, R.layout.xsz_login_activity_verification_code);
  }
}
