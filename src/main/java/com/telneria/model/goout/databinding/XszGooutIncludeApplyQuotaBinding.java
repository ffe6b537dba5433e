/*
 * Gives typed access to the views of layout R.layout.xsz_goout_include_apply_quota: a left and a
 * right panel, each a ConstraintLayout holding an ImageView and two TextViews, plus one more
 * TextView. The root itself has no field here; only the nine inner views are exposed. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that
 * is already inflated. Component-less overloads substitute DataBindingUtil.getDefaultComponent().
 * A subclass hands the located views to the protected constructor once.
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/**
 * Abstract; XszGooutIncludeApplyQuotaBindingImpl is the subclass that finds the views and keeps
 * the root privately.
 */
public abstract class XszGooutIncludeApplyQuotaBinding extends ViewDataBinding {
  /**
   * Left panel container; the left image and text fields belong with it.
   */
  @NonNull
  public final ConstraintLayout constraintApplyNewContentLeft;

  /**
   * Right panel container, mirroring the left one.
   */
  @NonNull
  public final ConstraintLayout constraintApplyNewContentRight;

  @NonNull
  public final ImageView ivApplyNewContentLeft;

  @NonNull
  public final ImageView ivApplyNewContentRight;

  @NonNull
  public final TextView tvApplyNewContentLeftContent;

  @NonNull
  public final TextView tvApplyNewContentLeftTitle;

  @NonNull
  public final TextView tvApplyNewContentRightContent;

  @NonNull
  public final TextView tvApplyNewContentRightTitle;

  /**
   * The only TextView that belongs to neither panel; the Impl subclass maps it to slot 1.
   */
  @NonNull
  public final TextView tvApplyNewContentTitle;

  /**
   * Several parameters share a type, such as the five TextViews, so passing them in the wrong
   * order compiles and silently swaps views.
   */
  protected XszGooutIncludeApplyQuotaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintApplyNewContentLeft,
      ConstraintLayout constraintApplyNewContentRight, ImageView ivApplyNewContentLeft,
      ImageView ivApplyNewContentRight, TextView tvApplyNewContentLeftContent,
      TextView tvApplyNewContentLeftTitle, TextView tvApplyNewContentRightContent,
      TextView tvApplyNewContentRightTitle, TextView tvApplyNewContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintApplyNewContentLeft = constraintApplyNewContentLeft;
    this.constraintApplyNewContentRight = constraintApplyNewContentRight;
    this.ivApplyNewContentLeft = ivApplyNewContentLeft;
    this.ivApplyNewContentRight = ivApplyNewContentRight;
    this.tvApplyNewContentLeftContent = tvApplyNewContentLeftContent;
    this.tvApplyNewContentLeftTitle = tvApplyNewContentLeftTitle;
    this.tvApplyNewContentRightContent = tvApplyNewContentRightContent;
    this.tvApplyNewContentRightTitle = tvApplyNewContentRightTitle;
    this.tvApplyNewContentTitle = tvApplyNewContentTitle;
  }

  /**
   * Default component; with attachToRoot false the parent only shapes layout parameters.
   */
  @NonNull
  public static XszGooutIncludeApplyQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common end of the inflate overloads: inflation by resource id, result returned as this type.
    return ViewDataBinding.<XszGooutIncludeApplyQuotaBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_quota, root, attachToRoot, component);
  }

  /**
   * Inflating without a parent loses the root's layout_ attributes.
   */
  @NonNull
  public static XszGooutIncludeApplyQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeApplyQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, leaving the caller to attach the view.
    return ViewDataBinding.<XszGooutIncludeApplyQuotaBinding>inflateInternal(inflater, R.layout.xsz_goout_include_apply_quota, null, false, component);
  }

  /**
   * Returns the binding for a view that was inflated from this layout without one.
   */
  public static XszGooutIncludeApplyQuotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XszGooutIncludeApplyQuotaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through the inherited static bind with this layout id and casts the result.
    return (XszGooutIncludeApplyQuotaBinding)bind(component, view, R.layout.xsz_goout_include_apply_quota);
  }
}
