/*
 * Gives typed access to six views of the xsz_quota_item_home_class_quota_time_select layout: a
 * date list, a title, close and select-time images, and two containers. The layout has no bindable
 * variables. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads
 * in ViewDataBinding.bind, both with this layout id. The concrete subclass fills the fields
 * through the constructor, and it fills rlSelect with the layout's own root.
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

/** Holds the views of the xsz_quota_item_home_class_quota_time_select layout; no variables. */
public abstract class XszQuotaItemHomeClassQuotaTimeSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSelectTime;

  @NonNull
  public final android.widget.ImageView ivWhiteClose;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewDate;

  /**
   * The subclass fills this from slot 0, the root, so it is the same object getRoot() returns
   * rather than a child view.
   */
  @NonNull
  public final android.widget.RelativeLayout rlSelect;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Six views in alphabetical field order. The two ImageView parameters share a type, so swapping
   * them would compile but mix up the close and select-time images.
   */
  protected XszQuotaItemHomeClassQuotaTimeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSelectTime, android.widget.ImageView ivWhiteClose, android.widget.LinearLayout llContent, androidx.recyclerview.widget.RecyclerView recyclerViewDate, android.widget.RelativeLayout rlSelect, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectTime = ivSelectTime;
    this.ivWhiteClose = ivWhiteClose;
    this.llContent = llContent;
    this.recyclerViewDate = recyclerViewDate;
    this.rlSelect = rlSelect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XszQuotaItemHomeClassQuotaTimeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszQuotaItemHomeClassQuotaTimeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszQuotaItemHomeClassQuotaTimeSelectBinding>inflateInternal(inflater, R.layout.xsz_quota_item_home_class_quota_time_select, root, attachToRoot, component);
  }

  @NonNull
  public static XszQuotaItemHomeClassQuotaTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return rlSelect detached, without parent layout
    // parameters.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszQuotaItemHomeClassQuotaTimeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaItemHomeClassQuotaTimeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (XszQuotaItemHomeClassQuotaTimeSelectBinding)bind(component, view, R.layout.xsz_quota_item_home_class_quota_time_select);
  }
}
