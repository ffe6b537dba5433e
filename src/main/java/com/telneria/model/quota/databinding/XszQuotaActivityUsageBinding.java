/*
 * Exposes typed references to the twenty id-bearing views of the quota usage layout: scroll
 * container, amounts, reason input, four lists, approval and copy rows, a switch, and a next
 * button. The same pair of factories as the other screens inflates
 * R.layout.xsz_quota_activity_usage or attaches to a view made from it. The calls without a
 * component substitute DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads delegate to ViewDataBinding, whose concrete subclass supplies every
 * view to the protected constructor once.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.view.SwitchButton;
import com.telneria.model.quota.R;

public abstract class XszQuotaActivityUsageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edReason;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivIconShapeHalfBlue;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Four RecyclerView fields follow; they share a type and differ only in the layout id each one
   * is found by.
   */
  @NonNull
  public final RecyclerView recyclerViewApprovalPeople;

  @NonNull
  public final RecyclerView recyclerViewCopyPeople;

  @NonNull
  public final RecyclerView recyclerViewOrderList;

  @NonNull
  public final RecyclerView recyclerViewTemplate;

  @NonNull
  public final RelativeLayout rlApprovalCopy;

  @NonNull
  public final RelativeLayout rlApprovalPeople;

  /**
   * SwitchButton comes from the common module's view package, so the layout must declare that
   * exact class for the subclass cast to succeed.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvAllAmount;

  @NonNull
  public final TextView tvApprovalPeopleTitle;

  @NonNull
  public final TextView tvApprovedCopyRedXin;

  @NonNull
  public final TextView tvApprovedPeopleRedXin;

  @NonNull
  public final TextView tvCopyPeopleTitle;

  @NonNull
  public final TextView tvQuotaAmount;

  @NonNull
  public final TextView tvRemainQuota;

  @NonNull
  public final TextView tvResetChose;

  /**
   * Views arrive by position in this order. Four parameters share RecyclerView, eight share
   * TextView and two share RelativeLayout, so reordering within any of those groups compiles but
   * binds the wrong view to a field. _localFieldCount is the number of observable fields watched,
   * 0 from the usage subclass.
   */
  protected XszQuotaActivityUsageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText edReason, FrameLayout frameLayout,
      ImageView ivIconShapeHalfBlue, NestedScrollView nestedScrollView,
      RecyclerView recyclerViewApprovalPeople, RecyclerView recyclerViewCopyPeople,
      RecyclerView recyclerViewOrderList, RecyclerView recyclerViewTemplate,
      RelativeLayout rlApprovalCopy, RelativeLayout rlApprovalPeople, SwitchButton switchButton,
      TextView tvAllAmount, TextView tvApprovalPeopleTitle, TextView tvApprovedCopyRedXin,
      TextView tvApprovedPeopleRedXin, TextView tvCopyPeopleTitle, TextView tvQuotaAmount,
      TextView tvRemainQuota, TextView tvResetChose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edReason = edReason;
    this.frameLayout = frameLayout;
    this.ivIconShapeHalfBlue = ivIconShapeHalfBlue;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewApprovalPeople = recyclerViewApprovalPeople;
    this.recyclerViewCopyPeople = recyclerViewCopyPeople;
    this.recyclerViewOrderList = recyclerViewOrderList;
    this.recyclerViewTemplate = recyclerViewTemplate;
    this.rlApprovalCopy = rlApprovalCopy;
    this.rlApprovalPeople = rlApprovalPeople;
    this.switchButton = switchButton;
    this.tvAllAmount = tvAllAmount;
    this.tvApprovalPeopleTitle = tvApprovalPeopleTitle;
    this.tvApprovedCopyRedXin = tvApprovedCopyRedXin;
    this.tvApprovedPeopleRedXin = tvApprovedPeopleRedXin;
    this.tvCopyPeopleTitle = tvCopyPeopleTitle;
    this.tvQuotaAmount = tvQuotaAmount;
    this.tvRemainQuota = tvRemainQuota;
    this.tvResetChose = tvResetChose;
  }

  /**
   * attachToRoot true adds the inflated tree to root; with root null and attachToRoot false, the
   * tree is returned unattached.
   */
  @NonNull
  public static XszQuotaActivityUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xsz_quota_activity_usage, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static XszQuotaActivityUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the usage layout with the given parent and attach settings and
    // returns the binding for that tree.
    return ViewDataBinding.<XszQuotaActivityUsageBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_usage, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with no parent and attachToRoot false, leaving placement of the root
   * view to the caller.
   */
  @NonNull
  public static XszQuotaActivityUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xsz_quota_activity_usage, null, false, component)
   */
  @NonNull
  @Deprecated
  public static XszQuotaActivityUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned tree has no parent and takes no layout params from
    // one.
    return ViewDataBinding.<XszQuotaActivityUsageBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_usage, null, false, component);
  }

  public static XszQuotaActivityUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static XszQuotaActivityUsageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for R.layout.xsz_quota_activity_usage on the given view, and
    // the cast exposes the twenty view fields.
    return (XszQuotaActivityUsageBinding)bind(component, view, R.layout.xsz_quota_activity_usage);
  }
}
