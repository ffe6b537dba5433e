/*
 * Gives typed access to the two buttons and the recycler view of the
 * xsz_quota_activity_order_and_invoice_info layout, which has no bindable variables. Each inflate
 * overload ends in the four-argument one, which hands this layout id to
 * ViewDataBinding.inflateInternal. Each bind overload ends in ViewDataBinding.bind with the same
 * id, and its result is cast to this type. The concrete subclass fills the final fields through
 * the protected constructor.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

/** Holds the views of the xsz_quota_activity_order_and_invoice_info layout; no variables. */
public abstract class XszQuotaActivityOrderAndInvoiceInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnInvoice;

  @NonNull
  public final android.widget.Button btnOrder;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount tells the base class
   * how many observable fields the subclass watches.
   */
  protected XszQuotaActivityOrderAndInvoiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnInvoice, android.widget.Button btnOrder, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvoice = btnInvoice;
    this.btnOrder = btnOrder;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static XszQuotaActivityOrderAndInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszQuotaActivityOrderAndInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszQuotaActivityOrderAndInvoiceInfoBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_order_and_invoice_info, root, attachToRoot, component);
  }

  @NonNull
  public static XszQuotaActivityOrderAndInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's root comes back detached, and any
    // layout_ parameters on it are not applied by a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszQuotaActivityOrderAndInvoiceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaActivityOrderAndInvoiceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id, so that the
    // library resolves it to a binding of this type.
    return (XszQuotaActivityOrderAndInvoiceInfoBinding)bind(component, view, R.layout.xsz_quota_activity_order_and_invoice_info);
  }
}
