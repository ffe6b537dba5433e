/*
 * Exposes the twelve id-tagged views of the xsz_quota_fragment_classification_quota layout as
 * final fields. These are an app bar, a date list and a quota list, a refresh container, step and
 * close images, and title and select containers. There are no bindable variables, so callers use
 * the fields directly after inflating. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in
 * ViewDataBinding.bind. The time-select and first-step item bindings expose fields with the same
 * names.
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

/** Holds the views of the xsz_quota_fragment_classification_quota layout; no variables. */
public abstract class XszQuotaFragmentClassificationQuotaBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbarLayout;

  @NonNull
  public final android.widget.ImageView ivSelectTime;

  @NonNull
  public final android.widget.ImageView ivStep1;

  @NonNull
  public final android.widget.ImageView ivStep2;

  @NonNull
  public final android.widget.ImageView ivStep3;

  @NonNull
  public final android.widget.ImageView ivWhiteClose;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewDate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewQuota;

  @NonNull
  public final android.widget.RelativeLayout rlSelect;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The twelve views come in alphabetical field order. Five parameters share the ImageView type,
   * so a subclass that swapped two of them would still compile but would fill the wrong fields.
   */
  protected XszQuotaFragmentClassificationQuotaBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbarLayout, android.widget.ImageView ivSelectTime, android.widget.ImageView ivStep1, android.widget.ImageView ivStep2, android.widget.ImageView ivStep3, android.widget.ImageView ivWhiteClose, android.widget.LinearLayout llContent, androidx.recyclerview.widget.RecyclerView recyclerViewDate, androidx.recyclerview.widget.RecyclerView recyclerViewQuota, android.widget.RelativeLayout rlSelect, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.ivSelectTime = ivSelectTime;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivWhiteClose = ivWhiteClose;
    this.llContent = llContent;
    this.recyclerViewDate = recyclerViewDate;
    this.recyclerViewQuota = recyclerViewQuota;
    this.rlSelect = rlSelect;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XszQuotaFragmentClassificationQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszQuotaFragmentClassificationQuotaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id sent here is what decides the view tree, so it must stay this fragment layout.
    return ViewDataBinding.<XszQuotaFragmentClassificationQuotaBinding>inflateInternal(inflater, R.layout.xsz_quota_fragment_classification_quota, root, attachToRoot, component);
  }

  @NonNull
  public static XszQuotaFragmentClassificationQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return the root detached, so its layout_ parameters are
    // not applied until the caller attaches it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszQuotaFragmentClassificationQuotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaFragmentClassificationQuotaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, so that the library builds
    // this binding's subclass for it.
    return (XszQuotaFragmentClassificationQuotaBinding)bind(component, view, R.layout.xsz_quota_fragment_classification_quota);
  }
}
