/*
 * Exposes five views of the xsz_main_item_home_total_pay_head layout, an ImageView, a LinearLayout
 * and three TextViews, as final fields, and provides static inflate and bind factories for that
 * layout. All factories resolve through the ViewDataBinding helpers with the layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_item_home_total_pay_head: the views the code reads, no variables. */
public abstract class XszMainItemHomeTotalPayHeadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEye;

  @NonNull
  public final android.widget.LinearLayout llEye;

  @NonNull
  public final android.widget.TextView tvIncome;

  @NonNull
  public final android.widget.TextView tvSpend;

  @NonNull
  public final android.widget.TextView tvTotalPayIncome;

  /**
   * Three TextView parameters sit side by side, so callers must keep tvIncome, tvSpend and
   * tvTotalPayIncome in this order or the fields end up swapped.
   */
  protected XszMainItemHomeTotalPayHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivEye, android.widget.LinearLayout llEye, android.widget.TextView tvIncome, android.widget.TextView tvSpend, android.widget.TextView tvTotalPayIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEye = ivEye;
    this.llEye = llEye;
    this.tvIncome = tvIncome;
    this.tvSpend = tvSpend;
    this.tvTotalPayIncome = tvTotalPayIncome;
  }

  /**
   * Parent-aware overload: root supplies layout parameters and receives the tree only if
   * attachToRoot is true.
   */
  @NonNull
  public static XszMainItemHomeTotalPayHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainItemHomeTotalPayHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszMainItemHomeTotalPayHeadBinding>inflateInternal(inflater, R.layout.xsz_main_item_home_total_pay_head, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; shorthand for the overload below with the default component.
   */
  @NonNull
  public static XszMainItemHomeTotalPayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszMainItemHomeTotalPayHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<XszMainItemHomeTotalPayHeadBinding>inflateInternal(inflater, R.layout.xsz_main_item_home_total_pay_head, null, false, component);
  }

  public static XszMainItemHomeTotalPayHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding.bind result for this layout id to this type.
   */
  @Deprecated
  public static XszMainItemHomeTotalPayHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (XszMainItemHomeTotalPayHeadBinding)bind(component, view, R.layout.xsz_main_item_home_total_pay_head);
  }
}
