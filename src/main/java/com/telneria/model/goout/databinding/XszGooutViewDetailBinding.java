/*
 * Exposes the views of xsz_goout_view_detail as typed final fields: two RecyclerViews, one
 * ConstraintLayout and four bindings of included layouts. Callers get an instance only through the
 * static inflate and bind methods. Each of them ends in ViewDataBinding's inflateInternal or bind
 * with this layout's id, and that call builds the binding and hands the found views to the
 * protected constructor. The fields are set once there and never reassigned, so they hold the same
 * objects for the life of the binding.
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/** Holds the views of the xsz_goout_view_detail layout; no variables. */
public abstract class XszGooutViewDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGooutCopyPersonLayout;

  /**
   * A binding of an included layout, not a View. The included views are reached through its own
   * fields, and it is invalidated and rebound together with this binding.
   */
  @NonNull
  public final com.telneria.model.goout.databinding.XszGooutIncludeApplyCauseBinding includeGooutDetailApplyCause;

  @NonNull
  public final com.telneria.model.goout.databinding.XszGooutIncludeApplyImageUploadBinding includeGooutDetailApplyImageUpload;

  @NonNull
  public final com.telneria.model.goout.databinding.XszGooutIncludeGooutMsgBinding includeGooutDetailApplyMsg;

  @NonNull
  public final com.telneria.model.goout.databinding.XszGooutIncludeDetailSubsidyBinding includeGooutDetailSubsidy;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewGooutApprover;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewGooutCopyPerson;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected XszGooutViewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clGooutCopyPersonLayout, com.telneria.model.goout.databinding.XszGooutIncludeApplyCauseBinding includeGooutDetailApplyCause, com.telneria.model.goout.databinding.XszGooutIncludeApplyImageUploadBinding includeGooutDetailApplyImageUpload, com.telneria.model.goout.databinding.XszGooutIncludeGooutMsgBinding includeGooutDetailApplyMsg, com.telneria.model.goout.databinding.XszGooutIncludeDetailSubsidyBinding includeGooutDetailSubsidy, androidx.recyclerview.widget.RecyclerView recyclerViewGooutApprover, androidx.recyclerview.widget.RecyclerView recyclerViewGooutCopyPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGooutCopyPersonLayout = clGooutCopyPersonLayout;
    this.includeGooutDetailApplyCause = includeGooutDetailApplyCause;
    this.includeGooutDetailApplyImageUpload = includeGooutDetailApplyImageUpload;
    this.includeGooutDetailApplyMsg = includeGooutDetailApplyMsg;
    this.includeGooutDetailSubsidy = includeGooutDetailSubsidy;
    this.recyclerViewGooutApprover = recyclerViewGooutApprover;
    this.recyclerViewGooutCopyPerson = recyclerViewGooutCopyPerson;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters. Uses the default component.
   */
  @NonNull
  public static XszGooutViewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload of this class ends here, with either the default component or an
   * explicit one.
   */
  @Deprecated
  @NonNull
  public static XszGooutViewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XszGooutViewDetailBinding>inflateInternal(inflater, R.layout.xsz_goout_view_detail, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static XszGooutViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutViewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutViewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, so the cast holds only when view is the root of an inflated
    // xsz_goout_view_detail.
    return (XszGooutViewDetailBinding)bind(component, view, R.layout.xsz_goout_view_detail);
  }
}
