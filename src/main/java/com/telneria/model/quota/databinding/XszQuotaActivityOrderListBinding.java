/*
 * Holds typed references to the nine id-bearing views of the order list layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. That twin hands the layout resource to ViewDataBinding's inflate or bind logic.
 * The concrete subclass created there finds the views and passes them to the protected
 * constructor, so the fields are set once and are final afterwards.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.telneria.model.quota.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class XszQuotaActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etQuotaSearch;

  /**
   * The refresh header comes from the common module's widget package, not the platform, so its
   * type must match the view declared in the layout or construction fails on the cast.
   */
  @NonNull
  public final XszClassicsHeader header;

  @NonNull
  public final ImageView ivQuotaFilter;

  @NonNull
  public final ImageView ivQuotaGoToQuota;

  @NonNull
  public final ImageView ivQuotaMakeOrder;

  @NonNull
  public final LinearLayout llQuotaBottomContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only subclasses call this, after the views have been found in the inflated tree;
   * _localFieldCount is how many observable fields the binding watches, and the order list
   * subclass passes 0. Views are matched by position, and three parameters share the ImageView
   * type, so swapping two of them would still compile but wire the wrong views to the fields.
   */
  protected XszQuotaActivityOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, EditText etQuotaSearch,
      XszClassicsHeader header, ImageView ivQuotaFilter, ImageView ivQuotaGoToQuota,
      ImageView ivQuotaMakeOrder, LinearLayout llQuotaBottomContent, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.etQuotaSearch = etQuotaSearch;
    this.header = header;
    this.ivQuotaFilter = ivQuotaFilter;
    this.ivQuotaGoToQuota = ivQuotaGoToQuota;
    this.ivQuotaMakeOrder = ivQuotaMakeOrder;
    this.llQuotaBottomContent = llQuotaBottomContent;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with root null and attachToRoot
   * false, it comes back detached for the caller to place, for example as an activity's content
   * view.
   */
  @NonNull
  public static XszQuotaActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xsz_quota_activity_order_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static XszQuotaActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.xsz_quota_activity_order_list with the given parent
    // settings and returns the binding tied to the new tree; the explicit type argument only fixes
    // the return type.
    return ViewDataBinding.<XszQuotaActivityOrderListBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static XszQuotaActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, so the caller must add the
    // returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xsz_quota_activity_order_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static XszQuotaActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XszQuotaActivityOrderListBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_order_list, null, false, component);
  }

  public static XszQuotaActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static XszQuotaActivityOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout resource on the given view, and the cast
    // narrows it so callers can reach the view fields.
    return (XszQuotaActivityOrderListBinding)bind(component, view, R.layout.xsz_quota_activity_order_list);
  }
}
