/*
 * Gives typed, final references to thirteen views of the xsz_quota_activity_detail layout: two
 * ImageViews, three RecyclerViews, two RelativeLayouts and six TextViews. Its static inflate and
 * bind overloads work like those of the other quota screens, with the overloads without a
 * component argument passing DataBindingUtil.getDefaultComponent() to deprecated ones that call
 * ViewDataBinding with this layout id. A concrete subclass maps the views and passes them in
 * through the protected constructor.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.model.quota.R;

public abstract class XszQuotaActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOperateFeedback;

  @NonNull
  public final ImageView ivStatus;

  /**
   * The binding sets no adapter or layout manager on recyclerViewApproval, recyclerViewCopy or
   * recyclerViewOrderList; the caller has to configure each one before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewApproval;

  @NonNull
  public final RecyclerView recyclerViewCopy;

  @NonNull
  public final RecyclerView recyclerViewOrderList;

  @NonNull
  public final RelativeLayout rlApprovalCopy;

  @NonNull
  public final RelativeLayout rlOperateFeedback;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApprovalCopyTitle;

  @NonNull
  public final TextView tvApprovalPeopleTitle;

  @NonNull
  public final TextView tvOperateFeedback;

  @NonNull
  public final TextView tvQuotaTypeTitle;

  @NonNull
  public final TextView tvReason;

  /**
   * The subclass passes thirteen views positionally in this exact order; same-typed neighbours,
   * such as the three RecyclerViews or the six TextViews, would still compile if swapped but would
   * bind to the wrong views.
   */
  protected XszQuotaActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOperateFeedback, ImageView ivStatus, RecyclerView recyclerViewApproval,
      RecyclerView recyclerViewCopy, RecyclerView recyclerViewOrderList,
      RelativeLayout rlApprovalCopy, RelativeLayout rlOperateFeedback, TextView tvAmount,
      TextView tvApprovalCopyTitle, TextView tvApprovalPeopleTitle, TextView tvOperateFeedback,
      TextView tvQuotaTypeTitle, TextView tvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOperateFeedback = ivOperateFeedback;
    this.ivStatus = ivStatus;
    this.recyclerViewApproval = recyclerViewApproval;
    this.recyclerViewCopy = recyclerViewCopy;
    this.recyclerViewOrderList = recyclerViewOrderList;
    this.rlApprovalCopy = rlApprovalCopy;
    this.rlOperateFeedback = rlOperateFeedback;
    this.tvAmount = tvAmount;
    this.tvApprovalCopyTitle = tvApprovalCopyTitle;
    this.tvApprovalPeopleTitle = tvApprovalPeopleTitle;
    this.tvOperateFeedback = tvOperateFeedback;
    this.tvQuotaTypeTitle = tvQuotaTypeTitle;
    this.tvReason = tvReason;
  }

  @NonNull
  public static XszQuotaActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Returns a detached root because there is no parent and attachToRoot is false, so the caller
    // adds it to a container.
    return ViewDataBinding.<XszQuotaActivityDetailBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_detail, null, false, component);
  }

  @NonNull
  public static XszQuotaActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XszQuotaActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With a root given, LayoutInflater can derive layout parameters from the parent; attachToRoot
    // then decides whether the root is added at once.
    return ViewDataBinding.<XszQuotaActivityDetailBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_detail, root, attachToRoot, component);
  }

  public static XszQuotaActivityDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaActivityDetailBinding bind(@NonNull View view, Object component) {
    // Binds an already inflated view; the cast assumes that view is the root of
    // xsz_quota_activity_detail.
    return (XszQuotaActivityDetailBinding)bind(component, view, R.layout.xsz_quota_activity_detail);
  }
}
