/*
 * Gives typed access to nine views of the xsz_quota_activity_invoice_list layout: a
 * ConstraintLayout, an XszClassicsHeader, three ImageViews, a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a TextView. The inflate overloads inflate the layout and return its
 * binding, and the bind overloads wrap a root view already inflated from it. The component-free
 * overloads forward to the deprecated ones with DataBindingUtil's default component. A subclass
 * sets each field once through the protected constructor.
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

/** Holds the views of the xsz_quota_activity_invoice_list layout; no variables. */
public abstract class XszQuotaActivityInvoiceListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  /**
   * Typed as the project's XszClassicsHeader, so the view the layout declares under R.id.header
   * must be that class.
   */
  @NonNull
  public final com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader header;

  @NonNull
  public final android.widget.ImageView ivQuotaFilter;

  @NonNull
  public final android.widget.ImageView ivQuotaGoToQuota;

  @NonNull
  public final android.widget.ImageView ivQuotaMakeInvoice;

  @NonNull
  public final android.widget.LinearLayout llQuotaBottomContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Uses the SmartRefreshLayout library's class, so its refresh and load-more API can be reached
   * through this field without a cast.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final android.widget.TextView tvDateSort;

  /**
   * The arguments are stored in order. The three ImageViews come next to each other, so swapping
   * two of them would still compile but would bind the wrong view.
   */
  protected XszQuotaActivityInvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader header, android.widget.ImageView ivQuotaFilter, android.widget.ImageView ivQuotaGoToQuota, android.widget.ImageView ivQuotaMakeInvoice, android.widget.LinearLayout llQuotaBottomContent, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, android.widget.TextView tvDateSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.ivQuotaFilter = ivQuotaFilter;
    this.ivQuotaGoToQuota = ivQuotaGoToQuota;
    this.ivQuotaMakeInvoice = ivQuotaMakeInvoice;
    this.llQuotaBottomContent = llQuotaBottomContent;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDateSort = tvDateSort;
  }

  @NonNull
  public static XszQuotaActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the root to root, and false only takes layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszQuotaActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszQuotaActivityInvoiceListBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_invoice_list, root, attachToRoot, component);
  }

  @NonNull
  public static XszQuotaActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // root is null, so the inflated root gets no layout params from a parent until the caller adds
    // it to one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszQuotaActivityInvoiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaActivityInvoiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an xsz_quota_activity_invoice_list inflation,
    // since the binding class is chosen by that layout id.
    return (XszQuotaActivityInvoiceListBinding)bind(component, view, R.layout.xsz_quota_activity_invoice_list);
  }
}
