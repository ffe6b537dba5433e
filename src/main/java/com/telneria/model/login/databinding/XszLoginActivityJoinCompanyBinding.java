/*
 * Typed view holder for the xsz_login_activity_join_company layout, exposing five views as final
 * fields. Its static inflate and bind entry points all resolve to ViewDataBinding with that layout
 * id. The overloads that take no component pass DataBindingUtil's default component and forward to
 * the deprecated overloads that take one, so every path ends in inflateInternal or bind. A
 * subclass supplies the concrete views through the protected constructor.
 */
package com.telneria.model.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.login.R;

public abstract class XszLoginActivityJoinCompanyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvGetMethod;

  @NonNull
  public final TextView tvGetMethodTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Stores views already looked up from the root, after passing the component, root and field
   * count up to ViewDataBinding.
   */
  protected XszLoginActivityJoinCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnJoin, ImageView ivPhone, TextView tvGetMethod,
      TextView tvGetMethodTitle, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.ivPhone = ivPhone;
    this.tvGetMethod = tvGetMethod;
    this.tvGetMethodTitle = tvGetMethodTitle;
    this.tvTop = tvTop;
  }

  @NonNull
  public static XszLoginActivityJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static XszLoginActivityJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<XszLoginActivityJoinCompanyBinding>inflateInternal(inflater, R.layout.xsz_login_activity_join_company, root, attachToRoot, component);
  }

  @NonNull
  public static XszLoginActivityJoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static XszLoginActivityJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back detached and without
    // layout params from a parent.
    return ViewDataBinding.<XszLoginActivityJoinCompanyBinding>inflateInternal(inflater, R.layout.xsz_login_activity_join_company, null, false, component);
  }

  public static XszLoginActivityJoinCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static XszLoginActivityJoinCompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view that is already inflated; the cast assumes the view
    // came from this layout.
    return (XszLoginActivityJoinCompanyBinding)bind(component, view, R.layout.xsz_login_activity_join_company);
  }
}
