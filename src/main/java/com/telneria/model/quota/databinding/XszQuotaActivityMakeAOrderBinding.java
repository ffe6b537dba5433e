/*
 * Gives typed access to thirteen views of the xsz_quota_activity_make_a_order layout: two Buttons,
 * four EditTexts, a RecyclerView, four TextViews, a plain View and a WheelView. The inflate
 * overloads inflate the layout and return its binding, and the bind overloads wrap a root view
 * already inflated from it. The overloads without a component argument forward to the deprecated
 * ones, passing DataBindingUtil's default component. A subclass sets all the final fields once,
 * through the protected constructor, from views found in the tree.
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

/** Holds the views of the xsz_quota_activity_make_a_order layout; no variables. */
public abstract class XszQuotaActivityMakeAOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSelectDate;

  @NonNull
  public final android.widget.Button btnSubmit;

  /**
   * edAmount, edInputBusinessName, edInputGoodName and edRemake are the four EditTexts, and
   * callers read the entered text through these fields.
   */
  @NonNull
  public final android.widget.EditText edAmount;

  @NonNull
  public final android.widget.EditText edInputBusinessName;

  @NonNull
  public final android.widget.EditText edInputGoodName;

  @NonNull
  public final android.widget.EditText edRemake;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvFastInput;

  @NonNull
  public final android.widget.TextView tvGetInvoiceInfo;

  @NonNull
  public final android.widget.TextView tvInviteAmount;

  @NonNull
  public final android.widget.TextView tvInviteAmountTitle;

  /**
   * A plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final android.view.View viewInviteAmount;

  /**
   * Uses the wheelview library's WheelView class, so the view the layout declares under
   * R.id.wheelView must be that type.
   */
  @NonNull
  public final com.obrenex.wheelview.WheelView wheelView;

  /**
   * The arguments are stored in their declared order. It includes four EditTexts and four
   * TextViews in runs, so a swap within a run would still compile but would bind the wrong view.
   */
  protected XszQuotaActivityMakeAOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSelectDate, android.widget.Button btnSubmit, android.widget.EditText edAmount, android.widget.EditText edInputBusinessName, android.widget.EditText edInputGoodName, android.widget.EditText edRemake, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvFastInput, android.widget.TextView tvGetInvoiceInfo, android.widget.TextView tvInviteAmount, android.widget.TextView tvInviteAmountTitle, android.view.View viewInviteAmount, com.obrenex.wheelview.WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectDate = btnSelectDate;
    this.btnSubmit = btnSubmit;
    this.edAmount = edAmount;
    this.edInputBusinessName = edInputBusinessName;
    this.edInputGoodName = edInputGoodName;
    this.edRemake = edRemake;
    this.recyclerView = recyclerView;
    this.tvFastInput = tvFastInput;
    this.tvGetInvoiceInfo = tvGetInvoiceInfo;
    this.tvInviteAmount = tvInviteAmount;
    this.tvInviteAmountTitle = tvInviteAmountTitle;
    this.viewInviteAmount = viewInviteAmount;
    this.wheelView = wheelView;
  }

  @NonNull
  public static XszQuotaActivityMakeAOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the root to root, and false only uses root to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszQuotaActivityMakeAOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszQuotaActivityMakeAOrderBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_make_a_order, root, attachToRoot, component);
  }

  @NonNull
  public static XszQuotaActivityMakeAOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back unattached and gets no parent layout params until it
    // is added to one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszQuotaActivityMakeAOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszQuotaActivityMakeAOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an xsz_quota_activity_make_a_order inflation for the cast to hold,
    // because DataBindingUtil picks the binding class by this layout id.
    return (XszQuotaActivityMakeAOrderBinding)bind(component, view, R.layout.xsz_quota_activity_make_a_order);
  }
}
