/*
 * Gives typed access to four views of layout R.layout.xsz_goout_include_detail_subsidy: an
 * ImageView and three TextViews. The layout root has no field of its own here. The inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal with this layout id, and
 * bind wraps a view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass passes the found views to the protected
 * constructor, which stores them in final fields.
 */
package com.telneria.model.goout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

/**
 * Abstract, so only a subclass that locates the four views can create it.
 */
public abstract class XszGooutIncludeDetailSubsidyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGooutApprovalState;

  @NonNull
  public final TextView tvGoOutAmount;

  @NonNull
  public final TextView tvGoOutType;

  @NonNull
  public final TextView tvGooutFeedback;

  /**
   * Three parameters are TextViews, so their order must match the subclass's call exactly or the
   * fields end up pointing at the wrong text.
   */
  protected XszGooutIncludeDetailSubsidyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGooutApprovalState, TextView tvGoOutAmount,
      TextView tvGoOutType, TextView tvGooutFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGooutApprovalState = ivGooutApprovalState;
    this.tvGoOutAmount = tvGoOutAmount;
    this.tvGoOutType = tvGoOutType;
    this.tvGooutFeedback = tvGooutFeedback;
  }

  /**
   * Uses the default component; with attachToRoot false the parent lends only layout parameters.
   */
  @NonNull
  public static XszGooutIncludeDetailSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeDetailSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here: inflation by layout id, returned as this type.
    return ViewDataBinding.<XszGooutIncludeDetailSubsidyBinding>inflateInternal(inflater, R.layout.xsz_goout_include_detail_subsidy, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes are discarded.
   */
  @NonNull
  public static XszGooutIncludeDetailSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static XszGooutIncludeDetailSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false; the caller must attach the returned root.
    return ViewDataBinding.<XszGooutIncludeDetailSubsidyBinding>inflateInternal(inflater, R.layout.xsz_goout_include_detail_subsidy, null, false, component);
  }

  /**
   * Gives a binding for a view already inflated from this layout.
   */
  public static XszGooutIncludeDetailSubsidyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static XszGooutIncludeDetailSubsidyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves through the inherited static bind keyed on this layout id, then casts.
    return (XszGooutIncludeDetailSubsidyBinding)bind(component, view, R.layout.xsz_goout_include_detail_subsidy);
  }
}
