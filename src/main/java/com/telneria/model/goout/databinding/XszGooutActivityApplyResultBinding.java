/*
 * Exposes the four views of the apply-result layout as final fields and offers the ways to get an
 * instance. The inflate overloads build the view tree from xsz_goout_activity_apply_result, and
 * the bind overloads wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default one on.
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

/** Holds the views of the xsz_goout_activity_apply_result layout; no variables. */
public abstract class XszGooutActivityApplyResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnApplyResultDetail;

  @NonNull
  public final android.widget.Button btnApplyResultHome;

  @NonNull
  public final android.widget.ImageView ivApplyResultState;

  @NonNull
  public final android.widget.TextView tvApplyResultState;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0.
   */
  protected XszGooutActivityApplyResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnApplyResultDetail, android.widget.Button btnApplyResultHome, android.widget.ImageView ivApplyResultState, android.widget.TextView tvApplyResultState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyResultDetail = btnApplyResultDetail;
    this.btnApplyResultHome = btnApplyResultHome;
    this.ivApplyResultState = ivApplyResultState;
    this.tvApplyResultState = tvApplyResultState;
  }

  @NonNull
  public static XszGooutActivityApplyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XszGooutActivityApplyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding made for the new view.
    return ViewDataBinding.<XszGooutActivityApplyResultBinding>inflateInternal(inflater, R.layout.xsz_goout_activity_apply_result, root, attachToRoot, component);
  }

  @NonNull
  public static XszGooutActivityApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must put getRoot() on screen itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static XszGooutActivityApplyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XszGooutActivityApplyResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, since the layout id selects
    // the binding class.
    return (XszGooutActivityApplyResultBinding)bind(component, view, R.layout.xsz_goout_activity_apply_result);
  }
}
