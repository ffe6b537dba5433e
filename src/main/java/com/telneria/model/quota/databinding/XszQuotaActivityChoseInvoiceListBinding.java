/*
 * Gives typed, final references to the six views of the xsz_quota_activity_chose_invoice_list
 * layout, plus static entry points that inflate or attach a binding for it. Each public inflate or
 * bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, and those call into ViewDataBinding with the layout id, so every path
 * ends in the same library calls. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.telneria.model.quota.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class XszQuotaActivityChoseInvoiceListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final XszClassicsHeader header;

  @NonNull
  public final ImageView ivTopHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The subclass must pass the views already cast and in exactly this order; they are stored as is
   * in final fields and never reassigned afterwards.
   */
  protected XszQuotaActivityChoseInvoiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, FrameLayout frameLayout, XszClassicsHeader header,
      ImageView ivTopHint, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.frameLayout = frameLayout;
    this.header = header;
    this.ivTopHint = ivTopHint;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static XszQuotaActivityChoseInvoiceListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityChoseInvoiceListBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<XszQuotaActivityChoseInvoiceListBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_chose_invoice_list, null, false, component);
  }

  @NonNull
  public static XszQuotaActivityChoseInvoiceListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityChoseInvoiceListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    // With a root but attachToRoot false, LayoutInflater can still use the parent to build the
    // root's layout parameters while leaving the attach to the caller.
    return ViewDataBinding.<XszQuotaActivityChoseInvoiceListBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_chose_invoice_list, root, attachToRoot, component);
  }

  public static XszQuotaActivityChoseInvoiceListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaActivityChoseInvoiceListBinding bind(@NonNull View view, Object component) {
    // Binds a view that was already inflated; the cast assumes the view is the root of
    // xsz_quota_activity_chose_invoice_list.
    return (XszQuotaActivityChoseInvoiceListBinding)bind(component, view, R.layout.xsz_quota_activity_chose_invoice_list);
  }
}
