/*
 * Gives typed access to the five id-bearing views of the submit result layout, two buttons, one
 * image and two text views, and builds the binding either by inflating that layout or by attaching
 * to a view inflated from it. The non-deprecated factories add the default component and forward
 * to the deprecated overloads. Those overloads pass R.layout.xsz_quota_activity_submit_success to
 * ViewDataBinding, whose concrete subclass fills the final fields through the protected
 * constructor.
 */
package com.telneria.model.quota.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.quota.R;

public abstract class XszQuotaActivitySubmitSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnReturnHome;

  @NonNull
  public final ImageView ivApplyResultState;

  @NonNull
  public final TextView tvApplyResultState;

  @NonNull
  public final TextView tvQuotaHint;

  /**
   * Subclasses pass the views in this parameter order after finding them; the two Buttons and the
   * two TextViews share types, so trading places within a pair would compile but point the fields
   * at the wrong views.
   */
  protected XszQuotaActivitySubmitSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDetail, Button btnReturnHome, ImageView ivApplyResultState,
      TextView tvApplyResultState, TextView tvQuotaHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.btnReturnHome = btnReturnHome;
    this.ivApplyResultState = ivApplyResultState;
    this.tvApplyResultState = tvApplyResultState;
    this.tvQuotaHint = tvQuotaHint;
  }

  /**
   * With attachToRoot true, the new tree is added to root; otherwise root, if given, only supplies
   * layout params.
   */
  @NonNull
  public static XszQuotaActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xsz_quota_activity_submit_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static XszQuotaActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal, which inflates the
    // submit success layout and returns its binding.
    return ViewDataBinding.<XszQuotaActivitySubmitSuccessBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_submit_success, root, attachToRoot, component);
  }

  /**
   * Same as inflating with root null and attachToRoot false, so the caller must place the returned
   * root view.
   */
  @NonNull
  public static XszQuotaActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.xsz_quota_activity_submit_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static XszQuotaActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XszQuotaActivitySubmitSuccessBinding>inflateInternal(inflater, R.layout.xsz_quota_activity_submit_success, null, false, component);
  }

  public static XszQuotaActivitySubmitSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static XszQuotaActivitySubmitSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind resolving a binding for
    // R.layout.xsz_quota_activity_submit_success on the given view.
    return (XszQuotaActivitySubmitSuccessBinding)bind(component, view, R.layout.xsz_quota_activity_submit_success);
  }
}
