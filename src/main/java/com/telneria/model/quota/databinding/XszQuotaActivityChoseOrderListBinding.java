/*
 * Gives typed, final references to the eight views of the xsz_quota_activity_chose_order_list
 * layout, including an XszDragImageView from another module's view package, together with static
 * inflate and bind entry points. The public overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call ViewDataBinding with
 * this layout id, so inflating and binding always resolve the same layout. A concrete subclass
 * maps the views and hands them to the protected constructor.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.goout.view.XszDragImageView;
import com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader;
import com.telneria.model.quota.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class XszQuotaActivityChoseOrderListBinding extends ViewDataBinding {
  /**
   * btnNext, like the other view fields, is assigned once in the constructor and marked NonNull,
   * so callers can use it right after inflate or bind without a null check.
   */
  @NonNull
  public final Button btnNext;

  /**
   * divMakeOder is an XszDragImageView, so callers get its drag behaviour rather than a plain
   * ImageView.
   */
  @NonNull
  public final XszDragImageView divMakeOder;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final XszClassicsHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvQuotaOderType;

  /**
   * Argument order matters: the subclass passes its cast views positionally, and a swapped pair of
   * same-typed views such as tvAmount and tvQuotaOderType would compile yet point each field at
   * the wrong view.
   */
  protected XszQuotaActivityChoseOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, XszDragImageView divMakeOder, FrameLayout frameLayout,
      XszClassicsHeader header, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      TextView tvAmount, TextView tvQuotaOderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.divMakeOder = divMakeOder;
    this.frameLayout = frameLayout;
    this.header = header;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAmount = tvAmount;
    this.tvQuotaOderType = tvQuotaOderType;
  }

  @NonNull
  public static XszQuotaActivityChoseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityChoseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and the
    // caller must add it to a container.
    return ViewDataBinding.<XszQuotaActivityChoseOrderListBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_chose_order_list, null, false, component);
  }

  @NonNull
  public static XszQuotaActivityChoseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityChoseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Supplying root lets LayoutInflater build layout parameters from the parent even when
    // attachToRoot is false; with true the root is added to that parent immediately.
    return ViewDataBinding.<XszQuotaActivityChoseOrderListBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_chose_order_list, root, attachToRoot, component);
  }

  public static XszQuotaActivityChoseOrderListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaActivityChoseOrderListBinding bind(@NonNull View view, Object component) {
    // Binds an already inflated view; the cast assumes the view is the root of
    // xsz_quota_activity_chose_order_list.
    return (XszQuotaActivityChoseOrderListBinding)bind(component, view, R.layout.xsz_quota_activity_chose_order_list);
  }
}
